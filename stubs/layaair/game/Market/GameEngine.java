package layaair.game.Market;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Stand-in for the JavaScript game engine, which this build can't have. It runs no game: it keeps
 * the runtime proxy and options it is given, logs every call under "GameEngine", and returns one
 * plain View as the game's screen.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";

    private final View mView;
    private IPluginRuntimeProxy mProxy = null;
    private final Map<String, String> mOptions = new HashMap<>();

    public GameEngine(Context context) {
        mView = new View(context);
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
        Log.i(TAG, "game_plugin_set_runtime_proxy " + proxy.getClass().getName());
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
        Log.i(TAG, "game_plugin_set_option " + key + "=" + value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "game_plugin_init " + threadMode + " " + mOptions);
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "game_plugin_onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "game_plugin_onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "game_plugin_onDestory");
    }
}
