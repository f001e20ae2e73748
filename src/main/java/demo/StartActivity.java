/*
 * Routes each launch by the stored personInfo consent flag: to MainActivity when
 * PersonInfoActivity has set it, otherwise to the consent screen, and then finishes so it does not
 * stay in the back stack.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class StartActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = "personInfo";
        SharedPreferences defaultMap = getSharedPreferences("com.zm.streetdunk.android", Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install sees the consent screen.
        boolean bHasAgreed = defaultMap.getBoolean(key, false);
        Intent intent;
        if(bHasAgreed)
            intent = new Intent(this, MainActivity.class);
        else
            intent = new Intent(this, PersonInfoActivity.class);
        startActivity(intent);
        finish();
    }
}
