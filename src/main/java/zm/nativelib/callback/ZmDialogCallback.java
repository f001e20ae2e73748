/*
 * Splash or dialog listener; ZmBridge.hideStartSplash calls hide on the UI thread.
 */
package zm.nativelib.callback;

public class ZmDialogCallback {
    public void show() {

    }

    public void hide() {
    }

}
