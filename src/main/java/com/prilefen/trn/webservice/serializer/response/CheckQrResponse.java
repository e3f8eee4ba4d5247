package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit response of a QR inquiry. result "0" is paid.
 */
public class CheckQrResponse {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("description")
    private String description;

    public String getResult() {
        return result;
    }

    public String getDescription() {
        return description;
    }
}
