/*
 * Declares the backend endpoints as a Retrofit service that ApiClient instantiates; each method
 * returns an unexecuted Call that the caller runs with execute or enqueue. Paths have no leading
 * slash, so they resolve under the base URL's path, and each {name} is filled from an @Path
 * argument that Retrofit URL-encodes. Authenticated calls take the whole Authorization header
 * value as an argument, while login and refresh send none. Gson from ApiClient writes bodies and
 * reads replies, except where Void or ResponseBody is declared.
 */
package com.prilefen.trn.webservice;

import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.webservice.serializer.request.AddNewCustomerSerializer;
import com.prilefen.trn.webservice.serializer.request.LoginRequestSerializer;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;
import com.prilefen.trn.webservice.serializer.request.RefreshTokenRequestSerializer;
import com.prilefen.trn.webservice.serializer.request.SendFactorToServer;
import com.prilefen.trn.webservice.serializer.request.SendOtpRequest;
import com.prilefen.trn.webservice.serializer.request.loyalty.Customer;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;
import com.prilefen.trn.webservice.serializer.response.CheckUpdateResponse;
import com.prilefen.trn.webservice.serializer.response.FactorConfirmResponseSerializer;
import com.prilefen.trn.webservice.serializer.response.RefreshTokenSerializerResponse;
import com.prilefen.trn.webservice.serializer.response.SendBillToServer;
import com.prilefen.trn.webservice.serializer.response.TransactionHistory;
import com.prilefen.trn.webservice.serializer.response.login.LoginResponseSerializer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * This interface contains all GET and POST requests of app
 */
public interface ApiInterface {

    // retrieve last application version
    @GET("resources/update/update-loyalty.json")
    Call<CheckUpdateResponse> GET_UPDATE_STATUS_CALL();

    /**
     * Credentials travel in the JSON body from LoginRequestSerializer; with no Authorization
     * header this call needs no stored token.
     */
    @POST("login")
    Call<LoginResponseSerializer> LOGIN_REQUEST_CALL(@Body LoginRequestSerializer loginData);

    /**
     * Sends the refresh token wrapped under the key refresh and parses the new tokens into
     * RefreshTokenSerializerResponse, again with no Authorization header.
     */
    @POST("login/refresh")
    Call<RefreshTokenSerializerResponse> REFRESH_TOKEN_REQUEST_CALL(@Body RefreshTokenRequestSerializer refreshTokenData);

    //retrieve information of loyalty user
    @GET("customer/{bid}/customer={mobile}")
    Call<CustomerInfo> GET_CUSTOMER_INFO_CALL(@Header("Authorization") String token,
                                              @Path("bid") int branchId,
                                              @Path("mobile") String mobile);

    //save information of loyalty user
    @POST("customer/{bid}")
    Call<CustomerInfo> POST_CUSTOMER_INFO_CALL(@Header("Authorization") String token,
                                               @Path("bid") int branchId,
                                               @Body AddNewCustomerSerializer newCustomerData);

    //retrieve transaction history of loyalty user
    @GET("report/{bid}/bill/customer={customerID}")
    Call<TransactionHistory> GET_CUSTOMER_TRANSACTION_HISTORY(@Header("Authorization") String token,
                                                              @Path("bid") int branchID,
                                                              @Path("customerID") long customerID,
                                                              @Query("from") String startDate,
                                                              @Query("to") String endDate,
                                                              @Query("page") int page,
                                                              @Query("count") int count);

    //PING API
    @GET("ping")
    Call<Void> GET_PING_CALL(@Header("Authorization") String token);

    /**
     * Branch id, customer string and OTP code each fill one path segment; Retrofit escapes a slash
     * inside a value rather than letting it add a segment.
     */
    @GET("customer/{bid}/{customer}/{otp}")
    Call<CustomerInfo> GET_CUSTOMER_OTP(@Header("Authorization") String token,
                                        @Path("bid") int branchId,
                                        @Path("customer") String customerId,
                                        @Path("otp") String otpCode);

    /**
     * Unlike the other customer calls, no branch id is in the path; everything but the token goes
     * in the SendOtpRequest body, and the reply is parsed as CustomerInfo.
     */
    @POST("customer/send-otp")
    Call<CustomerInfo> POST_SEND_CUSTOMER_OTP(@Header("Authorization") String token,
                                              @Body SendOtpRequest request);

    /**
     * Here the customer id is a long, while GET_CUSTOMER_OTP takes the customer as a string; Gson
     * leaves null fields of the Customer body out by default.
     */
    @PATCH("customer/{bid}/{id}")
    Call<CustomerInfo> PATCH_EDIT_CUSTOMER_CALL(@Header("Authorization") String token,
                                                @Path("bid") int branchId,
                                                @Path("id") long customerId,
                                                @Body Customer customerInfo);

    //send confirmation of payments made for an order
    @PUT("order/{id}/pay")
    Call<FactorConfirmResponseSerializer> SEND_FACTOR_CONFIRMATION_TO_SERVER_CALL(@Header("Authorization") String token,
                                                                                  @Path("id") int orderId,
                                                                                  @Query("token") String imeiAndPos,
                                                                                  @Body PaymentInfo paymentInfo);

    /**
     * Posts a SendBillToServerRequest to order and parses the reply into SendBillToServer.
     */
    @POST("order")
    Call<SendBillToServer> SEND_BILL_TO_SERVER_CALL(@Header("Authorization") String token,
                                                    @Body SendBillToServerRequest request);

    /**
     * Uses a header named token instead of Authorization and returns the raw ResponseBody with no
     * converter, so the caller reads it and must close it.
     */
    @POST("factor")
    Call<ResponseBody> SEND_BILL_TO_SERVER_THIRDPARTY_CALL(@Header("token") String token,
                                                           @Body SendFactorToServer data);

}
