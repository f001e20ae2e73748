package layaair.game.IMarket;

import android.view.View;

/**
 * Stand-in for the game engine's plug-in interface (the engine can't be had in this build), with
 * the calls ZmNative makes. game_plugin_onDestory is the engine's own spelling.
 */
public interface IPlugin {
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy);

    public void game_plugin_set_option(String key, String value);

    public void game_plugin_init(int threadMode);

    public View game_plugin_get_view();

    public void game_plugin_onPause();

    public void game_plugin_onResume();

    public void game_plugin_onDestory();
}
