/*
 * Checks the app's screens one at a time. StartActivity routes to consent or to the game by the
 * personInfo flag in the app's shared preferences, and PersonInfoActivity stores that flag.
 * MainActivity sets up its window, asks for permissions one prompt at a time, then starts the
 * engine. A stored permissionTime lets the game skip the prompts, and the splash dialog and the
 * engine log show how far start-up got. Statics are reset before each test, so one test's launch
 * does not carry into the next.
 */
package demo;

import static com.obvivex.analyticssdk.SdkTestSupport.lastParams;
import static com.obvivex.analyticssdk.SdkTestSupport.logged;
import static com.obvivex.analyticssdk.SdkTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvivex.analyticssdk.BaseSdk;
import com.obvivex.analyticssdk.SdkTestSupport;
import com.zm.streetdunk.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zm.nativelib.bridge.SystemBridge;
import zm.nativelib.bridge.ZmBridge;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void freshProcess() {
        SdkTestSupport.freshProcess();
    }

    private static SharedPreferences prefs() {
        // The preferences file named after the package, where the screens keep consent and
        // permission state.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.zm.streetdunk.android", Context.MODE_PRIVATE);
    }

    private static String nextScreen(android.app.Activity activity) {
        // The class of the next activity the screen asked for, or null when it asked for none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View screenContent(MainActivity game) {
        // The view the game put on screen: the first child of the content frame.
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * With no stored consent the launcher opens the consent screen, and with personInfo true it
     * opens the game. Both times it finishes, so it leaves no screen behind.
     */
    @Test
    public void launchOpensConsentUntilItIsStoredThenTheGame() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(PersonInfoActivity.class.getName(), nextScreen(first));
        assertTrue(first.isFinishing());

        prefs().edit().putBoolean("personInfo", true).commit();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(second));
        assertTrue(second.isFinishing());
    }

    /**
     * With the box unticked, agree only shows a tip: nothing is stored and no screen opens. Once
     * the box is ticked, agree stores personInfo, moves on to the game and finishes.
     */
    @Test
    public void agreeNeedsTheBoxTicked() {
        PersonInfoActivity screen = Robolectric.setupActivity(PersonInfoActivity.class);
        screen.findViewById(R.id.btn_agree).performClick();
        assertEquals(screen.getString(R.string.agree_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("personInfo"));
        assertNull(nextScreen(screen));

        ((CheckBox) screen.findViewById(R.id.chk_agree)).setChecked(true);
        screen.findViewById(R.id.btn_agree).performClick();
        assertTrue(prefs().getBoolean("personInfo", false));
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    /**
     * The first refusal shows a tip and keeps the screen open; a second tap right after closes it.
     */
    @Test
    public void refuseWarnsThenASecondTapWithinThreeSecondsCloses() {
        PersonInfoActivity screen = Robolectric.setupActivity(PersonInfoActivity.class);
        screen.findViewById(R.id.btn_refuse).performClick();
        assertEquals(screen.getString(R.string.refuse_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_refuse).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * LinkMovementMethod makes the policy text's link clickable, and its first link points to the
     * privacy page.
     */
    @Test
    public void policyTextCarriesAFollowableLink() {
        TextView policy = Robolectric.setupActivity(PersonInfoActivity.class).findViewById(R.id.txt_policy);
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        assertEquals("https://www.example/privacy.html", links[0].getURL());
    }

    /**
     * On create the game screen goes full screen with the bars hidden and the screen kept on,
     * shows the splash and sends the launch event. It then asks for each permission in its own
     * prompt, showing a hint before some of them. The engine starts only after the last answer,
     * even when every answer is a refusal.
     */
    @Test
    public void gameScreenAsksEachPermissionThenStartsTheEngine() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        int flags = game.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertTrue(MainActivity.mStartDialog.isShowing());
        assertEquals(1, sent("53").size());
        // The player's id is the SDK's device id.
        assertEquals(BaseSdk.getInformation(game).deviceId, MainActivity.m_strId);

        List<String> asked = new ArrayList<>();
        List<String> hinted = new ArrayList<>();
        Intent prompt;
        // Each answer makes the screen ask for the next permission, so the loop ends when no
        // prompt follows.
        while ((prompt = shadowOf(game).getNextStartedActivity()) != null) {
            assertFalse(MainActivity.initEngine);
            String[] permissions = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            assertEquals(1, permissions.length);
            asked.add(permissions[0]);
            AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
            // The latest dialog may be an older one already closed, so only a showing dialog
            // counts as a hint for this prompt.
            if (hint != null && hint.isShowing()) {
                hinted.add(permissions[0]);
            }
            // A refusal doesn't stop the sequence.
            GameLauncher.answerPermissions(game, prompt, PackageManager.PERMISSION_DENIED);
        }
        // Fourteen prompts in all, with wake lock first, and hints only before storage, phone
        // state and location.
        assertEquals(14, asked.size());
        assertEquals(Manifest.permission.WAKE_LOCK, asked.get(0));
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION), hinted);

        // assertSame checks the exact class, so the content must be a plain View. The engine was
        // given the standalone game URL and the localize option.
        assertSame(View.class, screenContent(game).getClass());
        List<String> engineLog = logged("GameEngine");
        assertTrue(engineLog.contains("game_plugin_set_option gameUrl=http://stand.alone.version/index.js"));
        assertTrue(engineLog.contains("game_plugin_set_option localize=true"));
        assertTrue(SystemBridge.getCanJsGameRun());
    }

    @Test
    public void gameStartsWithoutAskingWithinFortyEightHoursOfTheLastAsk() {
        // A permissionTime one hour back, in milliseconds as System.currentTimeMillis gives them,
        // counts as recent: no prompt is shown and the engine starts during setup.
        prefs().edit().putLong("permissionTime", System.currentTimeMillis() - 3600 * 1000L).commit();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(game).getNextStartedActivity());
        assertSame(View.class, screenContent(game).getClass());
        assertTrue(SystemBridge.getCanJsGameRun());
    }

    /**
     * The splash stays up after start until the game asks to hide it. The hide takes effect once
     * the main looper has run, so the test idles the looper before checking.
     */
    @Test
    public void gameHidesTheSplash() throws Exception {
        GameLauncher.startGame();
        assertTrue(MainActivity.mStartDialog.isShowing());
        ZmBridge.hideStartSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mStartDialog.isShowing());
    }

    /**
     * A second MainActivity brought to front finishes during create. Destroying it leaves the
     * running engine alone: no destroy reaches the engine and initEngine stays true.
     */
    @Test
    public void aCopyBroughtToFrontClosesAndLeavesTheRunningGameAlone() throws Exception {
        GameLauncher.startGame();
        ActivityController<MainActivity> copy = Robolectric.buildActivity(MainActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).create();
        assertTrue(copy.get().isFinishing());
        copy.destroy();
        assertFalse(logged("GameEngine").contains("game_plugin_onDestory"));
        assertTrue(MainActivity.initEngine);
    }

    @Test
    public void gameStartsAgainWhenReopenedAfterBackInTheSameProcess() throws Exception {
        // A fresh permissionTime lets the first screen start its engine without prompts before
        // that screen is torn down.
        prefs().edit().putLong("permissionTime", System.currentTimeMillis()).commit();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // The prompts hold the new engine back until after the screen resumes.
        prefs().edit().remove("permissionTime").commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent prompt;
        while ((prompt = shadowOf(again).getNextStartedActivity()) != null) {
            // Granting every prompt lets the new screen start its own engine.
            GameLauncher.answerPermissions(again, prompt, PackageManager.PERMISSION_GRANTED);
        }
        assertSame(View.class, screenContent(again).getClass());
        List<String> engineLog = logged("GameEngine");
        // The destroyed engine gets no more calls; a new one starts.
        assertEquals("game_plugin_set_runtime_proxy zm.nativelib.layaair.RuntimeProxy",
                engineLog.get(engineLog.indexOf("game_plugin_onDestory") + 1));
        // The game can still hide the new screen's splash.
        ZmBridge.hideStartSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mStartDialog.isShowing());
    }

    /**
     * Creating the game reports login event 4 with the player's id. Pausing sends event 55 once,
     * with a duration below 60. Stopping and destroying after that send no second event 55.
     */
    @Test
    public void resumeReportsLoginAndPauseTheTimeSinceItOnce() throws Exception {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(MainActivity.m_strId);
        assertEquals(MainActivity.m_strId, lastParams("4").getString("userName"));

        game.pause();
        assertEquals(1, sent("55").size());
        assertEquals(MainActivity.m_strId, lastParams("55").getString("userName"));
        assertTrue(lastParams("55").getInt("duration") < 60);

        game.stop().destroy();
        assertEquals(1, sent("55").size());
    }
}
