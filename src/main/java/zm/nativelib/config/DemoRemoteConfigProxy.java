/*
 * Default proxy that RemoteConfig.init installs when none is set; it answers every key with an
 * empty string.
 */
package zm.nativelib.config;

import android.app.Activity;

/**
 * 使用远程配置，请在RemoteConfig类中设置代理
 *
 */
public class DemoRemoteConfigProxy implements IRemoteConfigProxy{

    private Activity mMainActivity = null;

    public DemoRemoteConfigProxy(Activity activity) {
        mMainActivity = activity;
    }

    @Override
    public String getConfig(String key) {
        return "";
    }
}
