/*
 * Implements the native SDK's statistics interface by turning game events into analytics SDK
 * custom events tagged with MainActivity.m_strId. The parameterised report picks one of three
 * paths by event name. open_protocol opens a web page, and max_play_lev records a level. Any other
 * event sends its params; ad button events are extended first, and a click is also saved into
 * MainActivity. The remaining callbacks only write debug logs.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvivex.analyticssdk.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zm.nativelib.stat.IStatProxy;
import zm.nativelib.utils.ZmDebugLog;
import zm.nativelib.utils.ZmUtils;

public class GameClassStat implements IStatProxy {

    private static final String LOG_TAG = "GameClassStat";


    private Activity mActivity = null; // 可用于Context的使用，如startActivity




    //here is examples to support stat module for native SDK/////////////////////////////////////////////////////////
    public GameClassStat(Activity activity) {
        mActivity = activity;
    }


    private void debugReport(String s)
    {
        ZmDebugLog.d(LOG_TAG, s);
    }

    @Override
    public void report(String eventName) {
        // This overload only logs and sends nothing to analytics.
        debugReport(eventName);

    }

    @Override
    public void report(String eventName, JSONObject jsonParams, String[] blacklist) {


        AnalyticsEvent.CustomInfo customEvent = new AnalyticsEvent.CustomInfo();

        customEvent.user.userName = MainActivity.m_strId;

        // No analytics event is sent for this name. If no app can handle the view intent,
        // startActivity throws ActivityNotFoundException.
        if(eventName.equals("open_protocol"))

        {
            Uri uri = Uri.parse("https://www.example/privacy.html");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            mActivity.startActivity(intent);
        }
        else if(eventName.equals("max_play_lev")) {

            Map<String, Integer> levMap = new HashMap<>();

            // levId stays 0 when the key is missing or not an int, so such an event records level
            // 0.
            int levId = 0;
            try {
                levId = jsonParams.getInt("levId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            levMap.put("max_play_lev",levId);
            customEvent.custom.putAll(levMap);

            customEvent.user.userLev = levId;

            AnalyticsEvent.setCustomEvent(mActivity, eventName, eventName, customEvent, null);
        }
        else
        {

            // Ad button events get a fixed ad type and rit_id added to the game's own params
            // before they are sent.
            if(eventName.equals("gt_ad_button_click") || eventName.equals("gt_ad_button_show")) {


                try {
                    jsonParams.put("ad_type", "激励视频");
                    jsonParams.put("rit_id", 123456789);
                    if(eventName.equals("gt_ad_button_click")) {
                        // The same object is stored, not a copy, so the remove below also drops
                        // rit_scene_describe from MainActivity.m_Object.
                        MainActivity.m_Object = jsonParams;
                        // An absent rit_scene_describe gives an empty describe, not the last one.
                        MainActivity.m_strAdDescribe = jsonParams.optString("rit_scene_describe");

                        jsonParams.remove("rit_scene_describe");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The game's params go with the event, less the blacklisted keys.
            customEvent.custom = ZmUtils.jsonToMap(jsonParams, blacklist);
            AnalyticsEvent.setCustomEvent(mActivity, eventName, eventName, customEvent,null);
        }

        // jsonParams must be non-null on every path, since this log line calls toString on it.
        debugReport(eventName + " " + jsonParams.toString());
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
    public void onPurchase(String orderID, float price, String currency, String productName, String extras) {


        debugReport("purchase:" + orderID);

    }

    @Override
    public void onLogin(String userId, int registerNumber, String createTime) {

        debugReport("zm_onlogin");

    }

    @Override
    public void onRegister(String userId) {

        debugReport("zm_onregister");
    }

}
