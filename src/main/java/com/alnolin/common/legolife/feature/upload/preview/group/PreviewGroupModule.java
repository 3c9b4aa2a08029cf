/*
 * Holds a GetGroupsSeparatedByFollowedUseCase and defines a factory that pairs it with an
 * UploadFlowViewModel to build a GroupSelectionViewModel.
 */
package com.alnolin.common.legolife.feature.upload.preview.group;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.GetGroupsSeparatedByFollowedUseCase;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

public final class PreviewGroupModule {

    public final GetGroupsSeparatedByFollowedUseCase groupRepo;

    public PreviewGroupModule(GetGroupsSeparatedByFollowedUseCase groupRepo) {
        this.groupRepo = groupRepo;
    }

    public static final class PreviewGroupViewModelFactory implements ViewModelProvider.Factory {
        
        public final UploadFlowViewModel uploadFlow;
        public final GetGroupsSeparatedByFollowedUseCase groupRepo;

        /**
         * Each factory is tied to the uploadFlow it is given. create ignores modelClass and
         * returns a new GroupSelectionViewModel over that flow and groupRepo.
         */
        public PreviewGroupViewModelFactory(UploadFlowViewModel uploadFlow, GetGroupsSeparatedByFollowedUseCase groupRepo) {
            this.uploadFlow = uploadFlow;
            this.groupRepo = groupRepo;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(
                Class<T> modelClass) {
            return (T) new GroupSelectionViewModel(uploadFlow, groupRepo);
        }
    }
}
