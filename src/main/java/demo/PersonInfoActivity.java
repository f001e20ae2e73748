/*
 * Consent screen for personal information: the user must tick the agree box and press agree, which
 * stores the personInfo flag in SharedPreferences and opens MainActivity. StartActivity reads that
 * flag on later launches and skips this screen. Refusing takes two presses within three seconds;
 * the first press only shows a tip.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zm.streetdunk.android.R;

public class PersonInfoActivity extends Activity {

    private CheckBox mChkAgree;
    private ImageButton mBtnAgree;
    private long mTouchTime = 0;
    private Toast mToast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_info_activity);

        mChkAgree = findViewById(R.id.chk_agree);
        mBtnAgree = findViewById(R.id.btn_agree);
        TextView ptvPolicy = findViewById(R.id.txt_policy);
        ptvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public void BtnRefuseClick(View view) {
        // The first press, or any press more than 3000 ms after the last tip, shows the tip and
        // restarts the timer; a second press within 3000 ms closes the screen. Because mTouchTime
        // starts at 0, the very first press always gives the tip.
        if (System.currentTimeMillis() - mTouchTime > 3000) {
            ShowToast(R.string.refuse_tip, Toast.LENGTH_LONG);
            mTouchTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public void BtnAgreeClick(View view) {
        if(mChkAgree.isChecked()) {
            String key = "personInfo";
            SharedPreferences defaultMap = getSharedPreferences("com.zm.streetdunk.android", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = defaultMap.edit();
            editor.putBoolean(key, true);
            // commit writes synchronously, so the flag is stored before MainActivity starts and
            // before this screen finishes.
            editor.commit();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            ShowToast(R.string.agree_tip, Toast.LENGTH_LONG);
        }
    }

    private void ShowToast(int msgId, int length)
    {
        // The previous toast is cancelled so that repeated presses do not queue toasts one after
        // another.
        if (mToast != null)
            mToast.cancel();
        mToast = Toast.makeText(this, msgId, length);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
