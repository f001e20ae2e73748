/*
 * Contract an ad provider implements for rewarded, banner and interstitial ads, plus activity
 * lifecycle hooks. AdBridge calls these on the main thread. It turns each callback into a named
 * event for the game, and ZmNative forwards the pause, resume and destroy hooks.
 */
package zm.nativelib.ad;

import org.json.JSONObject;

import zm.nativelib.callback.ZmAdCallback;
import zm.nativelib.callback.ZmAdLoadCallback;
import zm.nativelib.callback.ZmAdShowCallback;

public interface IAdProxy {
    // 激励广告
    public void createRewardAd(String adid);

    /**
     * Report the outcome through onSuccess or onFail. AdBridge sends the onFail error code to the
     * game unchanged.
     */
    public void loadRewardedAd(String adid, ZmAdLoadCallback callback);

    /**
     * AdBridge maps each of the four show callbacks, including a show failure with its code, to an
     * event.
     */
    public void showRewardedAd(String adid, ZmAdShowCallback callback);

    // 横幅广告
    public void createBannerAd(JSONObject param, ZmAdLoadCallback callback);

    public void loadAndShowBannerAd();

    public void removeBannerAd();

    // 插页广告
    public void createInterstitialAd(String adid);

    public void loadInterstitialAd(String adid, ZmAdLoadCallback callback);

    public void showInterstitialAd(String adid, ZmAdCallback callback);

    public void onPause();

    public void onResume();

    public void onDestroy();
}
