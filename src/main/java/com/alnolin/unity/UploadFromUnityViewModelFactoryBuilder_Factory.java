/*
 * Builds UploadFromUnityViewModelFactoryBuilder objects. get() reads an UploadAlbumUseCase, an
 * UploadAvatarUseCase and an AppConfiguration from the three stored sources and passes them to
 * newInstance. The static create method gives the same result as calling the constructor.
 * newInstance serves callers that already hold the three values.
 */
package com.alnolin.unity;

import app.core.main.common.data.config.AppConfiguration;
import app.core.main.common.features.upload.album.UploadAlbumUseCase;

import j1.a.a;

public final class UploadFromUnityViewModelFactoryBuilder_Factory implements a {
  private final a<UploadAlbumUseCase> uploadAlbumUseCaseProvider;

  private final a<UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  private final a<AppConfiguration> appConfigurationProvider;

  public UploadFromUnityViewModelFactoryBuilder_Factory(
      a<UploadAlbumUseCase> uploadAlbumUseCaseProvider,
      a<UploadAvatarUseCase> uploadAvatarUseCaseProvider,
      a<AppConfiguration> appConfigurationProvider) {
    this.uploadAlbumUseCaseProvider = uploadAlbumUseCaseProvider;
    this.uploadAvatarUseCaseProvider = uploadAvatarUseCaseProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Returns a new instance wrapping the same three sources, exactly as the constructor would.
   */
  public static UploadFromUnityViewModelFactoryBuilder_Factory create(
      a<UploadAlbumUseCase> uploadAlbumUseCaseProvider,
      a<UploadAvatarUseCase> uploadAvatarUseCaseProvider,
      a<AppConfiguration> appConfigurationProvider) {
    return new UploadFromUnityViewModelFactoryBuilder_Factory(
        uploadAlbumUseCaseProvider,
        uploadAvatarUseCaseProvider,
        appConfigurationProvider);
  }

  public static UploadFromUnityViewModelFactoryBuilder newInstance(
      UploadAlbumUseCase uploadAlbumUseCase, UploadAvatarUseCase uploadAvatarUseCase,
      AppConfiguration appConfiguration) {
    return new UploadFromUnityViewModelFactoryBuilder(uploadAlbumUseCase, uploadAvatarUseCase,
        appConfiguration);
  }

  @Override
  public UploadFromUnityViewModelFactoryBuilder get() {
    // The sources are read in argument order: album use case, then avatar use case, then
    // configuration. A new builder is made on every call, so builders obtained from separate calls
    // share only what the sources themselves return.
    return newInstance(uploadAlbumUseCaseProvider.get(), uploadAvatarUseCaseProvider.get(),
        appConfigurationProvider.get());
  }
}
