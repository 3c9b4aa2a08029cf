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

/**
 * Holds the shared dependencies. The factory adds the values for one upload.
 */
public final class FinalizeModule {

    public final UploadAlbumUseCase finalizeRepo;
    public final AnalyticsTracker mediaStore;
    public final GlobalEventManager exporter;

    public FinalizeModule(AnalyticsTracker mediaStore, UploadAlbumUseCase finalizeRepo, GlobalEventManager exporter) {
        this.mediaStore = mediaStore;
        this.finalizeRepo = finalizeRepo;
        this.exporter = exporter;
    }

    public static final class FinalizeViewModelFactory implements ViewModelProvider.Factory {

        public final Long uploadId;
        public final String caption;
        public final String userId;
        public final UploadTarget uploadFlow;
        public final List<? extends Uri> selectedUris;
        public final List<UUID> selectedIds;
        public final List<String> tags;
        public final List<UUID> ids;
        public final String sessionTitle;
        public final UploadAlbumUseCase finalizeRepo;
        public final AnalyticsTracker mediaStore;
        public final GlobalEventManager exporter;

        /**
         * Three Strings (caption, userId, sessionTitle) and two List<UUID> (selectedIds, ids)
         * share types, so a swap among them compiles silently. Keep this order in step with
         * FinalizeViewModel's constructor.
         */
        public FinalizeViewModelFactory(
                Long uploadId,
                String caption,
                String userId,
                UploadTarget uploadFlow,
                List<? extends Uri> selectedUris,
                List<UUID> selectedIds,
                List<String> tags,
                List<UUID> ids,
                String sessionTitle,
                AnalyticsTracker mediaStore,
                UploadAlbumUseCase finalizeRepo,
                GlobalEventManager exporter) {
            this.uploadId = uploadId;
            this.caption = caption;
            this.userId = userId;
            this.uploadFlow = uploadFlow;
            this.selectedUris = selectedUris;
            this.selectedIds = selectedIds;
            this.tags = tags;
            this.ids = ids;
            this.sessionTitle = sessionTitle;
            this.mediaStore = mediaStore;
            this.finalizeRepo = finalizeRepo;
            this.exporter = exporter;
        }

        /**
         * Each call builds a new view model from the same captured values. The modelClass is not
         * consulted.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // The uploadId is a boxed Long and is passed on as given, null included.
            return (T) new FinalizeUploadViewModel(
                    uploadId,
                    caption,
                    userId,
                    uploadFlow,
                    selectedUris,
                    selectedIds,
                    tags,
                    ids,
                    sessionTitle,
                    mediaStore,
                    finalizeRepo,
                    exporter);
        }
    }
}
