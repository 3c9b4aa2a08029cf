/*
 * Holds the configuration, user and two group use cases for the preview step. It also defines a
 * factory that combines them with a caller-supplied UploadFlowViewModel to build a
 * PreviewViewModel. The module does not build the factory itself, so callers pass uploadFlow first
 * and then the four dependencies, in the constructor's order.
 */
package com.alnolin.common.legolife.feature.upload.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sdk.config.ConfigSource;
import app.usecase.GetGroupsLegoLifeFirstUseCase;
import app.usecase.GetGroupsSeparatedByFollowedUseCase;
import app.usecase.GetUserUseCase;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

public final class PreviewModule {

    public final GetUserUseCase getUserFlow;
    public final ConfigSource appConfiguration;
    public final GetGroupsLegoLifeFirstUseCase getGroupsLegoLifeFirst;
    public final GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowed;

    /**
     * Every parameter has its own type, including the two group use cases, so any swap among them
     * would not compile.
     */
    public PreviewModule(ConfigSource appConfiguration, GetUserUseCase getUserFlow, GetGroupsLegoLifeFirstUseCase getGroupsLegoLifeFirst, GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowed) {
        this.appConfiguration = appConfiguration;
        this.getUserFlow = getUserFlow;
        this.getGroupsLegoLifeFirst = getGroupsLegoLifeFirst;
        this.getGroupsSeparatedByFollowed = getGroupsSeparatedByFollowed;
    }

    public static final class PreviewViewModelFactory implements ViewModelProvider.Factory {
        
        public final ConfigSource appConfiguration;
        public final UploadFlowViewModel uploadFlow;
        public final GetUserUseCase getUserFlow;
        public final GetGroupsLegoLifeFirstUseCase getGroupsLegoLifeFirst;
        public final GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowed;

        /**
         * uploadFlow is the only argument the module does not hold, so it ties each factory to one
         * upload flow.
         */
        public PreviewViewModelFactory(UploadFlowViewModel uploadFlow, ConfigSource appConfiguration, GetUserUseCase getUserFlow, GetGroupsLegoLifeFirstUseCase getGroupsLegoLifeFirst, GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowed) {
            this.uploadFlow = uploadFlow;
            this.appConfiguration = appConfiguration;
            this.getUserFlow = getUserFlow;
            this.getGroupsLegoLifeFirst = getGroupsLegoLifeFirst;
            this.getGroupsSeparatedByFollowed = getGroupsSeparatedByFollowed;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(
                Class<T> modelClass) {
            // Arguments keep the factory constructor's order, and the requested class is ignored.
            return (T) new PreviewViewModel(uploadFlow, appConfiguration, getUserFlow, getGroupsLegoLifeFirst, getGroupsSeparatedByFollowed);
        }
    }
}
