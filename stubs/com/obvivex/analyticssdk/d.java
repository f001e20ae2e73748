package com.obvivex.analyticssdk;

import android.content.Context;

/**
 * Part of the replacement for the analytics SDK's missing classes: a device-id request made before
 * the SDK was ready, answered once init succeeds.
 */
final class d implements BaseSdk.InitListener {
    private final Context context;
    private final ObtainDeviceidCallback callback;

    d(Context context, ObtainDeviceidCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        BaseSdk.sdkEntry.a(context, callback);
    }
}
