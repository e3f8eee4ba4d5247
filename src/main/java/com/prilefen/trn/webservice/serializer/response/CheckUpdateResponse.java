package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit response of the last application version
 */
public class CheckUpdateResponse {
    @Expose
    @SerializedName("versionCode")
    private int versionCode;
    @Expose
    @SerializedName("url")
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
