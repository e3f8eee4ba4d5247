package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit request of sending an OTP to a customer
 */
public class SendOtpRequest {
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public SendOtpRequest(String mobile) {
        this.mobile = mobile;
    }
}
