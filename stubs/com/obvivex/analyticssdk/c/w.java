package com.obvivex.analyticssdk.c;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Part of the replacement for the analytics SDK's missing classes: the installed apps' package
 * names, comma-separated, which the launch event sends as installApps.
 */
public final class w {
    private final Context context;

    private w(Context context) {
        this.context = context;
    }

    public static w a(Context context) {
        return new w(context);
    }

    public String a() {
        StringBuilder apps = new StringBuilder();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (apps.length() > 0) {
                apps.append(',');
            }
            apps.append(info.packageName);
        }
        return apps.toString();
    }
}
