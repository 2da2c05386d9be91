/*
 * OkHttp interceptor that copies each request and adds a token header taken from the cached login
 * data. When nobody is logged in, the token is empty and the request goes through unchanged.
 */
package com.ly.tool.net;

import android.text.TextUtils;

import com.ly.tool.util.CacheUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token in the "token" header.
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // getLoginData returns an empty LoginVO when nothing is stored, so reading the token here
        // does not hit a null login object.
        String token = CacheUtils.getLoginData().getToken();
        if (!TextUtils.isEmpty(token)) {
            // header replaces any existing token header rather than adding a second one.
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
