/*
 * Adapts the native SDK's ad interface for the game. Banner, rewarded and interstitial requests
 * and the activity lifecycle calls all go straight to one DemoAdProxy, built in the constructor,
 * with their ids and callbacks passed on unchanged. That proxy is created once and never replaced,
 * so every call on an instance reaches the same proxy.
 */
package demo;

import android.app.Activity;

import org.json.JSONObject;

import zm.nativelib.ad.DemoAdProxy;
import zm.nativelib.ad.IAdProxy;
import zm.nativelib.callback.ZmAdCallback;
import zm.nativelib.callback.ZmAdLoadCallback;
import zm.nativelib.callback.ZmAdShowCallback;
import zm.nativelib.utils.ZmDebugLog;

/**
 * Ad bridge for the native SDK. There is no ad network in this build, so every request goes on to
 * DemoAdProxy, which answers at once; createRewardAd also logs its argument.
 */
public class GameClassAd implements IAdProxy{
    private static final String TAG = "GameClassAd";

    private Activity mActivity = null;

    private DemoAdProxy mDemoAdProxy = null;


    /**
     * Each instance makes its own DemoAdProxy from the given activity, so two GameClassAd objects
     * do not share ad state.
     */
    public GameClassAd(Activity activity) {

        mActivity = activity;
        mDemoAdProxy = new DemoAdProxy(activity);

    }


    private void adLog(String s)
    {
        ZmDebugLog.d(TAG, s);
    }


    //here is examples to support ad module for native SDK/////////////////////////////////////////////////////////
    @Override
    public void createBannerAd(JSONObject JSObject, ZmAdLoadCallback zmAdLoadCallback) {
        mDemoAdProxy.createBannerAd(JSObject, zmAdLoadCallback);
    }

    @Override
    public void removeBannerAd() {
        mDemoAdProxy.removeBannerAd();
    }

    @Override
    public void loadAndShowBannerAd() {
        mDemoAdProxy.loadAndShowBannerAd();
    }

    @Override
    public void createRewardAd(String s) {

         // The id is logged before the call is forwarded, so it reaches the debug log even if the
         // proxy call throws.
         adLog("createRewardAd:" +" " + s);
         mDemoAdProxy.createRewardAd(s);

    }

    @Override
    public void loadRewardedAd(String s, ZmAdLoadCallback zmAdLoadCallback) {
        mDemoAdProxy.loadRewardedAd(s, zmAdLoadCallback);
    }

    @Override
    public void showRewardedAd(String s, ZmAdShowCallback zmAdShowCallback) {
        mDemoAdProxy.showRewardedAd(s, zmAdShowCallback);
    }

    @Override
    public void createInterstitialAd(String s) {
        mDemoAdProxy.createInterstitialAd(s);
    }

    @Override
    public void loadInterstitialAd(String s, ZmAdLoadCallback zmAdLoadCallback) {
        mDemoAdProxy.loadInterstitialAd(s, zmAdLoadCallback);
    }

    @Override
    public void showInterstitialAd(String s, ZmAdCallback zmAdCallback) {
        mDemoAdProxy.showInterstitialAd(s, zmAdCallback);
    }

    /**
     * Lifecycle calls are relayed as they arrive; the proxy learns of resume, pause and destroy
     * only when these methods are called.
     */
    @Override
    public void onResume() {
        mDemoAdProxy.onResume();
    }

    @Override
    public void onPause() {
        mDemoAdProxy.onPause();
    }

    @Override
    public void onDestroy() {
        mDemoAdProxy.onDestroy();
    }
}
