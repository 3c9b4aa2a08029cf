/*
 * Combines injected dependencies with per-screen values to create the view model. The builder
 * holds the two upload use cases and the configuration source. build() joins them with an album
 * title and moderation flag into a Factory. The ViewModelProvider calls that Factory to construct
 * UploadFromUnityViewModel. Each build() call returns a new Factory that shares the builder's
 * dependency instances.
 */
package com.alnolin.unity.feature;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import album.upload.UploadAlbumUseCase;

import app.sdk.config.ConfigSource;

public final class UploadFromUnityViewModelFactoryBuilder {
    private final UploadAlbumUseCase uploadAlbumUseCase;
    private final UploadAvatarUseCase uploadAvatarUseCase;
    private final ConfigSource appConfiguration;

    public UploadFromUnityViewModelFactoryBuilder(
            UploadAlbumUseCase uploadAlbumUseCase,
            UploadAvatarUseCase uploadAvatarUseCase,
            ConfigSource appConfiguration
    ) {
        this.uploadAlbumUseCase = uploadAlbumUseCase;
        this.uploadAvatarUseCase = uploadAvatarUseCase;
        this.appConfiguration = appConfiguration;
    }

    /**
     * albumTitle and moderationBypassed come from the caller on each call, while the other three
     * arguments are the same instances every time. albumTitle is passed on without a null check.
     */
    public Factory build(String albumTitle, boolean moderationBypassed) {
        return new Factory(
                albumTitle,
                moderationBypassed,
                uploadAlbumUseCase,
                uploadAvatarUseCase,
                appConfiguration
        );
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private String albumTitle;
        private boolean moderationBypassed;
        private UploadAlbumUseCase uploadAlbumUseCase;
        private UploadAvatarUseCase uploadAvatarUseCase;
        private ConfigSource appConfiguration;

        /**
         * Private, so outside code gets instances only through the builder's build().
         */
        private Factory(
                String albumTitle,
                boolean moderationBypassed,
                UploadAlbumUseCase uploadAlbumUseCase,
                UploadAvatarUseCase uploadAvatarUseCase,
                ConfigSource appConfiguration
        ) {
            this.albumTitle = albumTitle;
            this.moderationBypassed = moderationBypassed;
            this.uploadAlbumUseCase = uploadAlbumUseCase;
            this.uploadAvatarUseCase = uploadAvatarUseCase;
            this.appConfiguration = appConfiguration;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read: every call builds a new UploadFromUnityViewModel from the
            // same five stored values. The cast to T is not checked at runtime.
            return (T) new UploadFromUnityViewModel(
                    albumTitle,
                    moderationBypassed,
                    uploadAlbumUseCase,
                    uploadAvatarUseCase,
                    appConfiguration
            );
        }
    }
}
