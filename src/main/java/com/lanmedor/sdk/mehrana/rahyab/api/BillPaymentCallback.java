/*
 * Declares the four outcomes of paying a bill. Initialization failure and cancellation identify
 * the bill by bill id and payment id. Success and failure give the bill id with a reserve number
 * and the full transaction record, and failure adds a status first.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

/**
 * Result of a bill payment, handed over by SDKManager.CallbackReceiver.
 */
public interface BillPaymentCallback {
    void onPaymentInitializationFailed(int statusCode, String statusDescription, String billId, String paymentId, String maskedPan, String panHash);

    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String billId, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onPaymentFailed(int statusCode, String statusDescription, String terminalNo, String merchantId, String posSerial, String billId, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onPaymentCancelled(String billId, String paymentId, String maskedPan, String panHash);
}
