/*
 * Declares the four outcomes of approving a purchase. Each one carries the reserve number. Only
 * success carries the full terminal and transaction record.
 */
package com.lanmedor.sdk.airik.rahyab.api;

/**
 * Result of the verification (approve) of a purchase, handed over by SDKManager.CallbackReceiver.
 */
public interface ApproveCallback {
    void onApproveInitializationFailed(int statusCode, String statusDescription, String reserveNumber, String maskedPan, String panHash);

    void onApproveSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);

    /**
     * Gives status, trace number and rrn, but no masked PAN or PAN hash, unlike the failure before
     * initialization.
     */
    void onApproveFailed(int statusCode, String statusDescription, String reserveNumber, String traceNumber, String rrn);

    void onApproveCancelled(String reserveNumber);
}
