package com.lanmedor.sdk.irankish.rahyab.api;

/**
 * Stand-in for the Iran Kish card payment SDK's callback (com.lanmedor.sdk.irankish.rahyab): the result of a
 * purchase, handed over by SDKManager.CallbackReceiver.
 */
public interface PaymentCallback {
    void onPaymentInitializationFailed(int statusCode, String statusDescription, String reserveNumber, String maskedPan, String panHash);

    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onPaymentFailed(int statusCode, String statusDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onPaymentCancelled(String reserveNumber, String maskedPan, String panHash);
}
