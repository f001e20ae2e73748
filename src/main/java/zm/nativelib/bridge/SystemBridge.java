/*
 * Connects app-level events and login or network queries to the game. onShow, onHide and onLogin
 * post an event under the "NativeSystem" domain to the main thread. The get* methods instead run
 * on the calling thread and return at once, reading from the login proxy or NetworkUtils. The info
 * getters return JSON strings tagged with a "key" field that names the kind of data.
 */
package zm.nativelib.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import zm.nativelib.login.LoginManager;
import zm.nativelib.utils.NetworkUtils;
import zm.nativelib.utils.ZmDebugLog;

public class SystemBridge {
    private static final String LOG_TAG = "SystemBridge";
    
    private static final String SYSTEM_DOMAIN = "NativeSystem";

    public static Activity mMainActivity = null;
    
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    
    public static void onShow() {
        ZmDebugLog.d(LOG_TAG, "onShow");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Sends a null payload, so only the event name carries meaning.
                ZmBridge.callZMNativeCenter(SYSTEM_DOMAIN, "native_system_onshow", null);
            }
        });
    }

    public static void onHide() {
        ZmDebugLog.d(LOG_TAG, "onHide");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ZmBridge.callZMNativeCenter(SYSTEM_DOMAIN, "native_system_onhide", null);
            }
        });
    }
    
    /**
     * json must be non-null because it is logged before posting. The "key" field is added later on
     * the main thread, into the caller's object.
     */
    public static void onLogin(final JSONObject json) {
        ZmDebugLog.d(LOG_TAG, "onLogin: " + json.toString());
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    json.put("key", "onlogin");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZmBridge.callZMNativeCenter(SYSTEM_DOMAIN, "native_system_onlogin", json);
            }
        });
    }
    
    /**
     * Uses mMainActivity, so the activity must be set before the game asks.
     */
    public static boolean getNetWorkAvailable() {
        ZmDebugLog.d(LOG_TAG, "getNetWorkState");
        return NetworkUtils.isNetworkAvailable(mMainActivity);
    }

    public static boolean getCanJsGameRun() {
        ZmDebugLog.d(LOG_TAG, "getCanJsGameRun");
        return LoginManager.getInstance().getProxy().getCanJsGameRun();
    }
    
    public static String getGameLoginInfo() {
        ZmDebugLog.d(LOG_TAG, "getGameLoginInfo");
        // "key":"logininfo" is added to the object the proxy returned, then the object is
        // serialized. The proxy must not return null.
        JSONObject json = LoginManager.getInstance().getProxy().getGameLoginInfo();
        try {
            json.put("key", "logininfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    
    public static String getGameUserInfo() {
        ZmDebugLog.d(LOG_TAG, "getGameUserInfo");
        // Builds a fresh object with username, avatar and "key":"userinfo". A null name or avatar
        // leaves that field out, because org.json's put removes the key for a null value.
        JSONObject ret = new JSONObject();
        try {
            ret.put("username", LoginManager.getInstance().getProxy().getGameUserName());
            ret.put("avatar", LoginManager.getInstance().getProxy().getGameUserAvatar());
            ret.put("key", "userinfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
