package com.obvivex.analyticssdk;

import android.app.Activity;
import android.util.Log;

import com.obvivex.analyticssdk.b.b;

import java.util.TimerTask;

/**
 * Part of the replacement for the analytics SDK's missing classes: run 10 s after BaseSdk.init, it
 * logs (when debug is on) that the SDK is still not ready.
 */
final class Task extends TimerTask {
    private final Activity activity;

    Task(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!BaseSdk.sdkReady && b.a()) {
            Log.e("AnalyticsSdk", "sdk init timeout in " + activity.getLocalClassName());
        }
    }
}
