/*
 * Dagger factory that builds UnityRestApi from an OkHttpClient provider. get asks the provider for
 * a client on every call and wraps it in a new UnityRestApi, so nothing is cached here.
 */
package com.alnolin.avatarbuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UnityRestApi_Factory implements Factory<UnityRestApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public UnityRestApi_Factory(final Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final UnityRestApi get() {
        return new UnityRestApi(okHttpClientProvider.get());
    }

    public static UnityRestApi_Factory create(final Provider<OkHttpClient> okHttpClientProvider) {
        return new UnityRestApi_Factory(okHttpClientProvider);
    }

    /**
     * Skips the provider, for callers that already hold a client.
     */
    public static UnityRestApi newUnityRestApi(final OkHttpClient okHttpClient) {
        return new UnityRestApi(okHttpClient);
    }

}
