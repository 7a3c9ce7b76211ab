package com.xl.buildingmaterials.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The base URL is the system property
 * buildingmaterials.host when it is set (e.g. http://127.0.0.1:8080/api/), else ApiRequest.HOST.
 */
public class NetWorkManager {

    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private static ApiRequest request;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("buildingmaterials.host", ApiRequest.HOST))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        request = retrofit.create(ApiRequest.class);
    }

    public static ApiRequest getRequest() {
        return request;
    }
}
