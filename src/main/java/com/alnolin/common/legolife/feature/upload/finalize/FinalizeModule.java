/*
 * Holds the tracking, album-upload and event dependencies for the finalize step. It also defines a
 * factory that carries a post's album id, texts, target, images, groups, tags, mentions and
 * decorations into a FinalizeUploadViewModel. The module has no method that builds the factory, so
 * callers pass both its dependencies and the post content to the factory constructor themselves.
 */
package com.alnolin.common.legolife.feature.upload.finalize;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import album.upload.UploadAlbumUseCase;
import analytics.AnalyticsTracker;
import events.GlobalEventManager;

import com.alnolin.common.legolife.feature.upload.UploadTarget;

import java.util.List;
import java.util.UUID;

public final class FinalizeModule {

    public final UploadAlbumUseCase uploadAlbum;
    public final AnalyticsTracker legoTracking;
    public final GlobalEventManager globalEventManager;

    /**
     * The constructor takes legoTracking before uploadAlbum, the reverse of the field order. Their
     * types differ, so a swap would not compile.
     */
    public FinalizeModule(AnalyticsTracker legoTracking, UploadAlbumUseCase uploadAlbum, GlobalEventManager globalEventManager) {
        this.legoTracking = legoTracking;
        this.uploadAlbum = uploadAlbum;
        this.globalEventManager = globalEventManager;
    }

    /**
     * Fields are captured at construction and never reassigned, so every view model this factory
     * creates receives the same content and the same list references.
     */
    public static final class FinalizeViewModelFactory implements ViewModelProvider.Factory {

        public final Long localAlbumId;
        public final String title;
        public final String description;
        public final UploadTarget uploadTarget;
        /**
         * The wildcard accepts a list of any Uri subtype. The list is stored without copying, so
         * later changes the caller makes to a mutable list reach view models created afterwards.
         */
        public final List<? extends Uri> images;
        public final List<UUID> groupIds;
        public final List<String> systemTags;
        public final List<UUID> mentionedUsers;
        public final String textDecorations;
        public final UploadAlbumUseCase uploadAlbum;
        public final AnalyticsTracker legoTracking;
        public final GlobalEventManager globalEventManager;

        /**
         * Three Strings (title, description, textDecorations) and two List<UUID> (groupIds, mentionedUsers)
         * share types, so a swap among them compiles silently. Keep this order in step with
         * FinalizeViewModel's constructor.
         */
        public FinalizeViewModelFactory(
                Long localAlbumId,
                String title,
                String description,
                UploadTarget uploadTarget,
                List<? extends Uri> images,
                List<UUID> groupIds,
                List<String> systemTags,
                List<UUID> mentionedUsers,
                String textDecorations,
                AnalyticsTracker legoTracking,
                UploadAlbumUseCase uploadAlbum,
                GlobalEventManager globalEventManager) {
            this.localAlbumId = localAlbumId;
            this.title = title;
            this.description = description;
            this.uploadTarget = uploadTarget;
            this.images = images;
            this.groupIds = groupIds;
            this.systemTags = systemTags;
            this.mentionedUsers = mentionedUsers;
            this.textDecorations = textDecorations;
            this.legoTracking = legoTracking;
            this.uploadAlbum = uploadAlbum;
            this.globalEventManager = globalEventManager;
        }

        /**
         * Arguments follow the constructor's own order one for one, and modelClass is not
         * consulted, so any request yields a FinalizeUploadViewModel.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // The localAlbumId is a boxed Long and is passed on as given, null included.
            return (T) new FinalizeUploadViewModel(
                    localAlbumId,
                    title,
                    description,
                    uploadTarget,
                    images,
                    groupIds,
                    systemTags,
                    mentionedUsers,
                    textDecorations,
                    legoTracking,
                    uploadAlbum,
                    globalEventManager);
        }
    }
}
