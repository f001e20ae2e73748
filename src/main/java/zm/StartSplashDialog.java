/*
 * A start dialog built from the StartDialog style and the start_dialog layout. It cannot be closed
 * by the back key or by touching outside. It stays on screen until the caller invokes
 * dismissSplash.
 */
package zm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zm.streetdunk.android.R;

public class StartSplashDialog extends Dialog{
  private Context mContext; 
  
  public StartSplashDialog(Context context) {
        super(context, R.style.StartDialog);
        mContext=context;
        this.setContentView(R.layout.start_dialog);

        // With cancelable off, the back key no longer closes the dialog, so only an explicit
        // dismiss removes it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false); //点击屏幕以外区域的时候，dialog不消失。		
        getWindow().setWindowAnimations(R.style.dialogAnimation);
	}

  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
  }
  
  public void showSplash() {
	  this.show();
	  Log.d("DDDDialog", "show dialog");
  }
  
  public void dismissSplash() {
	  this.dismiss();
  }
  
}
