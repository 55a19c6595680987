package com.valberex.wallpaper.util;

import android.content.Context;

import com.valberex.wallpaper.entity.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    /**
     * The backend's base URL: the setting wallpaper.baseUrl (a system property), or
     * ApiConfig.baseUrl when it is unset.
     */
    public static String getBaseUrl() {
        return System.getProperty("wallpaper.baseUrl", ApiConfig.baseUrl);
    }

    public static void init(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, getBaseUrl());
    }
}
