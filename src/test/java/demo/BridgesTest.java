/*
 * Drives each bridge the game calls (stats, system, ads, pay, device and app data) against the
 * game started by GameLauncher. Answers to the game are read as the scripts logged under ConchJNI,
 * in the form built by call. Stats are read through SdkTestSupport, and other effects through
 * Robolectric shadows. Each test starts from a new launch with the log cleared, so it sees only
 * its own output.
 */
package demo;

import static com.obvivex.analyticssdk.SdkTestSupport.lastParams;
import static com.obvivex.analyticssdk.SdkTestSupport.logged;
import static com.obvivex.analyticssdk.SdkTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import zm.nativelib.ZmNative;
import zm.nativelib.ad.DemoAdProxy;
import zm.nativelib.ad.IAdProxy;
import zm.nativelib.ad.ZmAdConstants;
import zm.nativelib.bridge.ActBridge;
import zm.nativelib.bridge.AdBridge;
import zm.nativelib.bridge.DeviceBridge;
import zm.nativelib.bridge.PayBridge;
import zm.nativelib.bridge.SystemBridge;
import zm.nativelib.bridge.ZmBridge;
import zm.nativelib.callback.ZmAdLoadCallback;
import zm.nativelib.callback.ZmAdShowCallback;
import zm.nativelib.login.ILoginProxy;
import zm.nativelib.pay.IPayProxy;
import zm.nativelib.stat.IStatProxy;

