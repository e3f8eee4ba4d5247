/*
 * Builds one shared Retrofit service for the backend and hands it out through a lock-guarded
 * singleton. The constructor chains OkHttp interceptors that add fixed app-name and client-version
 * headers, log bodies only for the debug address, and clear credentials and log out on a 403; a
 * TokenAuthenticator is attached too. Callers use getInstance(context).getInterfaceService(), and
 * release rebuilds the client.
 */
package com.prilefen.trn.webservice;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.UiUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static final String BASE_URL_RELEASE = "https://pos-service.example/api/";
    private static final String BASE_URL_DEBUG = "http://203.0.113.10:5000/";
    /**
     * Read once at class load from the system property prilefen.api.url, falling back to the
     * release URL; Retrofit's baseUrl rejects a value whose path does not end in a slash, so an
     * override must keep it.
     */
    public static final String BASE_URL = System.getProperty("prilefen.api.url", BASE_URL_RELEASE);
    private static final String TAG = "ApiClient";

    private static final Object lock = new Object();
    /**
     * Volatile so the read after leaving the lock in getInstance sees a client fully built by
     * another thread.
     */
    private static volatile ApiClient instance;

    private final ApiInterface serviceInterface;

    private ApiClient(Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies are logged only when the property above equals the debug address exactly; with
        // the default URL nothing is logged.
        logging.setLevel(BASE_URL_DEBUG.equals(BASE_URL)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);


        Interceptor httpMethod = chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder()
                    .method(request.method(), request.body());

            request = requestBuilder.build();
            return chain.proceed(request);
        };
        Interceptor requestInterceptor = chain -> {

            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            request = requestBuilder.build();

            return chain.proceed(request);
        };

        Interceptor headerInterceptor = chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder()
                    .header("app-name", "modamloyalty")
                    .header("client-version", "2.9.2")
                    .method(request.method(), request.body());
            request = requestBuilder.build();

            return chain.proceed(request);
        };

        // on 403 clear stored credentials and log the user out
        Interceptor logoutInterceptor = chain -> {
            Request original = chain.request();
            Response response = chain.proceed(original);
            // The response is still returned after logout, so the caller's callback gets the 403
            // as well; OkHttp asks the authenticator only on 401 or proxy 407 challenges.
            if (response.code() == 403) {
                PrilefenUtil.removeTokenCredentials(context);
                PrilefenUtil.captureError("logout 403");
                UiUtil.logOut(context);
            }
            return response;
        };

        // No Expose filter is set on this Gson, so every non-static, non-transient field of a
        // request body is written, annotated or not.
        Gson gson = new GsonBuilder().setLenient().create();

        // Application interceptors run in the order added, so logging sees each request before the
        // header interceptor adds its headers.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .connectTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(httpMethod)
                .addInterceptor(logging)
                .addInterceptor(headerInterceptor)
                .addInterceptor(logoutInterceptor)
                .addInterceptor(requestInterceptor)
                .authenticator(new TokenAuthenticator(context))
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        serviceInterface = retrofit.create(ApiInterface.class);

    }

    public static void release(Context context) {
        synchronized (lock) {
            instance = null;
        }
        // Rebuilds at once with the given context; code that kept the previous ApiInterface still
        // uses the old client and context.
        getInstance(context);
    }

    public static ApiClient getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ApiClient(context);
            }
        }
        return instance;
    }

    public ApiInterface getInterfaceService() {
        return serviceInterface;
    }

}
