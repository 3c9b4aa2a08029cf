/*
 * Builds UploadAvatarUseCase objects. get() reads an UploadAvatarRemoteSource from the stored
 * source and passes it to newInstance, which wraps it in a new use case.
 */
package com.alnolin.unity;

import j1.a.a;

public final class UploadAvatarUseCase_Factory implements a {
  private final a<UploadAvatarRemoteSource> remoteSourceUploadProvider;

  public UploadAvatarUseCase_Factory(a<UploadAvatarRemoteSource> remoteSourceUploadProvider) {
    this.remoteSourceUploadProvider = remoteSourceUploadProvider;
  }

  public static UploadAvatarUseCase_Factory create(
      a<UploadAvatarRemoteSource> remoteSourceUploadProvider) {
    return new UploadAvatarUseCase_Factory(remoteSourceUploadProvider);
  }

  /**
   * Lets a caller that already holds a remote source build the use case without any source object.
   */
  public static UploadAvatarUseCase newInstance(UploadAvatarRemoteSource remoteSourceUpload) {
    return new UploadAvatarUseCase(remoteSourceUpload);
  }

  @Override
  public UploadAvatarUseCase get() {
    // A new UploadAvatarUseCase is built on every call.
    return newInstance(remoteSourceUploadProvider.get());
  }
}
