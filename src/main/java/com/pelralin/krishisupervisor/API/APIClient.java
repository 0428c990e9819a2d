package com.pelralin.krishisupervisor.API;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URLs are read on every call from the system properties
 * krishisupervisor.api.url (backend) and krishisupervisor.nid.url (NID service), so a run can point
 * them at another server. Callbacks are delivered on the main thread.
 */
public class APIClient {
    /**
     * Fallback for both services when a property is unset. Retrofit rejects a base URL whose path
     * does not end in "/", so any override needs the trailing slash too.
     */
    private static final String DEFAULT_URL = "http://localhost:8080/";

    /**
     * One client shared by every service built here, so both base URLs share its connection pool
     * and its 60 s connect, read and write limits.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static APIInterface getClient() {
        return create(System.getProperty("krishisupervisor.api.url", DEFAULT_URL));
    }

    public static APIInterface getNIDClient() {
        return create(System.getProperty("krishisupervisor.nid.url", DEFAULT_URL));
    }

    /**
     * A new Retrofit is built on each call, so a changed property applies from the next getClient
     * or getNIDClient. Posting callbacks to the main looper lets onResponse and onFailure touch
     * views directly.
     */
    private static APIInterface create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(APIInterface.class);
    }
}
