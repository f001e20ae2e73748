/*
 * Vibrates the device through the main activity's vibrator service: 15 ms for a short pulse and
 * 400 ms for a long one. mMainActivity must be set before either call.
 */
package zm.nativelib.bridge;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class DeviceBridge {
    public static Activity mMainActivity = null;

    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(15);
    }

    public static void vibrateLong() {
        Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(400);
    }
}
