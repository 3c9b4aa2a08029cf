/*
 * Combines three shared objects with per-screen values to produce factories for
 * UploadFromUnityViewModel. build pairs the two use cases and the configuration with an album
 * title and a moderation flag. The returned Factory's create then constructs the view model from
 * those five values. One builder can therefore serve any number of title and flag pairs.
 */
package com.alnolin.unity;

import app.core.main.common.data.config.AppConfiguration;
import app.core.main.common.features.upload.album.UploadAlbumUseCase;

import h1.r.w0;
import h1.r.z0;

public final class UploadFromUnityViewModelFactoryBuilder {

  private final UploadAlbumUseCase uploadAlbumUseCase;

  private final UploadAvatarUseCase uploadAvatarUseCase;

  private final AppConfiguration appConfiguration;

  public UploadFromUnityViewModelFactoryBuilder(UploadAlbumUseCase uploadAlbumUseCase,
      UploadAvatarUseCase uploadAvatarUseCase, AppConfiguration appConfigurationProvider) {
    this.uploadAlbumUseCase = uploadAlbumUseCase;
    this.uploadAvatarUseCase = uploadAvatarUseCase;
    appConfiguration = appConfigurationProvider;
  }

  /**
   * Each call returns a new Factory, but the three shared objects go in by reference, so every
   * Factory from one builder uses the same instances.
   */
  public Factory build(String albumTitle, boolean moderationBypassed) {
    return new Factory(
        albumTitle,
        moderationBypassed,
        uploadAlbumUseCase,
        uploadAvatarUseCase,
        appConfiguration);
  }

  public static final class Factory
      implements z0 {

    private String albumTitle_parameterOfConstructor0;
    private boolean moderationBypassed_parameterOfConstructor0;
    private UploadAlbumUseCase uploadAlbumUseCase;
    private UploadAvatarUseCase uploadAvatarUseCase;
    private AppConfiguration appConfiguration;

    /**
     * modelClass is not read. Each call builds a new UploadFromUnityViewModel from the five stored
     * values and casts it to T.
     */
    @Override public <T extends w0> T create(Class<T> modelClass) {
      return (T) new UploadFromUnityViewModel(
          albumTitle_parameterOfConstructor0, moderationBypassed_parameterOfConstructor0,
          uploadAlbumUseCase, uploadAvatarUseCase, appConfiguration);
    }

    /**
     * Private, so a Factory can only be obtained through build.
     */
    private Factory(String albumTitle, boolean moderationBypassed,
        UploadAlbumUseCase uploadAlbumUseCase, UploadAvatarUseCase uploadAvatarUseCase,
        AppConfiguration appConfiguration) {
      this.albumTitle_parameterOfConstructor0 = albumTitle;
      this.moderationBypassed_parameterOfConstructor0 = moderationBypassed;
      this.uploadAlbumUseCase = uploadAlbumUseCase;
      this.uploadAvatarUseCase = uploadAvatarUseCase;
      this.appConfiguration = appConfiguration;
    }
  }
}
