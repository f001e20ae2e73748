/*
 * Static wrappers around android.util.Log that emit only after setEnable(true); the one-argument
 * forms use the shared zm_log tag.
 */
package zm.nativelib.utils;

import android.util.Log;

public class ZmDebugLog {

	public static final String TAG = "zm_log";
	/**
	 * Starts false, so every call is silent until enabled; being public, it can also be set
	 * directly.
	 */
	public static boolean logState = false;

	public static void setEnable(boolean enabled) {
		logState = enabled;
	}

	public static void i(String msg) {
		if (logState)
			Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (logState)
			Log.i(tag, msg);
	}

	public static void d(String msg) {
		if (logState)
			Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		if (logState)
			Log.d(tag, msg);
	}

	public static void e(String msg) {
		// Error messages get a " :" prefix before the text.
		if (logState)
			Log.e(TAG, " :" + msg);
	}

	public static void e(String tag, String msg) {
		if (logState)
			Log.e(tag, " :" + msg);
	}

}
