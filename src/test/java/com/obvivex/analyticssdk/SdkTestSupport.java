package com.obvivex.analyticssdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import demo.MainActivity;

/**
 * Robolectric keeps one class loader for the suite, so the statics of a process outlive a test:
 * freshProcess puts back those a new launch of the app starts from. logged reads the app's log,
 * and sent the events the SDK has sent from it.
 */
public final class SdkTestSupport {

    public static void freshProcess() {
        BaseSdk.sdkReady = false;
        BaseSdk.initListener = null;
        a.a().a(false);
        MainActivity.initEngine = false;
        MainActivity.m_strId = null;
    }

    /**
     * The messages logged under that tag so far, oldest first.
     */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The records of the events with that id sent so far, oldest first.
     */
    public static List<JSONObject> sent(String eventId) throws JSONException {
        List<JSONObject> records = new ArrayList<>();
        for (String message : logged("AnalyticsSdk")) {
            if (message.startsWith("{")) {
                JSONObject record = new JSONObject(message);
                if (record.getString("id").equals(eventId)) {
                    records.add(record);
                }
            }
        }
        return records;
    }

    /**
     * The params of the last event with that id.
     */
    public static JSONObject lastParams(String eventId) throws JSONException {
        List<JSONObject> records = sent(eventId);
        return records.get(records.size() - 1).getJSONObject("params");
    }
}
