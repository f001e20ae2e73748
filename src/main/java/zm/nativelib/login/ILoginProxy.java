package zm.nativelib.login;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Login backend contract. SystemBridge asks it what the game may know of the player.
 */
public interface ILoginProxy {

	public void login(Context context);

	public void onSignActivityResult(int requestCode, int resultCode, Intent data);

	public JSONObject getGameLoginInfo();

	public String getGameUserName();

	public String getGameUserAvatar();

	/**
	 * The game waits until this is true.
	 */
	public boolean getCanJsGameRun();
}
