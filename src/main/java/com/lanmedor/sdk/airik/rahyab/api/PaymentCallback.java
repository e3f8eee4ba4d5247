/*
 * Declares the four outcomes of a purchase. Success and failure carry the same terminal,
 * transaction and card fields, and failure puts a status code and description first.
 * Initialization failure and cancellation carry only the reserve number, masked PAN and PAN hash,
 * and initialization failure also gives a status.
 */
package com.lanmedor.sdk.airik.rahyab.api;

/**
 * Result of a purchase, handed over by SDKManager.CallbackReceiver.
 */
public interface PaymentCallback {
    void onPaymentInitializationFailed(int statusCode, String statusDescription, String reserveNumber, String maskedPan, String panHash);

    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onPaymentFailed(int statusCode, String statusDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onPaymentCancelled(String reserveNumber, String maskedPan, String panHash);
}
