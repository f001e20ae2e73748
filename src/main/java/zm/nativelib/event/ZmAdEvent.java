/*
 * Event names for native ad lifecycle stages, as interface fields, so they are implicitly public
 * static final and cannot be reassigned.
 */
package zm.nativelib.event;

public interface ZmAdEvent {
    /**
     * Banner events: load success, load failure and about to be shown.
     */
    public static String NATIVE_BANNERVIEWDIDLOAD = "native_BannerViewDidLoad";
    public static String NATIVE_BANNERVIEWFAILEDTOLOAD = "native_BannerViewFailedToLoad";
    public static String NATIVE_BANNERVIEWWILLEXPOSE = "native_BannerViewWillExpose";
    /**
     * Interstitial events: closed, error, loaded and opened.
     */
    public static String NATIVE_ONINTERSTITIALADCLOSED = "native_onInterstitialAdClosed";
    public static String NATIVE_ONINTERSTITIALADERROR = "native_onInterstitialAdError";
    public static String NATIVE_ONINTERSTITIALADLOADED = "native_onInterstitialAdLoaded";
    public static String NATIVE_ONINTERSTITIALADOPENED = "native_onInterstitialAdOpened";
    /**
     * Rewarded-ad events; NATIVE_ONUSEREARNEDREWARD is the one that signals a granted reward.
     */
    public static String NATIVE_ONREWARDEDADCLOSED = "native_onRewardedAdClosed";
    public static String NATIVE_ONREWARDEDADERROR = "native_onRewardedAdError";
    public static String NATIVE_ONREWARDEDADLOADED = "native_onRewardedAdLoaded";
    public static String NATIVE_ONREWARDEDADOPENED = "native_onRewardedAdOpened";
    public static String NATIVE_ONUSEREARNEDREWARD = "native_onUserEarnedReward";

}
