package com.obvivex.analyticssdk;

/**
 * Part of the replacement for the analytics SDK's missing classes: what BaseSdk.getInformation
 * returns, the device id and the values given to init.
 */
public class Information {
    public final String deviceId;
    public final String appKey;
    public final String channel;
    public final String extra;

    public Information(String deviceId, String appKey, String channel, String extra) {
        this.deviceId = deviceId;
        this.appKey = appKey;
        this.channel = channel;
        this.extra = extra;
    }
}
