package com.lanmedor.sdk.sep.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

/**
 * Stand-in for the SEP card payment SDK (com.lanmedor.sdk.sep.rahyab), whose library is not in the
 * repository; modelled on the committed mehrana SDKManager. purchase starts the payment app
 * (com.lanmedor.sep); its result broadcast reaches the manifest-registered CallbackReceiver, which hands it
 * to the PaymentCallback.
 */
public class SDKManager {
    private static final String SDK_PACKAGE = "com.lanmedor.sdk.sep.rahyab";

    public static void purchase(Context context, String externalInvoiceReserveNumber, String purchaseAmount, PaymentCallback paymentCallback) {
        CallbackReceiver.paymentCallback = paymentCallback;

        Intent intent = new Intent();
        // Payment app package: the SDK package without ".sdk" and ".rahyab"
        String packageName = SDK_PACKAGE.replace(".sdk", "").replace(".rahyab", "");
        intent.setComponent(new ComponentName(packageName, packageName + ".activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", purchaseAmount);
        intent.putExtra("txnType", 1);
        intent.putExtra("externalInvoiceReserveNumber", externalInvoiceReserveNumber);
        intent.putExtra("externalAppPackageName", SDK_PACKAGE);

        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.",
                    externalInvoiceReserveNumber, "", "");
        }
    }

    /**
     * Receives the payment app's result broadcasts (actions SDK_PACKAGE + ".onPayment*").
     */
    public static class CallbackReceiver extends BroadcastReceiver {
        protected static PaymentCallback paymentCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (paymentCallback == null) return;
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            String terminalNo = extras.getString("terminalNo", "");
            String merchantId = extras.getString("merchantId", "");
            String posSerial = extras.getString("posSerial", "");
            String reserveNumber = extras.getString("reserveNumber", "");
            String traceNumber = extras.getString("traceNumber", "");
            String rrn = extras.getString("rrn", "");
            String ref = extras.getString("ref", "");
            String amount = extras.getString("amount", "");
            String txnDate = extras.getString("txnDate", "");
            String txnTime = extras.getString("txnTime", "");
            String maskedPan = extras.getString("maskedPan", "");
            String panHash = extras.getString("panHash", "");
            int errorCode = extras.getInt("errorCode", 0);
            String errorDescription = extras.getString("errorDescription", "");

            String action = intent.getAction();
            if (Objects.equals(action, SDK_PACKAGE + ".onPaymentSucceed")) {
                paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, reserveNumber,
                        traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
            } else if (Objects.equals(action, SDK_PACKAGE + ".onPaymentInitializationFailed")) {
                paymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
            } else if (Objects.equals(action, SDK_PACKAGE + ".onPaymentFailed")) {
                paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId,
                        posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
            } else if (Objects.equals(action, SDK_PACKAGE + ".onPaymentCancelled")) {
                paymentCallback.onPaymentCancelled(reserveNumber, maskedPan, panHash);
            }
        }
    }
}
