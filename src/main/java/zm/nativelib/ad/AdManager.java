/*
 * Lazily created singleton holding the ad proxy that AdBridge calls into. init installs the demo
 * proxy only if none is set yet. The lifecycle methods forward to whatever proxy is present.
 */
package zm.nativelib.ad;

import android.app.Activity;

public class AdManager {
	private static AdManager instance;

	private IAdProxy mAdProxy = null;

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static AdManager getInstance() {
		if(instance == null) {
			instance = new AdManager();
		}

		return instance;
	}

	/**
	 * Null until init or a non-null setProxy. AdBridge calls methods on the result directly, so
	 * one of those must run first.
	 */
	public IAdProxy getProxy() {
		return mAdProxy;
	}

	public void init(Activity mainActivity) {
		if(mAdProxy == null) {
			mAdProxy = new DemoAdProxy(mainActivity);
		}
	}

	/**
	 * A null argument keeps the current proxy.
	 */
	public void setProxy(IAdProxy proxy) {
		if(proxy != null) {
			mAdProxy = proxy;
		}
	}

	public void onPause() {
		if(mAdProxy != null) {
			mAdProxy.onPause();
		}
	}

	public void onResume() {
		if(mAdProxy != null) {
			mAdProxy.onResume();
		}
	}

	public void onDestroy() {
		if(mAdProxy != null) {
			mAdProxy.onDestroy();
		}
	}
}
