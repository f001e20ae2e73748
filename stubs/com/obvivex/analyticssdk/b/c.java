package com.obvivex.analyticssdk.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obvivex.analyticssdk.Information;
import com.obvivex.analyticssdk.ObtainDeviceidCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the replacement for the analytics SDK's missing classes: the SDK entry. The SDK's own
 * server can't be had, so every event is written to the log under "AnalyticsSdk" as one JSON
 * record and, when init was given a server URL, POSTed there.
 */
public class c {
    private static final String TAG = "AnalyticsSdk";
    private static final String PREFS = "analytics_sdk";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * Told when init has finished.
     */
    public interface a {
        void a();
    }

    private String deviceId;
    private String appKey;
    private String channel;
    private String extra;
    private String environment;
    private boolean synchronous = false;

    /**
     * Initialises the SDK and then tells the listener. The device id is made once at random and
     * kept in the app's preferences, so every launch has the same one.
     */
    public void a(Activity activity, String appKey, String channel, String extra, a listener) {
        this.appKey = appKey;
        this.channel = channel;
        this.extra = extra;
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, deviceId).commit();
        }
        listener.a();
    }

    public void a(Context context, ObtainDeviceidCallback callback) {
        callback.onReceived(deviceId);
    }

    public void a(Context context, String eventId, String label, Map<String, Object> params) {
        JSONObject record = new JSONObject();
        try {
            record.put("id", eventId);
            record.put("label", label);
            record.put("params", params == null ? new JSONObject() : new JSONObject(params));
            record.put("deviceId", deviceId);
            record.put("appKey", appKey);
            record.put("channel", channel);
            record.put("extra", extra);
            record.put("environment", environment);
            record.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String body = record.toString();
        Log.i(TAG, body);
        final String url = com.obvivex.analyticssdk.a.a().c();
        if (url == null) {
            return;
        }
        if (synchronous) {
            send(url, body);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    send(url, body);
                }
            }).start();
        }
    }

    private static void send(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            if (b.a()) {
                Log.d(TAG, "sent to " + url + ": " + code);
            }
        } catch (IOException e) {
            Log.e(TAG, "send to " + url + " failed: " + e);
        }
    }

    /**
     * true sends each event on the caller's thread, false on a thread of its own.
     */
    public void a(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public void b(Context context, String environment) {
        this.environment = environment;
    }

    public void a(Activity activity) {
        if (b.a()) {
            Log.d(TAG, "onResume " + activity.getLocalClassName());
        }
    }

    public void b(Activity activity) {
        if (b.a()) {
            Log.d(TAG, "onPause " + activity.getLocalClassName());
        }
    }

    public Information c(Context context) {
        return new Information(deviceId, appKey, channel, extra);
    }
}
