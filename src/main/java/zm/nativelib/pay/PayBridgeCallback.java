package zm.nativelib.pay;

/**
 * Both methods do nothing unless a subclass overrides them.
 */
public class PayBridgeCallback {
    public void onGetPaymentRecord(String recordList) {

    }

    public void onRequestPayment(int errCode, int errState) {

    }

}
