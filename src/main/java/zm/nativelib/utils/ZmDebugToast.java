/*
 * Shows short toasts only after setEnable(true); otherwise showToast returns without touching the
 * context.
 */
package zm.nativelib.utils;

import android.content.Context;
import android.widget.Toast;

public class ZmDebugToast {

	private static boolean isDebug = false;

	public static void setEnable(boolean enabled) {
		isDebug = enabled;
	}

	public static void showToast(Context context, String msg) {
		if (isDebug) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
}
