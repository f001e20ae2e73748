package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the game engine's native bridge, which this build can't have. RunJS would run the
 * script in the game; here it writes the script to the log under "ConchJNI", so that what reaches
 * the game can be seen.
 */
public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
