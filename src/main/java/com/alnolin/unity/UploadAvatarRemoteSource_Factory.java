/*
 * Builds UploadAvatarRemoteSource objects. get() reads an AvatarApi from the stored source and
 * passes it to newInstance, which calls the constructor.
 */
package com.alnolin.unity;

import app.core.shared.common.avatar.api.AvatarApi;

import j1.a.a;

public final class UploadAvatarRemoteSource_Factory implements a {
  private final a<AvatarApi> avatarApiProvider;

  public UploadAvatarRemoteSource_Factory(a<AvatarApi> avatarApiProvider) {
    this.avatarApiProvider = avatarApiProvider;
  }

  public static UploadAvatarRemoteSource_Factory create(a<AvatarApi> avatarApiProvider) {
    return new UploadAvatarRemoteSource_Factory(avatarApiProvider);
  }

  public static UploadAvatarRemoteSource newInstance(AvatarApi avatarApi) {
    return new UploadAvatarRemoteSource(avatarApi);
  }

  @Override
  public UploadAvatarRemoteSource get() {
    // Each call makes a new UploadAvatarRemoteSource; only the AvatarApi comes from the stored
    // source.
    return newInstance(avatarApiProvider.get());
  }
}