/**
 * The bridges as the game calls them once MainActivity has joined the proxies. What reaches the
 * game is what ConchJNI.RunJS is given.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private MainActivity game;

    @Before
    public void startGame() throws Exception {
        game = GameLauncher.startGame();
        // Runs what the launch posted to the main looper before the log is cleared, so none of the
        // launch's output leaks into a test.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
    }

    private static List<String> scripts() {
        // Bridge answers may be posted to the main looper; idling it runs them, so their scripts
        // are logged before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return logged("ConchJNI");
    }

    /**
     * The exact script the bridges hand the engine: a NativeCenter call with domain, event and
     * JSON, each in single quotes.
     */
    private static String call(String domain, String event, String json) {
        return "zm.native.NativeCenter.call('" + domain + "','" + event + "','" + json + "')";
    }

    private static String ad(String event, String id) {
        return call("NativeAd", event, "{\"id\":\"" + id + "\"}");
    }

    /**
     * A stat named by _act_name is sent under that name. For the ad button click, the game's own
     * fields are kept and _act_name and rit_scene_describe are dropped. A fixed ad_type and rit_id
     * are added, with the player's id as userName, and the scene description is kept on
     * MainActivity.
     */
    @Test
    public void adClickStatCarriesTheGamesParamsLessTheBlacklist() throws Exception {
        ActBridge.logAction("{\"_act_name\":\"gt_ad_button_click\",\"rit_scene_describe\":\"revive\",\"score\":12}");
        JSONObject params = lastParams("gt_ad_button_click");
        assertEquals(12, params.getInt("score"));
        assertEquals("激励视频", params.getString("ad_type"));
        assertEquals(123456789, params.getInt("rit_id"));
        assertFalse(params.has("_act_name"));
        assertFalse(params.has("rit_scene_describe"));
        assertEquals(MainActivity.m_strId, params.getString("userName"));
        assertEquals("revive", MainActivity.m_strAdDescribe);
    }

    /**
     * max_play_lev copies levId into both max_play_lev and userLev. open_protocol opens the
     * privacy page in a viewer and sends no stat. Cut-off JSON is dropped without logging a stat
     * and without throwing.
     */
    @Test
    public void levelPrivacyAndMalformedStats() throws Exception {
        ActBridge.logAction("{\"_act_name\":\"max_play_lev\",\"levId\":7}");
        assertEquals(7, lastParams("max_play_lev").getInt("max_play_lev"));
        assertEquals(7, lastParams("max_play_lev").getInt("userLev"));

        ActBridge.logAction("{\"_act_name\":\"open_protocol\"}");
        Intent viewer = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("https://www.example/privacy.html"), viewer.getData());
        assertTrue(sent("open_protocol").isEmpty());

        // Counting first means only what the malformed call adds is compared.
        int before = logged("GameClassStat").size();
        ActBridge.logAction("{\"_act_name\":");
        assertEquals(before, logged("GameClassStat").size());
    }

    /**
     * The guest login set up at launch lets the game run and reports the device id as userId. It
     * has also sent login event 4 with a fixed userType, and the user info carries only its key.
     */
    @Test
    public void guestLoginLetsTheGameRunAndTellsWhoPlays() throws Exception {
        assertTrue(SystemBridge.getCanJsGameRun());
        JSONObject login = new JSONObject(SystemBridge.getGameLoginInfo());
        assertEquals("logininfo", login.getString("key"));
        assertEquals(MainActivity.m_strId, login.getString("userId"));
        assertEquals("手机", lastParams("4").getString("userType"));
        assertEquals("{\"key\":\"userinfo\"}", SystemBridge.getGameUserInfo());
    }

    /**
     * Robolectric starts with a connected active network. Clearing it makes the bridge report
     * none, through the null check in NetworkUtils.
     */
    @Test
    public void networkAvailabilityFollowsTheActiveNetwork() {
        assertTrue(SystemBridge.getNetWorkAvailable());
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(SystemBridge.getNetWorkAvailable());
    }

    /**
     * System events go out in call order, with null as the JSON when there is no data. onLogin
     * adds the key onlogin and escapes the JSON for the single-quoted script: the name it's
     * followed by one backslash becomes it\'s followed by four backslashes, because JSON doubles
     * the backslash and the script escaping doubles it again.
     */
    @Test
    public void systemEventsReachTheGameEscaped() throws Exception {
        SystemBridge.onShow();
        SystemBridge.onHide();
        SystemBridge.onLogin(new JSONObject().put("name", "it's \\"));
        assertEquals(Arrays.asList(call("NativeSystem", "native_system_onshow", "null"),
                call("NativeSystem", "native_system_onhide", "null"),
                call("NativeSystem", "native_system_onlogin", "{\"name\":\"it\\'s \\\\\\\\\",\"key\":\"onlogin\"}")), scripts());
    }

    /**
     * With the demo ad proxy, a rewarded load answers loaded, and a show answers opened, reward
     * earned and closed. Interstitials answer loaded, opened and closed. Creating ads and the
     * banner calls send nothing.
     */
    @Test
    public void adsAnswerEachRequest() {
        AdBridge.createRewardAd("r1");
        AdBridge.loadRewardedAd("r1");
        AdBridge.showRewardedAd("r1");
        AdBridge.createBannerAd("{\"id\":\"b1\"}");
        AdBridge.loadAndShowBannerAd("b1");
        AdBridge.removeBannerAd("b1");
        AdBridge.createInterstitialAd("i1");
        AdBridge.loadInterstitialAd("i1");
        AdBridge.showInterstitialAd("i1");
        assertEquals(Arrays.asList(ad("native_onRewardedAdLoaded", "r1"), ad("native_onRewardedAdOpened", "r1"),
                ad("native_onUserEarnedReward", "r1"), ad("native_onRewardedAdClosed", "r1"),
                ad("native_onInterstitialAdLoaded", "i1"), ad("native_onInterstitialAdOpened", "i1"),
                ad("native_onInterstitialAdClosed", "i1")), scripts());
    }

    @Test
    public void adErrorsCarryTheirCode() {
        // A proxy set through ZmNative replaces the demo one for this test; overriding only load
        // and show makes both of them fail.
        ZmNative.setAdProxy(new DemoAdProxy(game) {
            @Override
            public void loadRewardedAd(String adid, ZmAdLoadCallback callback) {
                callback.onFail(adid, ZmAdConstants.AdErrorCode.ERROR_CODE_NO_FILL);
            }

            @Override
            public void showRewardedAd(String adid, ZmAdShowCallback callback) {
                callback.onRewardedAdFailedToShow(adid, ZmAdConstants.AdErrorCode.ERROR_CODE_NETWORK_ERROR);
            }
        });
        AdBridge.loadRewardedAd("r2");
        AdBridge.showRewardedAd("r2");
        // Both failures become native_onRewardedAdError with the code as a number: no fill arrives
        // as 3 and network error as 2.
        assertEquals(Arrays.asList(call("NativeAd", "native_onRewardedAdError", "{\"id\":\"r2\",\"code\":3}"),
                call("NativeAd", "native_onRewardedAdError", "{\"id\":\"r2\",\"code\":2}")), scripts());
    }

    /**
     * Registering the listener and asking for details send nothing here. The record request
     * answers with an empty records string, and a purchase answers code -1 with state 0.
     */
    @Test
    public void payAnswersRecordAndUnpaidPurchase() {
        PayBridge.addPaymentUpdatedListener();
        PayBridge.getDetails("sku1");
        PayBridge.getPaymentRecord();
        PayBridge.requestPayment("sku1");
        assertEquals(Arrays.asList(call("NativePay", "native_pay_onGetPaymentRecord", "{\"records\":\"\"}"),
                call("NativePay", "native_pay_onRequestPayment", "{\"code\":-1,\"state\":0}")), scripts());
    }

    /**
     * Without the phone-state permission, a purchase sends no script and the player is shown an
     * alert instead.
     */
    @Test
    public void payWithoutPhonePermissionSaysItCantBeUsed() {
        shadowOf(game.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        PayBridge.requestPayment("sku1");
        assertTrue(scripts().isEmpty());
        assertEquals("由于相关权限已被禁用，无法使用支付功能!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * The shadow keeps the duration of the latest vibration: 15 ms for short and 400 ms for long.
     */
    @Test
    public void vibrateShortAndLong() {
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        DeviceBridge.vibrateShort();
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
        DeviceBridge.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void appDataVersionsAndRemoteConfig() {
        assertEquals("1.5.9", ZmBridge.getVersionName());
        assertEquals(59, ZmBridge.getVersionCode());
        // An unknown remote config key gives an empty string, not null.
        assertEquals("", ZmBridge.getRemoteConfig("any_key"));
    }

    /**
     * One dynamic proxy stands in for all four backends: it records the name of each method called
     * on it and returns null. The setters accept it as each of the four types.
     */
    @Test
    public void lifecycleReachesEngineAndProxies() {
        final List<String> calls = new ArrayList<>();
        Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdProxy.class, IStatProxy.class, IPayProxy.class, ILoginProxy.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object self, Method method, Object[] args) {
                        calls.add(method.getName());
                        return null;
                    }
                });
        ZmNative.setAdProxy((IAdProxy) proxy);
        ZmNative.setStatProxy((IStatProxy) proxy);
        ZmNative.setPayProxy((IPayProxy) proxy);
        ZmNative.setLoginProxy((ILoginProxy) proxy);
        // Each lifecycle call reaches the proxies three times, and onSignActivityResult reaches
        // them once, in the order recorded.
        ZmNative.onPause();
        ZmNative.onResume();
        ZmNative.onDestroy();
        ZmNative.onSignActivityResult(9001, 0, null);
        assertEquals(Arrays.asList("onPause", "onPause", "onPause", "onResume", "onResume", "onResume",
                "onDestroy", "onDestroy", "onDestroy", "onSignActivityResult"), calls);
        // The engine is told of each lifecycle step too, under its own log tag, with the names it
        // logs.
        assertEquals(Arrays.asList("game_plugin_onPause", "game_plugin_onResume", "game_plugin_onDestory"), logged("GameEngine"));
    }
}
