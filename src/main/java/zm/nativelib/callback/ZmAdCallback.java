/*
 * Ad lifecycle listener whose methods are all empty, so a subclass overrides only the events it
 * needs.
 */
package zm.nativelib.callback;

public class ZmAdCallback {
    public void onAdLoaded(String adType) {
    }

    public void onAdFailedToLoad(String adType, int errorCode) {
    }

    public void onAdOpened(String adType) {
    }

    public void onAdClosed(String adType) {
    }

    public void onAdFailedToShow(String adType, int errorCode) {
    }

    public void onAdClicked(String adType) {
    }
}
