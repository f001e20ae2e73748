/*
 * Implements the native SDK's login interface with no real account service. The user id is read
 * once from MainActivity.m_strId when the object is built. login() only sets the flag that
 * getCanJsGameRun reports. getGameLoginInfo packs that id into JSON and also sends a login event
 * to the analytics SDK.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvivex.analyticssdk.AnalyticsEvent;

import org.json.JSONException;
import org.json.JSONObject;

import zm.nativelib.login.ILoginProxy;
import zm.nativelib.utils.ZmDebugLog;

public class GameClassLogin implements ILoginProxy {

    private static final String LOG_TAG = "GameClassLogin";

    private Activity mMainActivity = null; // 可用于Context的使用，如startActivity

    private String mUserId = null;
    private String mToken = null;
    private String mNickName = null;
    private String mAvatar = null;

    private boolean canJsGameRun = false;




    public GameClassLogin(Activity activity) {
        mMainActivity = activity;

        // The id is copied once here, so later changes to MainActivity.m_strId are not seen by
        // this object.
        mUserId = MainActivity.m_strId;

        canJsGameRun = false;
    }

    private void debugReport(String s)
    {
        ZmDebugLog.d(LOG_TAG, s);
    }

    @Override
    public void login(Context context) {

        debugReport("login:" + System.currentTimeMillis());

        canJsGameRun = true;

    }

    @Override
    public void onSignActivityResult(int requestCode, int resultCode, Intent data) {
        debugReport("onSignActivityResult:requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], intent = [" + data + "]");
    }

    @Override
    public JSONObject getGameLoginInfo() {

        JSONObject data = new JSONObject();
        // Both userId and token carry mUserId. Each call to this method also reports a login to
        // analytics, so calling it twice records two logins.
        try {
            data.put("userId", mUserId);
            data.put("token", mUserId);
            data.put("isAndroid", 0);

            AnalyticsEvent.LoginInfo loginInfo = new AnalyticsEvent.LoginInfo();

            loginInfo.user.userName = mUserId;

            loginInfo.user.userType = "手机";


            AnalyticsEvent.onLogin(mMainActivity, loginInfo);



        } catch (JSONException e) {
            // On a JSONException, the fields already put stay in data, and data is still returned.
            e.printStackTrace();
        }

        return data;

    }

    @Override
    public String getGameUserName() {


        return mUserId != null?mNickName:null;
    }

    @Override
    public String getGameUserAvatar() {
        return mUserId != null?mAvatar:null;
    }

    @Override
    public boolean getCanJsGameRun() {
        return canJsGameRun;
    }

}
