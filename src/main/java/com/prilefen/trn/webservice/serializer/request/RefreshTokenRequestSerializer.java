/*
 * Wraps one refresh token so Gson sends it as a JSON object with the single key refresh, the body
 * of the refresh-token calls in ApiInterface and ThirdPartyInterface.
 */
package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit request of refresh token
 */
public class RefreshTokenRequestSerializer {

    @Expose
    @SerializedName("refresh")
    private String refresh;

    public RefreshTokenRequestSerializer(String refresh) {
        this.refresh = refresh;
    }

    @Override
    public String toString() {
        return "RefreshTokenRequestSerializer{" +
                "refresh='" + refresh + '\'' +
                '}';
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
