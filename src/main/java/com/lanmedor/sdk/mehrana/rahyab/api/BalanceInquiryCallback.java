/*
 * Declares the four outcomes of a balance inquiry. Failure passes every success field, in the same
 * order, after a status code and description.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

/**
 * Result of a balance inquiry, handed over by SDKManager.CallbackReceiver.
 */
public interface BalanceInquiryCallback {
    /**
     * Failing before the inquiry starts yields a status only, with no transaction fields.
     */
    void onBalanceInquiryInitializationFailed(int statusCode, String statusDescription);

    void onBalanceInquirySucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan);

    void onBalanceInquiryFailed(int statusCode, String statusDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan);

    void onBalanceInquiryCancelled(String reserveNumber, String maskedPan);
}
