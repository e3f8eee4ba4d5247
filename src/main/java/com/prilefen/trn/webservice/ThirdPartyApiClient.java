/*
 * Builds its own Retrofit service with 45-second connect, read and write timeouts and a lenient
 * Gson converter that accepts loosely formed JSON. Each instance has its own OkHttp client, and
 * TokenAuthenticator creates one for every token refresh.
 */
package com.prilefen.trn.webservice;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for ThirdPartyInterface at the given base URL, without ApiClient's interceptors
 * and authenticator.
 */
public class ThirdPartyApiClient {

    private final ThirdPartyInterface serviceInterface;

    public ThirdPartyApiClient(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .connectTimeout(45, TimeUnit.SECONDS)
                .build();

        // Retrofit rejects a base URL that does not end with a slash, so baseUrl must end with
        // one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        serviceInterface = retrofit.create(ThirdPartyInterface.class);
    }

    public ThirdPartyInterface getInterfaceService() {
        return serviceInterface;
    }
}
