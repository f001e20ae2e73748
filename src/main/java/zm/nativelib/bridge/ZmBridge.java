/*
 * Static glue between the Android host and the game's JavaScript: it shares one activity with the
 * other bridges, reports the app version, reads remote config, and posts splash hiding and script
 * calls to the main-looper Handler, so they run on the UI thread in post order.
 */
package zm.nativelib.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;

import utils.NativePackUtils;

import zm.nativelib.callback.ZmDialogCallback;
import zm.nativelib.config.RemoteConfig;
import zm.nativelib.utils.ZmDebugLog;

public class ZmBridge {
    private static final String LOG_TAG = "ZmBridge";
    private static ZmDialogCallback _zmDialogCallback;
    public static Activity mMainActivity = null;
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Every bridge shares this activity. Set it before the version getters run, since they pass it
     * to NativePackUtils.
     */
    public static void setMainActivity(Activity activity) {
        mMainActivity = activity;
        DeviceBridge.mMainActivity = activity;
        AdBridge.mMainActivity = activity;
        ActBridge.mMainActivity = activity;
	PayBridge.mMainActivity	= activity;
	SystemBridge.mMainActivity 	= activity;
    }

    public static void setStartSplashHideCallback(ZmDialogCallback zmDialogCallback) {
        _zmDialogCallback = zmDialogCallback;
    }

    public static void hideStartSplash() {
        m_Handler.post(new Runnable() {
            public void run() {
                // Checked when the Runnable runs, not when posted, so a callback set in between is
                // still used; with none set, nothing happens.
                if (_zmDialogCallback != null) {
                    _zmDialogCallback.hide();
                }
            }
        });
    }

    public static String getVersionName() {
        return NativePackUtils.getVersionName(mMainActivity);
    }

    public static int getVersionCode() {
        return NativePackUtils.getVersionCode(mMainActivity);
    }

    /**
     * Needs RemoteConfig.init or setProxy to have run first, since getProxy returns null until
     * then.
     */
    public static String getRemoteConfig(String key) {
        return RemoteConfig.getInstance().getProxy().getConfig(key);
    }

    public static void callZMNativeCenter(final String eventType, final String eventId, final JSONObject jsonPara) {
        m_Handler.post(new Runnable() {
            public void run() {
                // eventType,eventId,jsonString
                String sCall = "zm.native.NativeCenter.call('" + eventType + "','" + eventId + "','";
                if (jsonPara != null) {
                    // escape for the single-quoted JS string literal so the JSON arrives unchanged
                    sCall+= jsonPara.toString().replace("\\", "\\\\").replace("'", "\\'") + "')";
                } else {
                    // Concatenating null gives the text null, so the script passes the string
                    // 'null', not a JavaScript null.
                    sCall+= null + "')";
                }
                ZmDebugLog.d(LOG_TAG, "callZMNativeCenter :" + sCall);
                ConchJNI.RunJS(sCall);
            }
        });
    }

}
