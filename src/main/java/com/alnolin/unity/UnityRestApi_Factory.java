package com.alnolin.unity;

import inject.Provider;

import http.HttpClient;

public final class UnityRestApi_Factory implements Provider {
  private final Provider<HttpClient> okHttpClientProvider;

  public UnityRestApi_Factory(Provider<HttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UnityRestApi get() {
    // Each get() asks the provider for a client and wraps it in a new UnityRestApi.
    return newInstance(okHttpClientProvider.get());
  }

  public static UnityRestApi_Factory create(Provider<HttpClient> okHttpClientProvider) {
    return new UnityRestApi_Factory(okHttpClientProvider);
  }

  public static UnityRestApi newInstance(HttpClient okHttpClient) {
    return new UnityRestApi(okHttpClient);
  }
}
