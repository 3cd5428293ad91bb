/*
 * Stand-in for Razorpay's checkout SDK (a billing service, not rebuilt). open() takes no payment:
 * it answers unpaid, calling the activity's onPaymentError on the main thread when the activity
 * is a PaymentResultListener, as the real checkout answers the activity that opened it.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static final int PAYMENT_CANCELED = 0;

    /** How a checkout is answered. */
    public interface Gateway {
        void pay(Activity activity, JSONObject options, PaymentResultListener listener);
    }

    /** Unpaid: the payment is reported as not made. */
    public static Gateway gateway = (activity, options, listener) ->
            listener.onPaymentError(PAYMENT_CANCELED, "{\"error\":{\"description\":\"Payment not completed\"}}");

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (keyId == null || !(activity instanceof PaymentResultListener)) return;
        PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> gateway.pay(activity, options, listener));
    }
}
