package com.alnolin.common.legolife.feature.upload;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;

import app.sdk.config.ConfigSource;
import app.usecase.DeleteUnusedTemporaryFilesUseCase;
import app.usecase.GetUserUseCase;
import album.upload.SaveAlbumLocallyUseCase;
import analytics.AnalyticsTracker;
import app.safety.SafetyAwarenessChecker;

/**
 * Holds the shared dependencies and hands them to a new UploadFlowViewModelFactory for each owner.
 * Field names do not follow their types, so match by type when wiring.
 */
public final class UploadViewModelModule {

    public final GetUserUseCase uploadSession;
    public final ConfigSource uploadRepo;
    public final AnalyticsTracker mediaStore;
    public final SaveAlbumLocallyUseCase fileStore;
    public final DeleteUnusedTemporaryFilesUseCase uploadTracker;
    public final SafetyAwarenessChecker analytics;

    /**
     * The parameter order differs from the field order and from the factory's order. The types are
     * all distinct, so a swap is caught at compile time.
     */
    public UploadViewModelModule(
            ConfigSource uploadRepo,
            GetUserUseCase uploadSession,
            AnalyticsTracker mediaStore,
            DeleteUnusedTemporaryFilesUseCase uploadTracker,
            SaveAlbumLocallyUseCase fileStore,
            SafetyAwarenessChecker analytics) {
        this.uploadSession = uploadSession;
        this.uploadRepo = uploadRepo;
        this.mediaStore = mediaStore;
        this.uploadTracker = uploadTracker;
        this.fileStore = fileStore;
        this.analytics = analytics;
    }

    public final UploadViewModelFactory createFactory(SavedStateRegistryOwner owner) {
        return new UploadViewModelFactory(owner, uploadRepo, uploadSession, mediaStore, uploadTracker, fileStore, analytics);
    }

    public static final class UploadViewModelFactory extends AbstractSavedStateViewModelFactory {
        public final GetUserUseCase uploadSession;
        public final ConfigSource uploadRepo;
        public final AnalyticsTracker mediaStore;
        public final DeleteUnusedTemporaryFilesUseCase uploadTracker;
        public final SaveAlbumLocallyUseCase fileStore;
        public final SafetyAwarenessChecker analytics;

        public UploadViewModelFactory(SavedStateRegistryOwner owner, ConfigSource uploadRepo, GetUserUseCase uploadSession, AnalyticsTracker mediaStore, DeleteUnusedTemporaryFilesUseCase uploadTracker, SaveAlbumLocallyUseCase fileStore, SafetyAwarenessChecker analytics) {
            super(owner, null);
            this.uploadRepo = uploadRepo;
            this.uploadSession = uploadSession;
            this.mediaStore = mediaStore;
            this.uploadTracker = uploadTracker;
            this.fileStore = fileStore;
            this.analytics = analytics;
        }

        /**
         * The key and modelClass are not consulted. The caller must ask for UploadFlowViewModel or
         * a supertype, because the unchecked cast is only checked where the result is used.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final <T extends ViewModel> T create(
                String key, Class<T> modelClass, SavedStateHandle savedStateHandle) {
            // The savedStateHandle is the one given to this call, not one stored in the factory.
            return (T) new UploadFlowViewModel(savedStateHandle, uploadRepo, uploadSession, mediaStore, uploadTracker, fileStore, analytics);
        }
    }
}
