/*
 * Creates the ApiService with an OkHttpClient that has 30 second connect, read and write timeouts,
 * the server base URL, Gson body conversion and RxJava Observable results.
 */
package com.wellaza.newcrm.http;

import com.wellaza.newcrm.config.DDApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 配置：服务器地址取自 DDApplication.getURLInfo()，Gson 解析，RxJava 回调
 */
public class RetrofitConfig {

    private static final long TIMEOUT_SECONDS = 30;

    public ApiService getApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // Each call builds a new client and Retrofit, so a change to the base URL only affects
        // services built after it.
        return new Retrofit.Builder()
                .baseUrl(DDApplication.getURLInfo().BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
