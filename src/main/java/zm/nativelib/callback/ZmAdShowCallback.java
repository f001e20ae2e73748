/*
 * Rewarded-ad listener with empty defaults; a subclass overrides only the stages it handles.
 */
package zm.nativelib.callback;

public class ZmAdShowCallback {
    public void onRewardedAdOpened(String adType) {
    }

    public void onUserEarnedReward(String adType) {
    }

    public void onRewardedAdFailedToShow(String adType, int errorCode) {
    }

    public void onRewardedAdClosed(String adType) {
    }
}
