/*
 * Supplies UnityRestApi objects to the injector: each get() asks the stored provider for an
 * OkHttpClient and hands it to newInstance, which constructs a new UnityRestApi. create builds the
 * factory without the constructor.
 */
package com.alnolin.unity;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UnityRestApi_Factory implements Provider {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public UnityRestApi_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UnityRestApi get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static UnityRestApi_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new UnityRestApi_Factory(okHttpClientProvider);
  }

  public static UnityRestApi newInstance(OkHttpClient okHttpClient) {
    return new UnityRestApi(okHttpClient);
  }
}
