/*
 * Answer to a QR generation request: ScanQrPaymentFragment draws qrCodeValue as the QR image,
 * treats a null or empty value as failure, and later sends token to the payment check.
 */
package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit response of QR generation.
 */
public class QRGenerateResult {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("qrCodeValue")
    private String qrCodeValue;
    @Expose
    @SerializedName("token")
    private String token;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getQrCodeValue() {
        return qrCodeValue;
    }

    public String getToken() {
        return token;
    }
}
