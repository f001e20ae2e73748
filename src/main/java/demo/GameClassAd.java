package demo;

import android.app.Activity;

import org.json.JSONObject;

import zm.nativelib.ad.IAdProxy;
import zm.nativelib.callback.ZmAdCallback;
import zm.nativelib.callback.ZmAdLoadCallback;
import zm.nativelib.callback.ZmAdShowCallback;
import zm.nativelib.utils.ZmDebugLog;

/**
 * Ad bridge for the native SDK. Only createRewardAd does anything, logging its argument. None of
 * these methods ever invoke the load or show callbacks they receive.
 */
public class GameClassAd implements IAdProxy{
    private static final String TAG = "GameClassAd";

    private Activity mActivity = null;


    public GameClassAd(Activity activity) {

        mActivity = activity;

    }


    /**
     * Every ad message goes to ZmDebugLog under the GameClassAd tag.
     */
    private void adLog(String s)
    {
        ZmDebugLog.d(TAG, s);
    }


    //here is examples to support ad module for native SDK/////////////////////////////////////////////////////////
    @Override
    public void createBannerAd(JSONObject JSObject, ZmAdLoadCallback zmAdLoadCallback) {

    }

    @Override
    public void removeBannerAd() {

    }

    @Override
    public void loadAndShowBannerAd() {

    }

    @Override
    public void createRewardAd(String s) {

         adLog("createRewardAd:" +" " + s);

    }

    @Override
    public void loadRewardedAd(String s, ZmAdLoadCallback zmAdLoadCallback) {

    }

    @Override
    public void showRewardedAd(String s, ZmAdShowCallback zmAdShowCallback) {

    }

    @Override
    public void createInterstitialAd(String s) {

    }

    @Override
    public void loadInterstitialAd(String s, ZmAdLoadCallback zmAdLoadCallback) {

    }

    @Override
    public void showInterstitialAd(String s, ZmAdCallback zmAdCallback) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
