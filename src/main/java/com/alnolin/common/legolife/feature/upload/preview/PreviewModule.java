package com.alnolin.common.legolife.feature.upload.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sdk.config.ConfigSource;
import app.usecase.GetGroupsLegoLifeFirstUseCase;
import app.usecase.GetGroupsSeparatedByFollowedUseCase;
import app.usecase.GetUserUseCase;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

/**
 * In this module mediaStore holds the GetUserUseCase and uploadFlow holds the ConfigSource.
 */
public final class PreviewModule {

    public final GetUserUseCase mediaStore;
    public final ConfigSource uploadFlow;
    public final GetGroupsLegoLifeFirstUseCase previewRepo;
    public final GetGroupsSeparatedByFollowedUseCase groupRepo;

    public PreviewModule(ConfigSource uploadFlow, GetUserUseCase mediaStore, GetGroupsLegoLifeFirstUseCase previewRepo, GetGroupsSeparatedByFollowedUseCase groupRepo) {
        this.uploadFlow = uploadFlow;
        this.mediaStore = mediaStore;
        this.previewRepo = previewRepo;
        this.groupRepo = groupRepo;
    }

    /**
     * The same names hold different types than in PreviewModule. Here mediaStore holds the
     * ConfigSource and repository holds the GetUserUseCase, so match by type when wiring.
     */
    public static final class PreviewViewModelFactory implements ViewModelProvider.Factory {
        
        public final ConfigSource mediaStore;
        public final UploadFlowViewModel uploadFlow;
        public final GetUserUseCase repository;
        public final GetGroupsLegoLifeFirstUseCase previewRepo;
        public final GetGroupsSeparatedByFollowedUseCase groupRepo;

        public PreviewViewModelFactory(UploadFlowViewModel uploadFlow, ConfigSource mediaStore, GetUserUseCase repository, GetGroupsLegoLifeFirstUseCase previewRepo, GetGroupsSeparatedByFollowedUseCase groupRepo) {
            this.uploadFlow = uploadFlow;
            this.mediaStore = mediaStore;
            this.repository = repository;
            this.previewRepo = previewRepo;
            this.groupRepo = groupRepo;
        }

        /**
         * The modelClass is not consulted. Every view model created shares the one
         * UploadFlowViewModel.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(
                Class<T> modelClass) {
            return (T) new PreviewViewModel(uploadFlow, mediaStore, repository, previewRepo, groupRepo);
        }
    }
}
