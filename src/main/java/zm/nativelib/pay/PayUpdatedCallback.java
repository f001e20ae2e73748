package zm.nativelib.pay;

/**
 * Told of each change in a payment's state.
 */
public interface PayUpdatedCallback {
    public void onPaymentUpdated(String skuId, int state);
}
