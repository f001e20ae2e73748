package layaair.game.IMarket;

/**
 * Stand-in for the game engine's runtime proxy type: the app's way back in, handed to the engine
 * through IPlugin.game_plugin_set_runtime_proxy. The stand-in engine calls nothing on it.
 */
public interface IPluginRuntimeProxy {
}
