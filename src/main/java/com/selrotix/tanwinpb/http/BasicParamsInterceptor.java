/*
 * Collects key-value pairs in a Builder, in insertion order, and build hands them to an
 * interceptor. For each request, the interceptor rebuilds the URL with those pairs appended and
 * then passes the new request on down the chain.
 */
package com.selrotix.tanwinpb.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same query parameters (such as the session token) to every request.
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * This is the Builder's own map, not a copy, so calling addQueryParam on the Builder after
     * build still changes every later request.
     */
    private final Map<String, String> queryParams;

    private BasicParamsInterceptor(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            // addQueryParameter appends rather than replaces, so a key already in the URL is sent
            // twice.
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }

    public static class Builder {

        private final Map<String, String> queryParams = new LinkedHashMap<>();

        public Builder addQueryParam(String key, String value) {
            // Putting a key a second time replaces its value but keeps the key's first position.
            queryParams.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor(queryParams);
        }
    }
}
