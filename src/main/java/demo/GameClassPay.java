/*
 * Implements the native SDK's payment interface with no billing backend. purchase checks the
 * READ_PHONE_STATE permission and, when it is granted, answers the callback at once. getPurchases
 * returns an empty record, and querySkuDetails only logs. The permission check and the alert
 * dialog use whichever activity the constructor or init set last.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import zm.nativelib.pay.IPayProxy;
import zm.nativelib.pay.PayBridgeCallback;
import zm.nativelib.pay.PayUpdatedCallback;
import zm.nativelib.utils.ZmDebugLog;

public class GameClassPay implements IPayProxy {

    private static final String LOG_TAG = "GameClassPay";

    private Activity mMainActivity = null; // 可用于Context的使用，如startActivity

    private PayBridgeCallback payBridgeCallback = null;

    private PayUpdatedCallback payUpdatedCallback = null;

    @Override
    public void addPaymentUpdatedListener(PayUpdatedCallback updatedListener) {

        // Only one listener is kept; a second call replaces the first.
        payUpdatedCallback = updatedListener;

    }






    @Override
    public void querySkuDetails(String skuList) {

        ZmDebugLog.d(LOG_TAG, "skuIds: " + skuList);


    }

    @Override
    public void getPurchases(PayBridgeCallback payCallback) {

        // Answers synchronously, on the caller's thread, with an empty record string.
        payCallback.onGetPaymentRecord("");

    }

    private boolean mEnablePayment = false;


    //here is examples to support pay module for native SDK/////////////////////////////////////////////////////////
    public GameClassPay(Activity activity) {

        mMainActivity = activity;
    }

    /**
     * Replaces the activity given to the constructor; later dialogs and permission checks use this
     * one.
     */
    public void init(Activity activity)
    {
        mMainActivity = activity;
    }

    public void showAlertDialog() {

        new AlertDialog.Builder(mMainActivity).setMessage("由于相关权限已被禁用，无法使用支付功能!").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    private int m_nAmount = 0;
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void purchase(String params, PayBridgeCallback payCallback) {

        // Payment needs READ_PHONE_STATE; tell the user when it is not granted.
        boolean grant = (ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        if(!grant){

            // On this path payCallback is never called, so the caller gets no result for the
            // purchase.
            showAlertDialog();
            return;
        }

        // There is no billing service in this build, so every purchase is answered unpaid.
        payCallback.onRequestPayment(-1, 0);

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public void queryPaySupport() {

    }
}
