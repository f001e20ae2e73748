/*
 * Implements the statistics proxy by writing each reported event as a debug log line under its own
 * tag. Output therefore appears only once ZmDebugLog logging is enabled. The lifecycle callbacks
 * do nothing.
 */
package zm.nativelib.stat;

import android.app.Activity;

import org.json.JSONObject;

import zm.nativelib.utils.ZmDebugLog;

public class DemoStatProxy implements IStatProxy {

	private static final String LOG_TAG = "DemoStatProxy";
	private Activity mActivity = null;

	public DemoStatProxy(Activity activity) {
		mActivity = activity;
	}

	private void debugReport(String eventId) {
		ZmDebugLog.d(LOG_TAG, eventId);
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onPurchase(String productId, float revenue, String currency,
			String revenueType, String transactionId) {

		// Only the product id reaches the log; revenue, currency, revenue type and transaction id
		// are dropped.
		debugReport("purchase:" + productId);
	}

	@Override
	public void onLogin(String lkey, int adult, String user_id) {
		debugReport("zm_onlogin");
	}

	@Override
	public void onRegister(String user_id) {
		debugReport("zm_onregister");
	}

	@Override
	public void report(String event_id) {
		debugReport(event_id);
	}

	@Override
	public void report(String event_id, JSONObject params, String[] blacklist) {
		// The blacklist is not applied here, so the logged JSON includes every key.
		debugReport(event_id + " " + params.toString());
	}

}
