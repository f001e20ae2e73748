package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-id SDK's loader, which this build doesn't have. BaseSdk finds none
 * of the SDK's listener classes, so it never calls this.
 */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
