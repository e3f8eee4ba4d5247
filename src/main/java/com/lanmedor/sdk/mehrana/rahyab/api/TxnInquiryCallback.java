/*
 * Declares the outcomes of a transaction inquiry. Success returns the found transaction, including
 * requestId, amount and card fields. Failure returns a status plus terminal, merchant, reserve and
 * trace numbers. Initialization failure returns a status only.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

/**
 * Result of a transaction inquiry, handed over by SDKManager.CallbackReceiver.
 */
public interface TxnInquiryCallback {
    void onTxnInquirySucceed(String terminalNo, String merchantId, String merchantNameFa, String posSerial, String reserveNumber, String traceNumber, String rrn, String requestId, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    void onTxnInquiryInitializationFailed(int statusCode, String statusDescription);

    void onTxnInquiryFailed(int statusCode, String statusDescription, String terminalNo, String merchantId, String merchantNameFa, String posSerial, String reserveNumber, String traceNumber);
}
