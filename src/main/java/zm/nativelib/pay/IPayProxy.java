package zm.nativelib.pay;

/**
 * Payment backend contract. PayBridge calls it on the main looper, and results come back only
 * through the callbacks, which become "NativePay" events for the game.
 */
public interface IPayProxy {

	public void addPaymentUpdatedListener(PayUpdatedCallback updatedListener);

	public void querySkuDetails(String skuList);

	public void getPurchases(PayBridgeCallback payCallback);

	public void purchase(String params, PayBridgeCallback payCallback);

	public void onResume();

	public void onPause();

	public void onDestroy();
}
