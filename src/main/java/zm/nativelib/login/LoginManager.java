package zm.nativelib.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LoginManager {

	private static LoginManager instance;

	private ILoginProxy mLoginProxy = null;

	/**
	 * Lazily created on first call.
	 */
	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public ILoginProxy getProxy() {
		return mLoginProxy;
	}

	/**
	 * There is no demo login proxy, so nothing is installed here; the app sets its own.
	 */
	public void init(Activity mainActivity) {
	}

	/**
	 * A null argument is ignored, so the current proxy cannot be cleared this way.
	 */
	public void setProxy(ILoginProxy proxy) {
		if (proxy != null) {
			mLoginProxy = proxy;
		}
	}

	public void login(Context context) {
		if (null != mLoginProxy) {
			mLoginProxy.login(context);
		}
	}

	public void onSignActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != mLoginProxy) {
			mLoginProxy.onSignActivityResult(requestCode, resultCode, data);
		}
	}
}
