/*
 * Declares the outcomes of a merchant info inquiry: success with merchant, terminal and device
 * details, or one of two failures reporting nothing beyond a status code and description.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

/**
 * Result of a merchant info inquiry, handed over by SDKManager.CallbackReceiver.
 */
public interface MerchantInfoInquiryCallback {
    void onMerchantInfoInquirySucceed(String merchantNameFa, String merchantNameEn, String terminalNo, String merchantId, String merchantPhone, String merchantAddress, String posSerial, String posModel, String merchantPostalCode, String bankName, String appVersion);

    void onMerchantInfoInquiryInitializationFailed(int statusCode, String statusDescription);

    void onMerchantInfoInquiryFailed(int statusCode, String statusDescription);
}
