/*
 * Supplies UploadFromUnityViewModelFactoryBuilder objects from three providers. get() resolves an
 * UploadAlbumUseCase, an UploadAvatarUseCase and a ConfigSource, then passes them in that order to
 * newInstance, which calls the builder's constructor. Nothing is resolved at construction; all
 * lookups happen inside get().
 */
package com.alnolin.unity.feature;

import album.upload.UploadAlbumUseCase;

import app.sdk.config.ConfigSource;

import javax.inject.Provider;

public final class UploadFromUnityViewModelFactoryBuilder_Factory implements Provider {
  private final Provider<UploadAlbumUseCase> uploadAlbumUseCaseProvider;

  private final Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  private final Provider<ConfigSource> appConfigurationProvider;

  public UploadFromUnityViewModelFactoryBuilder_Factory(
      Provider<UploadAlbumUseCase> uploadAlbumUseCaseProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider,
      Provider<ConfigSource> appConfigurationProvider) {
    this.uploadAlbumUseCaseProvider = uploadAlbumUseCaseProvider;
    this.uploadAvatarUseCaseProvider = uploadAvatarUseCaseProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public UploadFromUnityViewModelFactoryBuilder get() {
    // Resolves all three dependencies on every call, so each get() returns a new builder. Whether
    // the use cases themselves are shared depends on their own providers.
    return newInstance(uploadAlbumUseCaseProvider.get(), uploadAvatarUseCaseProvider.get(), appConfigurationProvider.get());
  }

  public static UploadFromUnityViewModelFactoryBuilder_Factory create(
      Provider<UploadAlbumUseCase> uploadAlbumUseCaseProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider,
      Provider<ConfigSource> appConfigurationProvider) {
    return new UploadFromUnityViewModelFactoryBuilder_Factory(uploadAlbumUseCaseProvider, uploadAvatarUseCaseProvider, appConfigurationProvider);
  }

  /**
   * Argument order matches the builder constructor: album use case, then avatar use case, then
   * configuration.
   */
  public static UploadFromUnityViewModelFactoryBuilder newInstance(
      UploadAlbumUseCase uploadAlbumUseCase, UploadAvatarUseCase uploadAvatarUseCase,
      ConfigSource appConfiguration) {
    return new UploadFromUnityViewModelFactoryBuilder(uploadAlbumUseCase, uploadAvatarUseCase, appConfiguration);
  }
}
