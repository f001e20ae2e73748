/*
 * Ad load listener; both methods are empty, so overriding is optional.
 */
package zm.nativelib.callback;

public class ZmAdLoadCallback {
    public void onSuccess(String adType) {

    }

    public void onFail(String adType, int errorCode) {

    }

}
