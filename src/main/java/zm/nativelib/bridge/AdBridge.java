/*
 * Static entry points the game calls to drive ads. Each method posts its work to the main thread,
 * calls the matching method on AdManager's current proxy, and converts the proxy callbacks into
 * named events. These are sent through ZmBridge.callZMNativeCenter under the "NativeAd" domain.
 * Because the work is posted, each method returns before the proxy runs, and results reach the
 * game only as later events. AdManager must hold a proxy before any of these run.
 */
package zm.nativelib.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import zm.nativelib.ad.AdManager;
import zm.nativelib.callback.ZmAdCallback;
import zm.nativelib.callback.ZmAdLoadCallback;
import zm.nativelib.callback.ZmAdShowCallback;
import zm.nativelib.utils.ZmDebugLog;

public class AdBridge {
    private static final String LOG_TAG = "AdBridge";

    private static final String AD_DOMAIN = "NativeAd";
    
    public static Activity mMainActivity = null;
    
    /**
     * Bound to the main looper, so proxy calls run on the UI thread whichever thread the game
     * calls from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Sends an event whose payload holds only the ad id. A JSONException from put is printed and
     * the event is still sent.
     */
    public static void adevent(final String id, final String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZmBridge.callZMNativeCenter(AD_DOMAIN, name, json);
    }

    /**
     * Adds the numeric code to the payload. For example, id "r1" with error 3 sends id "r1" and
     * code 3.
     */
    public static void adevent(final String id, final String name, int code) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZmBridge.callZMNativeCenter(AD_DOMAIN, name, json);
    }

    // 激励广告

    public static void createRewardAd(final String adid) {
    	ZmDebugLog.d(LOG_TAG, "createRewardAd :" + adid);
        // Posting makes this call return at once. The proxy runs later on the main thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().getProxy().createRewardAd(adid);
            }
        });
    }

    public static void loadRewardedAd(final String adid) {
    	ZmDebugLog.d(LOG_TAG, "loadRewardedAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Events carry the id the proxy passes back, which shadows the requested adid.
                // Success maps to native_onRewardedAdLoaded and failure to
                // native_onRewardedAdError with the proxy's code.
                AdManager.getInstance().getProxy().loadRewardedAd(adid, new ZmAdLoadCallback() {
                    @Override
                    public void onSuccess(String adid) {
                        AdBridge.adevent(adid, "native_onRewardedAdLoaded");
                    }

                    @Override
                    public void onFail(String adid, int errorCode) {
                        AdBridge.adevent(adid, "native_onRewardedAdError", errorCode);
                    }
                });
            }
        });
    }

    public static void showRewardedAd(String adid) {
    	ZmDebugLog.d(LOG_TAG, "showRewardedAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Each show callback maps to one event. A show failure reuses
                // native_onRewardedAdError, the same name as a load failure, so the game tells
                // them apart only by context.
                AdManager.getInstance().getProxy().showRewardedAd(adid, new ZmAdShowCallback() {

                    @Override
                    public void onRewardedAdOpened(String adid) {
                        AdBridge.adevent(adid, "native_onRewardedAdOpened");
                    }

                    @Override
                    public void onRewardedAdClosed(String adid) {
                        AdBridge.adevent(adid, "native_onRewardedAdClosed");
                    }

                    @Override
                    public void onUserEarnedReward(String adid) {
                        AdBridge.adevent(adid, "native_onUserEarnedReward");
                    }

                    @Override
                    public void onRewardedAdFailedToShow(String adid, int errorCode) {
                        AdBridge.adevent(adid, "native_onRewardedAdError", errorCode);
                    }
                });
            }
        });
    }


    // 横幅广告

    public static void createBannerAd(final String jsonStr) {
        ZmDebugLog.d(LOG_TAG, "createBannerAd :" + jsonStr);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Starts from an empty object, so a malformed jsonStr still reaches the proxy as
                // {} rather than null. The parse error is only printed.
                JSONObject param = new JSONObject();
                try {
                    param = new JSONObject(jsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One load success sends two events in order: did-load, then will-expose. A
                // failure sends one event with the code.
                AdManager.getInstance().getProxy().createBannerAd(param, new ZmAdLoadCallback() {

                    @Override
                    public void onSuccess(String adid) {
                        AdBridge.adevent(adid, "native_BannerViewDidLoad");
                        AdBridge.adevent(adid, "native_BannerViewWillExpose");
                    }

                    @Override
                    public void onFail(String adid, int errorCode) {
                        AdBridge.adevent(adid, "native_BannerViewFailedToLoad", errorCode);
                    }
                });
            }
        });
    }

    /**
     * The id is only logged. The proxy call takes no id.
     */
    public static void loadAndShowBannerAd(String adid) {
    	ZmDebugLog.d(LOG_TAG, "loadAndShowBannerAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().getProxy().loadAndShowBannerAd();
            }
        });
    }

    /**
     * As with loading, the id is only logged and the proxy removes its banner without one.
     */
    public static void removeBannerAd(String adid) {
    	ZmDebugLog.d(LOG_TAG, "removeBannerAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().getProxy().removeBannerAd();
            }
        });
    }


    // 插页广告

    public static void createInterstitialAd(final String adid) {
    	ZmDebugLog.d(LOG_TAG, "createInterstitialAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().getProxy().createInterstitialAd(adid);
            }
        });
    }

    public static void loadInterstitialAd(final String adid) {
    	ZmDebugLog.d(LOG_TAG, "loadInterstitialAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Success maps to native_onInterstitialAdLoaded. Failure maps to
                // native_onInterstitialAdError carrying the proxy's error code.
                AdManager.getInstance().getProxy().loadInterstitialAd(adid, new ZmAdLoadCallback() {

                    @Override
                    public void onSuccess(String adid) {
                        AdBridge.adevent(adid, "native_onInterstitialAdLoaded");
                    }

                    @Override
                    public void onFail(String adid, int errorCode) {
                        AdBridge.adevent(adid, "native_onInterstitialAdError", errorCode);
                    }
                });
            }
        });
    }

    public static void showInterstitialAd(final String adid) {
    	ZmDebugLog.d(LOG_TAG, "showInterstitialAd :" + adid);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Open and close each send one event. A show failure reuses
                // native_onInterstitialAdError, the same name as a load failure.
                AdManager.getInstance().getProxy().showInterstitialAd(adid, new ZmAdCallback() {
                    @Override
                    public void onAdOpened(String adid) {
                        AdBridge.adevent(adid, "native_onInterstitialAdOpened");
                    }

                    @Override
                    public void onAdClosed(String adid) {
                        AdBridge.adevent(adid, "native_onInterstitialAdClosed");
                    }

                    @Override
                    public void onAdFailedToShow(String adid, int errorCode) {
                        AdBridge.adevent(adid, "native_onInterstitialAdError", errorCode);
                    }
                });
            }
        });
    }
}
