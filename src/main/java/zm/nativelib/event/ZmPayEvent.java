/*
 * Payment event names for a payment request, a payment update and a payment record lookup.
 */
package zm.nativelib.event;

public interface ZmPayEvent {
    public static String NATIVE_PAY_ONREQUESTPAYMENT	= "native_pay_onRequestPayment";
    public static String NATIVE_PAY_ONPAYMENTUPDATED	= "native_pay_onPaymentUpdated";
    public static String NATIVE_PAY_ONGETPAYMENTRECORD	= "native_pay_onGetPaymentRecord";
    
}
