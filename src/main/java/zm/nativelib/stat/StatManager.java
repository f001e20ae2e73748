/*
 * Holds one lazily created manager that owns the active statistics proxy and forwards activity
 * lifecycle calls to it, doing nothing while no proxy exists.
 */
package zm.nativelib.stat;

import android.app.Activity;

public class StatManager {

	private static StatManager instance;

	private IStatProxy mStatProxy = null;

	public static StatManager getInstance() {
		if (instance == null) {
			instance = new StatManager();
		}
		return instance;
	}

	public IStatProxy getProxy() {
		return mStatProxy;
	}

	public void init(Activity context) {
		// A proxy installed through setProxy before init is kept; only an empty slot gets the demo
		// proxy.
		if (mStatProxy == null) {
			mStatProxy = new DemoStatProxy(context);
		}
	}

	public void setProxy(IStatProxy proxy) {
		// Null is ignored, so a proxy, once set, can be replaced but never cleared.
		if (proxy != null) {
			mStatProxy = proxy;
		}
	}

	public void onPause() {
		if (null != mStatProxy) {
			mStatProxy.onPause();
		}
	}

	public void onResume() {
		if (null != mStatProxy) {
			mStatProxy.onResume();
		}
	}

	public void onDestroy() {
		if (null != mStatProxy) {
			mStatProxy.onDestroy();
		}
	}

	
}
