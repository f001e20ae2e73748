package zm.nativelib.pay;

import android.app.Activity;

public class PayManager {

	private static PayManager instance;

	private IPayProxy mPayProxy = null;

	/**
	 * Lazily created on first call.
	 */
	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public IPayProxy getProxy() {
		return mPayProxy;
	}

	/**
	 * There is no demo pay proxy, so nothing is installed here; the app sets its own.
	 */
	public void init(Activity mainActivity) {
	}

	/**
	 * A null argument is ignored, so the current proxy cannot be cleared this way.
	 */
	public void setProxy(IPayProxy proxy) {
		if (proxy != null) {
			mPayProxy = proxy;
		}
	}

	public void onPause() {
		if (null != mPayProxy) {
			mPayProxy.onPause();
		}
	}

	public void onResume() {
		if (null != mPayProxy) {
			mPayProxy.onResume();
		}
	}

	public void onDestroy() {
		if (null != mPayProxy) {
			mPayProxy.onDestroy();
		}
	}
}
