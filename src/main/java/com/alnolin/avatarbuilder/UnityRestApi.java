/*
 * Runs blocking HTTP calls through one shared OkHttpClient and turns each outcome into a pair of
 * body text and success flag. The GET, POST and DELETE builders all end in sendRequest. Any
 * exception, such as a malformed URL or a network error, is reported and becomes ("", false).
 * LoadAvatarBuilderStartupAssetsAction calls these methods from UnityService's worker thread.
 */
package com.alnolin.avatarbuilder;

import androidx.core.util.Pair;

import com.alnolin.sdk.reporting.ErrorReporter;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public class UnityRestApi {

    private final OkHttpClient okHttpClient;

    public UnityRestApi(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public Pair<String, Boolean> getData(String url, Headers headers) {
        try {
            // headers() replaces every header already on the builder with the given set.
            return sendRequest(new Request.Builder()
                    .url(url)
                    .headers(headers)
                    .build());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return Pair.create("", false);
        }
    }

    public Pair<String, Boolean> postData(String url, Headers headers, RequestBody body) {
        try {
            return sendRequest(new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .headers(headers)
                    .build());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return Pair.create("", false);
        }
    }

    public Pair<String, Boolean> deleteData(String url, Headers headers) {
        try {
            // DELETE sends OkHttp's empty request body rather than no body.
            return sendRequest(new Request.Builder()
                    .url(url)
                    .method("DELETE", Util.EMPTY_REQUEST)
                    .headers(headers)
                    .build());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return Pair.create("", false);
        }
    }

    private Pair<String, Boolean> sendRequest(final Request request) throws IOException {
        final Response response = okHttpClient.newCall(request).execute();

        // isSuccessful is true only for status codes 200 to 299. A 404 or 500 still returns its
        // body text with false, and nothing is reported. string() reads the whole body into
        // memory.
        return Pair.create(response.body().string(), response.isSuccessful());
    }

}
