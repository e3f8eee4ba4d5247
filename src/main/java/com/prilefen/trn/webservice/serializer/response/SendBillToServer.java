/*
 * Holds the answer to a bill upload as Gson fills it from the JSON keys named in each
 * @SerializedName; callers read success and statusCode through getters, while message has no
 * getter and appears only in toString.
 */
package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit response of save bill. statusCode 408 is a bill already stored.
 */
public class SendBillToServer {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("message")
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "SendBillToServer{" +
                "success=" + success +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
