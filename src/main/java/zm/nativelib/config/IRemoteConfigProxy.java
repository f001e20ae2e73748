/*
 * Source of remote config values, plugged in through RemoteConfig.setProxy.
 */
package zm.nativelib.config;

public interface IRemoteConfigProxy {
    /**
     * 获取配置文件的key-value
     */
    public String getConfig(String key);
}
