/*
 * Passes game action logs to the stat proxy. logAction parses a JSON string, reads the event name
 * from its "_act_name" field, and reports the whole object along with a one-element array holding
 * that key. logRegister only writes a debug log.
 */
package zm.nativelib.bridge;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import zm.nativelib.stat.StatManager;
import zm.nativelib.utils.ZmDebugLog;

public class ActBridge {
    private static final String LOG_TAG = "ActBridge";

    private static final String Evt_Name_Key = "_act_name";
    
    public static Activity mMainActivity = null;
    
    public static void logRegister(String uuid) {
        ZmDebugLog.d(LOG_TAG, "logRegister uuid:" + uuid);
    }

    public static void logAction(String jsonStr) {
        ZmDebugLog.d(LOG_TAG, "logAction params:" + jsonStr);

        // Malformed JSON is swallowed and leaves json null. For example, "{" parses to nothing and
        // nothing is reported.
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {

        }
        if(json != null) {
        	// If "_act_name" is missing, optString yields an empty name and the report still goes
        	// out.
        	String eventName = json.optString(Evt_Name_Key);
            StatManager.getInstance().getProxy().report(eventName, json, new String[]{Evt_Name_Key});
        }
    }
}
