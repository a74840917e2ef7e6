package com.and.yzy.frame.util;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Stand-in for the app framework's Retrofit factory (com.and.yzy.frame is served by no registry).
 * The server address is the setting delivery.server (a JVM system property).
 */
public class RetrofitUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String getBaseUrl() {
        return System.getProperty("delivery.server", "https://www.delivery-app.example/index.php/Api/");
    }

    public static <T> T createApi(Class<T> clazz) {
        return new Retrofit.Builder().baseUrl(getBaseUrl()).client(CLIENT).build().create(clazz);
    }
}
