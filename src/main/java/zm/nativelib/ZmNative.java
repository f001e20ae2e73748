/*
 * Static entry point the host activity uses to wire up the native services and the game engine.
 * initLib hands the activity to ZmBridge and initializes the login, stat, ad, pay and
 * remote-config singletons. The set*Proxy methods replace a manager's proxy. initLayaEngine builds
 * the engine plugin with a runtime proxy, makes its view the activity's content and marks the
 * engine as started. The lifecycle forwards then reach the engine as well as the ad, stat and pay
 * managers.
 */
package zm.nativelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

import zm.nativelib.ad.AdManager;
import zm.nativelib.ad.IAdProxy;
import zm.nativelib.bridge.ZmBridge;
import zm.nativelib.callback.ZmDialogCallback;
import zm.nativelib.config.IRemoteConfigProxy;
import zm.nativelib.config.RemoteConfig;
import zm.nativelib.layaair.RuntimeProxy;
import zm.nativelib.login.ILoginProxy;
import zm.nativelib.login.LoginManager;
import zm.nativelib.pay.IPayProxy;
import zm.nativelib.pay.PayManager;
import zm.nativelib.stat.IStatProxy;
import zm.nativelib.stat.StatManager;
import zm.nativelib.utils.ZmDebugLog;
import zm.nativelib.utils.ZmDebugToast;

public class ZmNative {
    /**
     * Both fields stay null until initLayaEngine runs, and are shared by the lifecycle forwards.
     */
    private static IPlugin mPlugin = null;
    private static IPluginRuntimeProxy mProxy = null;
    /**
     * Guards every use of mPlugin in the lifecycle methods, so a pause or resume before
     * initLayaEngine does not touch a null plugin.
     */
    private static boolean isEngineStart = false;

    /**
     * Runs the managers' init in this order: login, stat, ad, pay, remote config. Each receives
     * the same activity.
     */
    public static void initLib(Activity mainActivity) {
        ZmDebugLog.d("ZmNative", "Init Lib!");
        ZmBridge.setMainActivity(mainActivity);
        LoginManager.getInstance().init(mainActivity);
        StatManager.getInstance().init(mainActivity);
        AdManager.getInstance().init(mainActivity);
        PayManager.getInstance().init(mainActivity);
        RemoteConfig.getInstance().init(mainActivity);
    }

    /**
     * Every option is set on the plugin before game_plugin_init is called. The boolean localize is
     * passed as the string "true" or "false".
     */
    public static void initLayaEngine(final Activity mainActivity, boolean localize, String url) {
        mProxy = new RuntimeProxy(mainActivity);
        mPlugin = new GameEngine(mainActivity);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", localize+"");
        mPlugin.game_plugin_set_option("gameUrl", url);
        mPlugin.game_plugin_init(3);

        View view = mPlugin.game_plugin_get_view();
        // On API 19 and above, the engine view is switched to a software rendering layer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Replaces the activity's whole content with the engine view. isEngineStart is set only
        // after this succeeds.
        mainActivity.setContentView(view);
        isEngineStart = true;
    }
    
    public static void login(Context context) {
        LoginManager.getInstance().login(context);
    }
    
    public static void setLoginProxy(ILoginProxy proxy) {
        LoginManager.getInstance().setProxy(proxy);
    }

    public static void setStatProxy(IStatProxy proxy) {
        StatManager.getInstance().setProxy(proxy);
    }
	
	/**
	 * AdManager.init creates its demo proxy only when no proxy is set, and setProxy ignores null.
	 * So a non-null ad proxy set before or after initLib is the one that stays.
	 */
	public static void setAdProxy(IAdProxy proxy) {
        AdManager.getInstance().setProxy(proxy);
    }
	
	public static void setPayProxy(IPayProxy proxy) {
        PayManager.getInstance().setProxy(proxy);
    }

    public static void setRemoteConfigProxy(IRemoteConfigProxy proxy) {
        RemoteConfig.getInstance().setProxy(proxy);
    }

    public static void logEnable(boolean enable) {
        ZmDebugLog.setEnable(enable);
        ZmDebugToast.setEnable(enable);
    }

    public static void setStartSplashHideCallback(ZmDialogCallback callback) {
        ZmBridge.setStartSplashHideCallback(callback);
    }

    /**
     * The engine is paused only after initLayaEngine has run. The ad, stat and pay managers are
     * notified either way.
     */
    public static void onPause(){
        if(isEngineStart) mPlugin.game_plugin_onPause();
        AdManager.getInstance().onPause();
        StatManager.getInstance().onPause();
        PayManager.getInstance().onPause();
    }

    public static void onResume(){
        if(isEngineStart) mPlugin.game_plugin_onResume();
        AdManager.getInstance().onResume();
        StatManager.getInstance().onResume();
        PayManager.getInstance().onResume();
    }

    /**
     * Clears isEngineStart after the engine is told, so later pause or resume calls skip the
     * destroyed plugin.
     */
    public static void onDestroy(){
        if(isEngineStart) mPlugin.game_plugin_onDestory();
        isEngineStart = false;
        AdManager.getInstance().onDestroy();
        StatManager.getInstance().onDestroy();
        PayManager.getInstance().onDestroy();
    }

    /**
     * Only the login manager receives the activity result, to handle sign-in.
     */
    public static void onSignActivityResult(int requestCode, int resultCode, Intent data) {
        LoginManager.getInstance().onSignActivityResult(requestCode,resultCode,data);
    }
}
