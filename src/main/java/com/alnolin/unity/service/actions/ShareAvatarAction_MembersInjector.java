/*
 * Injects a ShareAvatarAction with an AppConfiguration from the app.common.domain package and an
 * UploadAlbum, each taken from its own provider. injectMembers fetches both and hands each to a
 * static method that assigns the field directly, so neither field may be private.
 */
package com.alnolin.unity.service.actions;

import app.common.domain.main.config.model.AppConfiguration;

import app.common.domain.main.social.share.album.UploadAlbum;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareAvatarAction_MembersInjector implements MembersInjector<ShareAvatarAction> {
    private final Provider<AppConfiguration> appConfigurationProvider;
    private final Provider<UploadAlbum> uploadAlbumProvider;

    public ShareAvatarAction_MembersInjector(Provider<AppConfiguration> appConfigurationProvider, Provider<UploadAlbum> uploadAlbumProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.uploadAlbumProvider = uploadAlbumProvider;
    }

    public static MembersInjector<ShareAvatarAction> create(Provider<AppConfiguration> appConfigurationProvider, Provider<UploadAlbum> uploadAlbumProvider) {
        return new ShareAvatarAction_MembersInjector(appConfigurationProvider, uploadAlbumProvider);
    }

    public static void injectAppConfiguration(ShareAvatarAction shareAvatarAction, AppConfiguration appConfiguration) {
        shareAvatarAction.appConfiguration = appConfiguration;
    }

    public static void injectUploadAlbum(ShareAvatarAction shareAvatarAction, UploadAlbum uploadAlbum) {
        shareAvatarAction.uploadAlbum = uploadAlbum;
    }

    /**
     * Each call fetches fresh values from both providers. The configuration is assigned before the
     * album, so a failure in the album provider leaves the configuration already set.
     */
    public void injectMembers(ShareAvatarAction shareAvatarAction) {
        injectAppConfiguration(shareAvatarAction, this.appConfigurationProvider.get());
        injectUploadAlbum(shareAvatarAction, this.uploadAlbumProvider.get());
    }
}
