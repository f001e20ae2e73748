/*
 * Lazily created single holder of the config source; init installs the default proxy only if none
 * exists.
 */
package zm.nativelib.config;

import android.app.Activity;

public class RemoteConfig {
    private final static String TAG = "RemoteConfig";
    private static RemoteConfig instance;
    public static RemoteConfig getInstance() {
        if(instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    };

    private Activity mMainActivity = null;
    private IRemoteConfigProxy mRconfigProxy = null;

    public IRemoteConfigProxy getProxy() {
        return mRconfigProxy;
    }

    public void init(Activity mainActivity) {
        mMainActivity = mainActivity;
        // Keeps a proxy already passed to setProxy, so setProxy may run before or after init.
        if(mRconfigProxy == null) {
            mRconfigProxy = new DemoRemoteConfigProxy(mainActivity);
        }
    }


    public void setProxy(IRemoteConfigProxy proxy) {
        // A null argument leaves the current proxy in place.
        if(proxy != null) {
            mRconfigProxy = proxy;
        }
    }
}
