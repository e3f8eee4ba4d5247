package com.prilefen.trn.webservice;

import android.content.Context;

import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.webservice.serializer.request.RefreshTokenRequestSerializer;
import com.prilefen.trn.webservice.serializer.response.RefreshTokenSerializerResponse;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * On HTTP 401 gets a new token with the refresh token (key 6) through login/refresh, stores it
 * under key 1 and repeats the request once with it. Gives up (null) when there is no refresh
 * token, the refresh fails, or the repeated request is refused again.
 */
public class TokenAuthenticator implements Authenticator {

    private final Context context;

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        String refresh = SpHelper.getString(context, 6, null);
        if (response.priorResponse() != null || refresh == null) return null;
        // The refresh goes through a client without this authenticator, so a refused refresh
        // cannot call it again.
        retrofit2.Response<RefreshTokenSerializerResponse> refreshed = new ThirdPartyApiClient(ApiClient.BASE_URL)
                .getInterfaceService()
                .REFRESH_TOKEN_REQUEST_CALL(new RefreshTokenRequestSerializer(refresh))
                .execute();
        if (!refreshed.isSuccessful() || refreshed.body() == null || refreshed.body().getToken() == null)
            return null;
        SpHelper.setString(context, 1, refreshed.body().getToken());
        if (refreshed.body().getRefreshToken() != null)
            SpHelper.setString(context, 6, refreshed.body().getRefreshToken());
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + refreshed.body().getToken())
                .build();
    }
}
