/*
 * Builds saved-state view model factories that create an UploadFlowViewModel from six shared
 * dependencies. The module keeps the dependencies it was constructed with. createFactory copies
 * all six, plus the owner, into a new UploadViewModelFactory. That factory ignores which class is
 * requested, always builds an UploadFlowViewModel, and hands it the SavedStateHandle the owner
 * supplies.
 */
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
 * Holds the shared dependencies and hands them to a new UploadViewModelFactory for each owner.
 */
public final class UploadViewModelModule {

    public final GetUserUseCase getUserFlow;
    public final ConfigSource appConfiguration;
    public final AnalyticsTracker legoTracking;
    public final SaveAlbumLocallyUseCase saveAlbumLocally;
    public final DeleteUnusedTemporaryFilesUseCase deleteUnusedTemporaryFiles;
    public final SafetyAwarenessChecker childSafetyAwarenessManager;

    /**
     * The parameters come in a different order from the fields and from the factory's constructor.
     * All six have distinct types, so a swap would not compile.
     */
    public UploadViewModelModule(
            ConfigSource appConfiguration,
            GetUserUseCase getUserFlow,
            AnalyticsTracker legoTracking,
            DeleteUnusedTemporaryFilesUseCase deleteUnusedTemporaryFiles,
            SaveAlbumLocallyUseCase saveAlbumLocally,
            SafetyAwarenessChecker childSafetyAwarenessManager) {
        this.getUserFlow = getUserFlow;
        this.appConfiguration = appConfiguration;
        this.legoTracking = legoTracking;
        this.deleteUnusedTemporaryFiles = deleteUnusedTemporaryFiles;
        this.saveAlbumLocally = saveAlbumLocally;
        this.childSafetyAwarenessManager = childSafetyAwarenessManager;
    }

    /**
     * Each call returns a fresh factory bound to the given owner, and the module keeps no
     * reference to it.
     */
    public final UploadViewModelFactory createFactory(SavedStateRegistryOwner owner) {
        return new UploadViewModelFactory(owner, appConfiguration, getUserFlow, legoTracking, deleteUnusedTemporaryFiles, saveAlbumLocally, childSafetyAwarenessManager);
    }

    public static final class UploadViewModelFactory extends AbstractSavedStateViewModelFactory {
        public final GetUserUseCase getUserFlow;
        public final ConfigSource appConfiguration;
        public final AnalyticsTracker legoTracking;
        public final DeleteUnusedTemporaryFilesUseCase deleteUnusedTemporaryFiles;
        public final SaveAlbumLocallyUseCase saveAlbumLocally;
        public final SafetyAwarenessChecker childSafetyAwarenessManager;

        public UploadViewModelFactory(SavedStateRegistryOwner owner, ConfigSource appConfiguration, GetUserUseCase getUserFlow, AnalyticsTracker legoTracking, DeleteUnusedTemporaryFilesUseCase deleteUnusedTemporaryFiles, SaveAlbumLocallyUseCase saveAlbumLocally, SafetyAwarenessChecker childSafetyAwarenessManager) {
            // Passing null default arguments means the SavedStateHandle holds only the state the
            // owner restored, or nothing on first creation.
            super(owner, null);
            this.appConfiguration = appConfiguration;
            this.getUserFlow = getUserFlow;
            this.legoTracking = legoTracking;
            this.deleteUnusedTemporaryFiles = deleteUnusedTemporaryFiles;
            this.saveAlbumLocally = saveAlbumLocally;
            this.childSafetyAwarenessManager = childSafetyAwarenessManager;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final <T extends ViewModel> T create(
                String key, Class<T> modelClass, SavedStateHandle savedStateHandle) {
            // The key and modelClass are ignored, so any requested class receives an
            // UploadFlowViewModel. Because the cast is unchecked, a request for another class
            // fails only where the result is used as that class.
            return (T) new UploadFlowViewModel(savedStateHandle, appConfiguration, getUserFlow, legoTracking, deleteUnusedTemporaryFiles, saveAlbumLocally, childSafetyAwarenessManager);
        }
    }
}
