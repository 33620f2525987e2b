/*
 * Builds the Retrofit instance used for API calls. Each call to getRetrofitInstance reads the
 * current token, creates an OkHttp client whose interceptor adds that token as an Authorization
 * header to every request, and returns a new Retrofit with Gson conversion. A token saved after
 * the instance is built is not seen until the method is called again.
 */
package com.app.samatolfoundation.service;

import android.text.TextUtils;

import com.app.samatolfoundation.SAMATOL;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SamatolClient {

    /**
     * The base URL can be overridden by the system property samatol.base_url. Retrofit requires it
     * to end with a slash for the relative paths in SamatolService to resolve.
     */
    public static final String BASE_URL = System.getProperty("samatol.base_url", "http://203.0.113.1/api/");
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofitInstance(){
        // The token is captured once here. The interceptor below reuses this value and does not
        // read it again per request.
        final String token = SAMATOL.accountProvider.getToken();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request;
                        // A null or empty token still sends an Authorization header, but with an
                        // empty value.
                        if (!TextUtils.isEmpty(token)){
                            request = chain.request().newBuilder().addHeader("Authorization", token).build();
                        } else {
                            request = chain.request().newBuilder().addHeader("Authorization", "").build();
                        }
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS).build();



        // The static field is overwritten on each call, so callers get a new instance rather than
        // a cached one.
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).
                client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
