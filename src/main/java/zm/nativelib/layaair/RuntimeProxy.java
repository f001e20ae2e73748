package zm.nativelib.layaair;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The engine's way back into the app, handed to it by ZmNative.initLayaEngine with the activity
 * the game runs in.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private Activity mActivity = null;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
