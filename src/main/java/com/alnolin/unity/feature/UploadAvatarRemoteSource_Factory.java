/*
 * Supplies UploadAvatarRemoteSource objects: each get() asks the stored provider for an AvatarApi
 * and passes it to newInstance, which builds a new remote source. The static create and
 * newInstance let callers build either the factory or the object directly.
 */
package com.alnolin.unity.feature;

import avatar.AvatarApi;

import javax.inject.Provider;

public final class UploadAvatarRemoteSource_Factory implements Provider {
  private final Provider<AvatarApi> avatarApiProvider;

  public UploadAvatarRemoteSource_Factory(Provider<AvatarApi> avatarApiProvider) {
    this.avatarApiProvider = avatarApiProvider;
  }

  @Override
  public UploadAvatarRemoteSource get() {
    return newInstance(avatarApiProvider.get());
  }

  public static UploadAvatarRemoteSource_Factory create(
      Provider<AvatarApi> avatarApiProvider) {
    return new UploadAvatarRemoteSource_Factory(avatarApiProvider);
  }

  public static UploadAvatarRemoteSource newInstance(AvatarApi avatarApi) {
    return new UploadAvatarRemoteSource(avatarApi);
  }
}
