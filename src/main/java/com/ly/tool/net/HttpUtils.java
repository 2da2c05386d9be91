/*
 * Builds and caches one Retrofit instance with Gson conversion and CommonInterceptor, then creates
 * service proxies from it. The base URL comes from the BASE_URL system property and falls back to
 * BuildConfig.BASE_URL.
 */
package com.ly.tool.net;

import com.ly.tool.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized <T> T getService(Class<T> clazz) {
        String url = System.getProperty("BASE_URL", BuildConfig.BASE_URL);
        // Rebuilt only on first use or when the URL differs from the cached one; synchronized
        // stops two threads from building at the same time.
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CommonInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        // Each call returns a new proxy, while the Retrofit instance underneath is shared.
        return retrofit.create(clazz);
    }
}
