/*
 * Hosts the game screen: it shows a splash, starts the BaseSdk analytics, waits for a device id,
 * then on API 23 and up asks for runtime permissions one at a time before starting the ZmNative
 * engine and its ad, stat, pay and login proxies. The device id, splash dialog and engine flag are
 * static, so any later instance of this activity shares them. The lifecycle callbacks forward
 * pause, resume and destroy to both libraries. They also report logins and logouts to the
 * analytics SDK, and m_bLogoutSent limits logouts to one report per login.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.obvivex.analyticssdk.AnalyticsEvent;
import com.obvivex.analyticssdk.BaseSdk;
import com.obvivex.analyticssdk.ObtainDeviceidCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import utils.HideBarHandler;
import utils.NativePackUtils;

import zm.StartSplashDialog;
import zm.nativelib.ZmNative;
import zm.nativelib.callback.ZmDialogCallback;

public class MainActivity extends Activity
{
	public static StartSplashDialog mStartDialog;
	public static String m_strId;
	public static String m_strAdDescribe;
	public static boolean initEngine;
	public GameClassAd mGameClassAd;
	public GameClassStat mGameClassStat;
	public GameClassPay mGameClassPay;
	public GameClassLogin mGameClassLogin;
	public boolean m_bLogoutSent;
	public static JSONObject m_Object;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// An intent with FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought
		// forward, so this copy closes at once instead of starting a second splash, SDK and
		// engine.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.d("MainActivity","onCreate: finish...");
			finish();
			return;
		}
		// The no-title feature must be requested before any content is attached to the window, so
		// these window settings come before the splash dialog is built.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mStartDialog = new StartSplashDialog(this);
		mStartDialog.showSplash();
		//初始化使用集客SDK
		BaseSdk.setDebug(true);
		BaseSdk.init(this);
		// The rest of startup runs only once the device id arrives, and it is posted to the UI
		// thread before it touches the activity.
		BaseSdk.getDeviceId(this, new ObtainDeviceidCallback() {
			@Override
			public void onReceived(final String deviceId) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						m_strId = deviceId;
						// Runtime permission requests exist only from API 23; older devices get
						// their permissions at install and go straight to login.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							applyForPermissions();
						} else {
							gameLogin();
						}
					}
				});
			}
		});

		HideBarHandler.hideSystemBar(this);
		// The previous default handler is captured so that every other uncaught exception still
		// reaches it.
		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 忽略 FinalizerWatchdogDaemon 的超时异常，其余交给默认处理
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				if (!(thread.getName().equals("FinalizerWatchdogDaemon")
						&& e instanceof TimeoutException)) {

					defaultHandler.uncaughtException(thread, e);
				}
			}
		});
	}

	/**
	 * Filled by applyForPermissions with the permissions not yet granted; only its size is read,
	 * to decide whether to start the request chain.
	 */
	public List<String> mPermissionList = new ArrayList<>();
	/**
	 * Name of the SharedPreferences file that holds the time of the last permission check.
	 */
	String mPackName = "com.zm.streetdunk.android";

	private void applyForPermissions(){
		String[] permissions = {
				Manifest.permission.WAKE_LOCK,
				Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.MODIFY_AUDIO_SETTINGS,
				Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.VIBRATE,
				Manifest.permission.REQUEST_INSTALL_PACKAGES,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.GET_TASKS,
		};
		// Cleared so that, when the 48-hour window has not passed, the list stays empty and
		// startup goes straight to gameLogin.
		mPermissionList.clear();
		String key = "permissionTime";
		SharedPreferences defaultMap = getSharedPreferences(mPackName, Context.MODE_PRIVATE);
		long permissionTime = defaultMap.getLong(key, 0L);
		long nowTime = System.currentTimeMillis();
		// 48 * 60 * 60 * 1000 is 172,800,000 ms, which fits in an int; with the stored default of
		// 0, the first launch always passes this test.
		if(nowTime - permissionTime > 48 * 60 * 60 * 1000){//如果跟上次权限申请超过48小时就再次申请所有权限
			for (int i = 0; i < permissions.length; i++) {
				if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
					mPermissionList.add(permissions[i]);
				}
			}
			// The time is stored whenever the window has passed, even if nothing was missing,
			// which restarts the 48-hour wait.
			SharedPreferences.Editor editor = defaultMap.edit();
			editor.putLong(key, System.currentTimeMillis());
			editor.commit();
		}
		if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
			// Only one permission is sent here; onRequestPermissionsResult then advances
			// m_nPermissionCounter and asks for the next, so the whole array is requested in order
			// through that callback, always with request code 100.
			ActivityCompat.requestPermissions(this,  new String[]{permissions[m_nPermissionCounter]}, 100);
		}else{
			//无需申请权限，直接登录
			gameLogin();
		}
	}

	/**
	 * m_nHintId selects the next explanation dialog, and m_nPermissionCounter is the array index
	 * of the request last sent.
	 */
	public int m_nHintId = 0;
	public int m_nPermissionCounter = 0;
	AlertDialog mPermissionDialog;
	/**
	 * Hint 0 explains photo album access for an avatar, 1 device information for keeping save
	 * records, and 2 location for matching nearby players; any other id shows nothing. The dialog
	 * is kept in mPermissionDialog so the permission result can dismiss it.
	 */
	public void displayPermissionAlert(int nHintId){
		if(nHintId==2)
			mPermissionDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setMessage("获取设备位置权限以方便您能快速的匹配与您相近的玩家")
					.create();
		else if(nHintId==0)
			mPermissionDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setMessage("获取您的相册权限可以方便您使用自己的头像")
					.create();
		else if(nHintId==1)
			mPermissionDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setMessage("获取您的设备信息权限是为了能够保存您的游玩记录，防止存档丢失")
					.create();
		else
			return;
		// Gravity is set on the window attributes after create and before show, so it applies when
		// the dialog first appears.
		mPermissionDialog.getWindow().getAttributes().gravity= Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		mPermissionDialog.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The SDK is told about every result, whatever the request code.
		BaseSdk.onRequestPermissionsResult(this,requestCode);
		if(mPermissionDialog!=null && mPermissionDialog.isShowing())
			mPermissionDialog.dismiss();
		// The counter advances whatever the user answered, so a denial does not stop the chain.
		m_nPermissionCounter ++;
		// This array must keep the same order as the one in applyForPermissions, because both are
		// indexed by m_nPermissionCounter.
		String[] permissions2 = {
				Manifest.permission.WAKE_LOCK,
				Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.MODIFY_AUDIO_SETTINGS,
				Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.VIBRATE,
				Manifest.permission.REQUEST_INSTALL_PACKAGES,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.GET_TASKS,
		};
		if(m_nPermissionCounter < permissions2.length) {
			String permission = permissions2[m_nPermissionCounter];
			// Hint ids follow array order: READ_EXTERNAL_STORAGE at index 4 gets hint 0,
			// READ_PHONE_STATE at 8 gets hint 1 and ACCESS_FINE_LOCATION at 11 gets hint 2,
			// matching the texts in displayPermissionAlert. Reordering the array would pair the
			// wrong text, and m_nHintId < 3 prevents a fourth dialog.
			if ((permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
					||permission.equals(Manifest.permission.READ_PHONE_STATE)
					||permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
					&& m_nHintId < 3) {
				displayPermissionAlert(m_nHintId);
				m_nHintId++;
			}
			ActivityCompat.requestPermissions(this, new String[]{permission}, 100);
		}else{//所有权限都申请完了
			// Reached when the counter reaches 14, after the result for the last entry at index
			// 13.
			gameLogin();
		}
	}

	private void gameLogin() {
		initZmNativelib();
	}

	private void initZmNativelib() {
		// initEngine is static, so the library and engine start once while a game screen lives;
		// onDestroy clears it. The proxies below are rebuilt on every call for the current activity.
		if (!initEngine) {
			initEngine = true;
			ZmNative.initLib(this);
			ZmNative.logEnable(true);
			// The engine hides the splash through this callback; because mStartDialog is static,
			// it reaches the splash made by the latest onCreate.
			ZmNative.setStartSplashHideCallback(new ZmDialogCallback() {
				@Override
				public void hide() {
					mStartDialog.dismissSplash();
				}
			});
			initEngine();
		}
		mGameClassAd = new GameClassAd(this);
		ZmNative.setAdProxy(mGameClassAd);
		mGameClassStat = new GameClassStat(this);
		ZmNative.setStatProxy(mGameClassStat);
		mGameClassPay = new GameClassPay(this);
		ZmNative.setPayProxy(mGameClassPay);
		mGameClassLogin = new GameClassLogin(this);
		ZmNative.setLoginProxy(mGameClassLogin);
		// Login starts only after all four proxies are registered with ZmNative.
		mGameClassLogin.login(this);
		ZmNative.logEnable(true);

	}
	private void initEngine() {
		// Passes the localisation value and start-script path that NativePackUtils reads from this
		// context.
		ZmNative.initLayaEngine(this, NativePackUtils.getGameLocalize(this), NativePackUtils.getGameStartJsPath(this));
	}

	@Override
	protected void onPause() {
		// Logout is reported on pause and login on resume, so sessions track foreground time.
		onLogout(this);
        super.onPause();
		BaseSdk.onPause(this);
		ZmNative.onPause();
	}

	@Override
	protected void onResume() {
        super.onResume();
        HideBarHandler.hideSystemBar(this);
		BaseSdk.onResume(this);
		ZmNative.onResume();
		// On first launch, resume runs before the device id arrives, so this check avoids
		// reporting a login with an empty id.
		if(m_strId!=null && m_strId.length()!=0)
			onLogin(this);
	}



	@Override
	protected void onDestroy() {
		// A copy that finished in onCreate leaves the running game and its session alone.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			super.onDestroy();
			return;
		}
		onLogout(this);
        super.onDestroy();
        ZmNative.onDestroy();
		// Cleared after ZmNative.onDestroy so that the next instance starts the library and engine
		// again.
		initEngine = false;
		}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

	//集客SDK用户统计功能参数接口
	public void onLogin(Activity activity) {

			// Clearing the flag lets the next pause or destroy report a logout again.
			m_bLogoutSent = false;
			AnalyticsEvent.LoginInfo info = new AnalyticsEvent.LoginInfo();
			info.user.userName = m_strId;
			info.user.userType = "CellPhone"; // 用户类型
			AnalyticsEvent.onLogin(activity, info);
	}

	public  void onLogout(Activity activity) {
		// Nothing is reported before the device id arrives, as on resume, nor a second time
		// before the next login, as when destroy follows pause.
		if (m_strId == null || m_strId.length() == 0 || m_bLogoutSent)
			return;
		m_bLogoutSent = true;
		AnalyticsEvent.LoginInfo info = new AnalyticsEvent.LoginInfo();
		info.user.userName = m_strId;
		info.user.userType = "CellPhone";

		AnalyticsEvent.logout(activity,info);
	}
}
