/* Stand-in for Razorpay's checkout SDK (a billing service): the answer a checkout gives to the activity that opened it. */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
