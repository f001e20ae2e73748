package com.obvivex.analyticssdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.obvivex.analyticssdk.b.b;
import com.obvivex.analyticssdk.b.c;

import java.util.Locale;
import java.util.Map;
import java.util.Timer;

public class BaseSdk {
    /**
     * MiitMdid SDK 1.0.10版本
     */
    public static final int MIIT_MDID_SDK_1_0_10 = 1;
    /**
     * MiitMdid SDK 1.0.13版本
     */
    public static final int MIIT_MDID_SDK_1_0_13 = 2;
    /**
     * MiitMdid SDK 1.0.25版本
     */
    public static final int MIIT_MDID_SDK_1_0_25 = 3;

    private static final String TAG = "AnalyticsSdk";
    private static String appKey;
    private static String appChannel;
    private static String appExtra;
    private static String serverUrl;

    private static boolean requestPermissionsEnabled = true;
    static boolean sdkReady = false;
    static long startTime;
    private static int miitMdidVersion = 0;

    static InitListener initListener;
    public static c sdkEntry;
    private static Locale serviceLocale = Locale.CHINA; //统一服务器地区

    interface InitListener {
        void onSuccess();
    }

    /**
     * Runs the one-time setup, guarded only by sdkReady. It can run again if called twice before
     * the success callback arrives, for example from init and from a permission result.
     */
    static void initSdk(Activity activity) {
        if (sdkReady) return;
        {
            // Probes newest first and keeps the first match. Once set, later probes are skipped.
            // If no listener class is found the version stays 0 and probing repeats on the next
            // call.
            if (miitMdidVersion == 0) {
                try {
                    Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                    if (b.a()) {
                        Log.d(TAG, "MiitHelper1.0.25");
                    }
                    miitMdidVersion = MIIT_MDID_SDK_1_0_25;
                } catch (ClassNotFoundException ignored) {
                }
            }
            if (miitMdidVersion == 0) {
                try {
                    Class.forName("com.bun.supplier.IIdentifierListener");
                    if (b.a()) {
                        Log.d(TAG, "MiitHelper1.0.13");
                    }
                    miitMdidVersion = MIIT_MDID_SDK_1_0_13;
                } catch (ClassNotFoundException ignored) {
                }
            }
            if (miitMdidVersion == 0) {
                try {
                    Class.forName("com.bun.miitmdid.core.IIdentifierListener");
                    if (b.a()) {
                        Log.d(TAG, "MiitHelper1.0.10");
                    }
                    miitMdidVersion = MIIT_MDID_SDK_1_0_10;
                } catch (ClassNotFoundException ignored) {
                }
            }
            // InitEntry is called only for the two older versions. A failure there is printed and
            // setup continues.
            if (miitMdidVersion == MIIT_MDID_SDK_1_0_10 || miitMdidVersion == MIIT_MDID_SDK_1_0_13) {
                try {
                    JLibrary.InitEntry(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        sdkEntry = new c();
        // The server URL is applied only when it is non-null and non-empty.
        if (serverUrl != null && !serverUrl.equals("")) {
            a.a().a(true);
            a.a().b(serverUrl);
        }

        // Must run before sdkEntry.a, because the success callback builds a LaunchInfo that reads
        // these defaults.
        AnalyticsEvent.BaseInfo.init(activity);
        sdkEntry.a(activity, appKey, appChannel, appExtra, new SdkInitListener(activity));
    }

    /**
     * Android6.0以上需要动态申请READ_PHONE_STATE权限
     * Android10以上不申请
     *
     * @param activity 当前界面的Activity
     * @return true需要申请权限，默认返回false不需要申请(根据系统决定是否需要动态申请)
     */
    private static boolean shouldRequestPermission(Activity activity) {
        if (b.a()) {
            Log.d(TAG, "sdk version = " + Build.VERSION.SDK_INT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android10以上不申请权限
                return false;
            }
            if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (b.a()) {
                    Log.e(TAG, "request permission granted");
                }
                return false;
            }
            if (b.a()) {
                Log.e(TAG, "start request permission");
            }
            return true;
        }
        return false;
    }

    /**
     * 初始化SDK
     *
     * @param activity 当前界面的Activity
     */
    public static void init(Activity activity) {
        init(activity, null, null, null);
    }

    /**
     * 初始化SDK
     *
     * @param activity  当前界面的Activity
     * @param serverUrl 服务器地址
     */
    public static void init(Activity activity, String serverUrl) {
        init(activity, null, null, null, serverUrl);
    }

    /**
     * 初始化sdk
     *
     * @param activity       当前界面的Activity
     * @param appKey         sdk分配的appKey
     * @param appChannel     渠道标记
     * @param appExtra       自定义额外的信息
     */
    public static void init(Activity activity, String appKey, String appChannel, String appExtra) {
        init(activity, appKey, appChannel, appExtra, null);
    }

    /**
     * 初始化sdk
     *
     * @param activity       当前界面的Activity
     * @param appKey         sdk分配的appKey
     * @param appChannel     渠道标记
     * @param appExtra       自定义额外的信息
     * @param serverUrl      服务器地址
     */
    public static void init(Activity activity, String appKey, String appChannel, String appExtra, String serverUrl) {
        if (sdkReady) {
            return;
        }
        startTime = System.currentTimeMillis();
        BaseSdk.appKey = appKey;
        BaseSdk.appChannel = appChannel;
        BaseSdk.appExtra = appExtra;
        BaseSdk.serverUrl = serverUrl;

        if (requestPermissionsEnabled && shouldRequestPermission(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 111 must match the check in onRequestPermissionsResult.
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
            }
        } else {
            initSdk(activity);
        }
        //SDK初始化超时检测
        Task task = new Task(activity);
        // Schedules Task once after 10000 ms, which is 10 s. Each call creates its own Timer, on a
        // daemon thread that doesn't keep the process alive.
        Timer timer = new Timer(true);
        timer.schedule(task, 10000);
    }

    /**
     * 设置环境变量
     *
     * @param environment 环境名称
     */
    public static void setEnvironment(Context context, String environment) {
        // Ignored before init succeeds.
        if (sdkReady) {
            sdkEntry.b(context, environment);
        }
    }


    /**
     * 设置日志开关
     *
     * @param on true表示打开，false表示关闭
     */
    public static void setDebug(boolean on) {
        b.a(on);
    }


    /**
     * 获取当前sdk的版本MiitMdid版本
     *
     * @return MiitMdid版本，未检测到时为0
     */
    public static int getMiitMdidVersion() {
        return miitMdidVersion;
    }

    /**
     * 设置地区信息
     *
     * @param serviceLocale Locale里面的地区信息
     */
    public static void setServerLocale(Locale serviceLocale) {
        BaseSdk.serviceLocale = serviceLocale;
    }

    /**
     * 获取地区信息
     *
     * @return Locale里面的地区信息
     */
    public static Locale getServiceLocale() {
        return BaseSdk.serviceLocale;
    }


    /**
     * 手动设置是否需要权限申请
     *
     * @param requestPermissionsEnabled 是否申请权限
     */
    public static void setRequestPermissions(boolean requestPermissionsEnabled) {
        BaseSdk.requestPermissionsEnabled = requestPermissionsEnabled;
    }


    /**
     * onResume可以在onResume中插入
     *
     * @param activity onResume对应的activity
     */
    public static void onResume(Activity activity) {
        if (sdkReady) {
            sdkEntry.a(activity);
        }
    }

    /**
     * onPause可以在onPause中插入
     *
     * @param activity onPause对应的activity
     */
    public static void onPause(Activity activity) {
        if (sdkReady) {
            sdkEntry.b(activity);
        }
    }

    /**
     * 同步发送事件
     *
     * @param isSynchronization 是否同步发送 true表示同步发送，false表示异步
     */
    public static void synchronizationSend(boolean isSynchronization) {
        // sdkEntry is null until initSdk has run, so this must be called afterwards.
        sdkEntry.a(isSynchronization);
    }

    /**
     * onRequestPermissionsResult可以插入onRequestPermissionsResult
     *
     * @param activity    onRequestPermissionsResult对应的activity
     * @param requestCode onRequestPermissionsResult对应的requestCode
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode) {
        if (requestCode == 111) {
            if (b.a()) {
                Log.e(TAG, "get request permission result");
            }
            BaseSdk.initSdk(activity);
        }
    }


    /**
     * Event的基础接口
     *
     * @param context 当前界面的Context
     * @param eventId 事件ID
     */
    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    /**
     * Event的基础接口
     *
     * @param context    当前界面的Context
     * @param eventId    事件ID
     * @param eventLabel 事件名称，可以为NULL
     */
    public static void onEvent(Context context, String eventId, String eventLabel) {
        onEvent(context, eventId, eventLabel, null);
    }

    /**
     * Event的基础接口
     *
     * @param context    当前界面的Context
     * @param eventId    事件ID
     * @param eventLabel 事件名称，可以为NULL
     * @param params     自定义参数，可以为NULL
     */
    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> params) {
        if (sdkReady) {
            sdkEntry.a(context, eventId, eventLabel, params);
        }
    }

    /**
     * SDK间接获取deviceId
     *
     * @param context  当前界面的Context
     * @param callback 回调接口ObtainDeviceidCallback
     */
    public static void getDeviceId(Context context, ObtainDeviceidCallback callback) {
        if (sdkReady) {
            sdkEntry.a(context, callback);
        } else {
            // Holds only one pending request. A second call before init succeeds replaces the
            // first. It is invoked from the init success callback.
            initListener = new d(context, callback);
        }
    }

    /**
     * 获取Information信息
     *
     * @param context 当前界面的Context
     * @return 返回Information信息，SDK未初始化时为null
     */
    public static Information getInformation(Context context) {
        // Returns null until init has succeeded.
        if (sdkReady) {
            return sdkEntry.c(context);
        }
        return null;
    }

}
