package com.prilefen.trn.webservice;

import com.prilefen.trn.webservice.serializer.request.GenerateQR;
import com.prilefen.trn.webservice.serializer.request.RefreshTokenRequestSerializer;
import com.prilefen.trn.webservice.serializer.response.CheckQrResponse;
import com.prilefen.trn.webservice.serializer.response.QRGenerateResult;
import com.prilefen.trn.webservice.serializer.response.RefreshTokenSerializerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * This interface contains QR payment requests of Third Party POS
 */
public interface ThirdPartyInterface {

    //request a QR code for the bill
    @POST("generateQr")
    Call<QRGenerateResult> POST_GENERATE_QR(@Header("key") String token,
                                            @Body GenerateQR data);

    /**
     * Same path and body as the refresh call in ApiInterface, resolved against the base URL of
     * whichever Retrofit instance creates this interface. The QR calls authenticate with a "key"
     * header.
     */
    @POST("login/refresh")
    Call<RefreshTokenSerializerResponse> REFRESH_TOKEN_REQUEST_CALL(@Body RefreshTokenRequestSerializer refreshTokenData);

    //check the status of a generated QR
    @GET("inquiry")
    Call<CheckQrResponse> GET_CHECK_QR(@Header("key") String token,
                                       @Query("token") String qrToken);
}
