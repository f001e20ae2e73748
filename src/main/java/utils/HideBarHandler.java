package utils;

import android.app.Activity;
import android.view.View;

public class HideBarHandler {
	/**
	 * Hides the status and navigation bars of the full-screen game. A swipe from the edge shows
	 * them for a moment, and they hide again by themselves.
	 */
	public static void hideSystemBar(Activity activity) {
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
