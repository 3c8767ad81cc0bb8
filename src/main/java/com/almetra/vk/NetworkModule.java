/*
 * Provides the networking objects: a Retrofit ApiVk on the API host with Gson and RxJava2
 * adapters, the default query params (access token and version), and a VkApiClient built from both
 * plus the sign-in host. All three are singleton-scoped, so each component reads the token only
 * once.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.LinkedHashMap;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {

    /**
     * This value is sent as v, on API calls through the default params and on sign-in directly.
     */
    static final String API_VERSION = "5.69";

    // The API and sign-in hosts; system properties vk.api and vk.oauth point them elsewhere.
    private final String apiBase = System.getProperty("vk.api", "https://api.vk.com/");
    private final String oauthBase = System.getProperty("vk.oauth", "https://oauth.vk.com/");

    @Provides
    @Singleton
    VkApiClient.ApiVk getApiVK() {
        return new Retrofit.Builder()
                .baseUrl(apiBase)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VkApiClient.ApiVk.class);
    }

    @Provides
    @Singleton
    LinkedHashMap<String, String> getParams(Context context, PrefStore pref) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("access_token", pref.getToken());
        params.put("v", API_VERSION);
        return params;
    }

    @Provides
    @Singleton
    VkApiClient getApi(VkApiClient.ApiVk rxApiVk, LinkedHashMap<String, String> defParam, PrefStore pref) {
        return new VkApiClient(rxApiVk, defParam, oauthBase);
    }
}
