/*
 * Supplies UploadAvatarUseCase objects by resolving an UploadAvatarRemoteSource from the stored
 * provider on each get() and wrapping it through newInstance. The remote source it wraps is itself
 * built from an AvatarApi by the remote-source factory in this package.
 */
package com.alnolin.unity.feature;

import javax.inject.Provider;

public final class UploadAvatarUseCase_Factory implements Provider {
  private final Provider<UploadAvatarRemoteSource> remoteSourceUploadProvider;

  public UploadAvatarUseCase_Factory(Provider<UploadAvatarRemoteSource> remoteSourceUploadProvider) {
    this.remoteSourceUploadProvider = remoteSourceUploadProvider;
  }

  @Override
  public UploadAvatarUseCase get() {
    return newInstance(remoteSourceUploadProvider.get());
  }

  public static UploadAvatarUseCase_Factory create(
      Provider<UploadAvatarRemoteSource> remoteSourceUploadProvider) {
    return new UploadAvatarUseCase_Factory(remoteSourceUploadProvider);
  }

  public static UploadAvatarUseCase newInstance(UploadAvatarRemoteSource remoteSourceUpload) {
    return new UploadAvatarUseCase(remoteSourceUpload);
  }
}
