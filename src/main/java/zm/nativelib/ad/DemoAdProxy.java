package zm.nativelib.ad;

import android.app.Activity;

import org.json.JSONObject;

import zm.nativelib.callback.ZmAdCallback;
import zm.nativelib.callback.ZmAdLoadCallback;
import zm.nativelib.callback.ZmAdShowCallback;
import zm.nativelib.utils.ZmDebugLog;

public class DemoAdProxy implements IAdProxy {
    private static final String LOG_TAG = "DemoAdProxy";
    
    private Activity mActivity = null;
    
    public DemoAdProxy(Activity activity) {
        mActivity = activity;
    }
    
    private void adLog(String log) {
    	ZmDebugLog.d(LOG_TAG, log);
    }


    // 激励广告
    public void createRewardAd(String adid) {
        adLog("createRewardAd: " + adid);
    }

    /**
     * The success callback runs before this method returns, so the caller gets its loaded event
     * immediately. onFail is not called here.
     */
    public void loadRewardedAd(String adid, ZmAdLoadCallback callback) {
    	callback.onSuccess(adid);
    }

    /**
     * Fires opened, earned reward, then closed, in that order, so a listener sees the reward
     * before the close. The failure callback is not used.
     */
    public void showRewardedAd(String adid, ZmAdShowCallback callback) {
        callback.onRewardedAdOpened(adid);
        callback.onUserEarnedReward(adid);
        callback.onRewardedAdClosed(adid);
    }

    // 横幅广告
    public void createBannerAd(JSONObject param, ZmAdLoadCallback callback) {
        // param must be non-null because toString is called on it. The callback is not invoked, so
        // no banner loaded or failed event follows.
        adLog("createBannerAd: " + param.toString());
    }

    public void loadAndShowBannerAd() {
        adLog("loadAndShowBannerAd");
    }

    public void removeBannerAd() {
        adLog("removeBannerAd");
    }

    // 插页广告
    public void createInterstitialAd(String adid) {
        adLog("createInterstitialAd: " + adid);
    }

    public void loadInterstitialAd(String adid, ZmAdLoadCallback callback) {
    	callback.onSuccess(adid);
    }

    /**
     * Opens and closes straight away without a failure path, so the game sees an opened event
     * followed by a closed one.
     */
    public void showInterstitialAd(String adid, ZmAdCallback callback) {
    	callback.onAdOpened(adid);
    	callback.onAdClosed(adid);
    }

    /**
     * The lifecycle hooks are empty because this proxy holds nothing to pause, resume or release.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }


}
