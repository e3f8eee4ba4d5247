/*
 * Answer to login/refresh: TokenAuthenticator stores token as the new access token and retries
 * with it, and it replaces the stored refresh token only when refreshToken is not null.
 */
package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit response of refresh token
 */
public class RefreshTokenSerializerResponse {
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
