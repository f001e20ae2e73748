package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obvivex.analyticssdk.SdkTestSupport;
import com.zm.streetdunk.android.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, the Android host here, as a first-time user would: StartActivity
 * is launched as Android's launcher does, each activity the app asks for is started, the consent
 * box is ticked and agree tapped, and each permission prompt is allowed, until the game screen
 * shows the engine's view. The app's log goes to the console. Run: mvn test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity game = startGame();
        System.out.println("On screen: " + game.getLocalClassName() + " showing "
                + ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)
                + ", splash shown " + MainActivity.mStartDialog.isShowing() + ", device id " + MainActivity.m_strId);
    }

    /**
     * Launches the app in a fresh process and plays the user's part until no activity asks for
     * another; returns the game screen.
     */
    public static MainActivity startGame() throws Exception {
        SdkTestSupport.freshProcess();
        Activity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zm.streetdunk.android", StartActivity.class.getName()));
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                answerPermissions(activity, next, PackageManager.PERMISSION_GRANTED);
                continue;
            }
            activity = start(next);
            if (activity instanceof PersonInfoActivity) {
                ((CheckBox) activity.findViewById(R.id.chk_agree)).setChecked(true);
                activity.findViewById(R.id.btn_agree).performClick();
            }
        }
        return (MainActivity) activity;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Gives the answer of Android's permission prompt to the activity that asked.
     */
    public static void answerPermissions(Activity activity, Intent prompt, int answer) {
        String[] permissions = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, answer);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
}
