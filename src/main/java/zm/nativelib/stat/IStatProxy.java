/*
 * Contract for a statistics backend: three activity lifecycle hooks, purchase, login and
 * registration events, and generic event reports with optional JSON parameters and a key
 * blacklist.
 */
package zm.nativelib.stat;

import org.json.JSONObject;

public interface IStatProxy {
	
	public void onResume();

	public void onPause();

	public void onDestroy();
	
	public void onPurchase(String productId, float revenue,
            String currency, String revenueType, 
            String transactionId);

	public void onLogin(String lkey, int adult, String user_id);
	
	public void onRegister(String user_id);
	
	public void report(String event_id);
	
	public void report(String event_id, JSONObject params, String[] blacklist);
	
}
