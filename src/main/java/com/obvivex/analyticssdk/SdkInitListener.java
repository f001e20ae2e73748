package com.obvivex.analyticssdk;

import android.app.Activity;
import android.util.Log;

import com.obvivex.analyticssdk.b.b;
import com.obvivex.analyticssdk.b.c;

final class SdkInitListener implements c.a {

    final Activity activity;

    SdkInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (b.a()) {
            Log.i("AnalyticsSdk", "--------------------------sdk init success");
        }
        // sdkReady must be set before the launch event, otherwise onEvent would drop it. The
        // pending device-id request also needs it set.
        BaseSdk.sdkReady = true;
        if (BaseSdk.initListener != null) {
            BaseSdk.initListener.onSuccess();
        }
        AnalyticsEvent.LaunchInfo launchInfo = new AnalyticsEvent.LaunchInfo();
        AnalyticsEvent.onLaunch(activity, launchInfo);
        if (b.a()) {
            Log.d("AnalyticsSdk", "init sdk times = " + (System.currentTimeMillis() - BaseSdk.startTime) + "ms");
        }
    }
}
