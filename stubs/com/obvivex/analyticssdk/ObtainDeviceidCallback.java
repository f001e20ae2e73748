package com.obvivex.analyticssdk;

/**
 * Part of the replacement for the analytics SDK's missing classes: receives the device id that
 * BaseSdk.getDeviceId asks for.
 */
public interface ObtainDeviceidCallback {
    void onReceived(String deviceId);
}
