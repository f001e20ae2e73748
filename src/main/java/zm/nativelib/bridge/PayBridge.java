/*
 * Static entry points the game calls for in-app payment. Each method posts its work to the main
 * thread, calls PayManager's current proxy, and turns the proxy callbacks into events. These are
 * sent through ZmBridge.callZMNativeCenter under the "NativePay" domain. Results therefore reach
 * the game later as native_pay_* events, never as return values. getDetails registers no callback
 * here.
 */
package zm.nativelib.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import zm.nativelib.pay.PayBridgeCallback;
import zm.nativelib.pay.PayManager;
import zm.nativelib.pay.PayUpdatedCallback;
import zm.nativelib.utils.ZmDebugLog;

public class PayBridge {

    private static final String LOG_TAG = "PayBridge";

    private static final String PAY_DOMAIN = "NativePay";
    
    public static Activity mMainActivity = null;
    
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Every pay event goes out through this single helper, so the domain is set in one place.
     */
    public static void payEvent(String eventName, final JSONObject jsonObject) {
        ZmBridge.callZMNativeCenter(PAY_DOMAIN, eventName, jsonObject);
    }


    public static void addPaymentUpdatedListener() {
        ZmDebugLog.d(LOG_TAG, "addPaymentUpdatedListener");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Each payment update becomes a native_pay_onPaymentUpdated event. For example,
                // skuId "gem_10" with state 1 sends skuId "gem_10" and state 1.
                PayManager.getInstance().getProxy().addPaymentUpdatedListener(new PayUpdatedCallback() {
                    @Override
                    public void onPaymentUpdated(String skuId, int state) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("skuId", skuId);
                            json.put("state", state);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PayBridge.payEvent("native_pay_onPaymentUpdated", json);
                    }
                });
            }
        });
    }

    public static void getDetails(final String skuIds) {
        ZmDebugLog.d(LOG_TAG, "getDetails skuIds:" + skuIds);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The skuIds string is passed to the proxy unchanged, with no parsing or splitting
                // here.
                PayManager.getInstance().getProxy().querySkuDetails(skuIds);
            }
        });
    }

    public static void getPaymentRecord() {
        ZmDebugLog.d(LOG_TAG, "getPaymentRecord");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // recordList is stored as a string under "records", so the game receives one
                // string field rather than a parsed list.
                PayManager.getInstance().getProxy().getPurchases(new PayBridgeCallback() {
                    @Override
                    public void onGetPaymentRecord(String recordList) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("records", recordList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PayBridge.payEvent("native_pay_onGetPaymentRecord", json);
                    }
                });
            }
        });
    }
    
    public static void requestPayment(final String skuId) {
        ZmDebugLog.d(LOG_TAG, "requestPayment skuId:" + skuId);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback's two ints are sent as "code" and "state". A JSONException from put
                // is only printed, and the event is still sent.
                PayManager.getInstance().getProxy().purchase(skuId, new PayBridgeCallback() {
                    @Override
                    public void onRequestPayment(int errCode, int errState) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("code", errCode);
                            json.put("state", errState);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PayBridge.payEvent("native_pay_onRequestPayment", json);
                    }
                });
            }
        });
    }

}
