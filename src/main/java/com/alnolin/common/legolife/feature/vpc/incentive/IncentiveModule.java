/*
 * Holds image loading, configuration, user and incentive-data dependencies. It also defines a
 * factory that adds a consent flag and an EngagementType to build an IncentiveViewModel. The
 * module does not build the factory, so callers pass all six values to its constructor, and each
 * created view model receives the same six.
 */
package com.alnolin.common.legolife.feature.vpc.incentive;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.imageloading.ImageLoader;
import app.sdk.config.ConfigSource;
import app.usecase.GetUserUseCase;
import app.usecase.GetVpcIncentiveDataUseCase;
import incentive.EngagementType;

public final class IncentiveModule {

    public final ImageLoader imageLoader;
    public final ConfigSource appConfiguration;
    public final GetUserUseCase getUserFlow;
    public final GetVpcIncentiveDataUseCase getVpcIncentiveData;

    /**
     * The parameters follow the field order, and all four types differ, so a swap would not
     * compile.
     */
    public IncentiveModule(ImageLoader imageLoader, ConfigSource appConfiguration, GetUserUseCase getUserFlow, GetVpcIncentiveDataUseCase getVpcIncentiveData) {
        this.imageLoader = imageLoader;
        this.appConfiguration = appConfiguration;
        this.getUserFlow = getUserFlow;
        this.getVpcIncentiveData = getVpcIncentiveData;
    }

    public static final class IncentiveViewModelFactory implements ViewModelProvider.Factory {
        
        /**
         * The field order here differs from the constructor's, which puts imageLoader first. Only
         * the order in the constructor and in create matters for wiring.
         */
        public final boolean isConsentDenied;
        public final ImageLoader imageLoader;
        public final EngagementType engagementType;
        public final ConfigSource appConfiguration;
        public final GetUserUseCase getUserFlow;
        public final GetVpcIncentiveDataUseCase getVpcIncentiveData;

        /**
         * ImageLoader comes before isConsentDenied here, and this order must match IncentiveViewModel's
         * constructor.
         */
        public IncentiveViewModelFactory(
                ImageLoader imageLoader,
                boolean isConsentDenied,
                EngagementType engagementType,
                ConfigSource appConfiguration,
                GetUserUseCase getUserFlow,
                GetVpcIncentiveDataUseCase getVpcIncentiveData) {
            this.imageLoader = imageLoader;
            this.isConsentDenied = isConsentDenied;
            this.engagementType = engagementType;
            this.appConfiguration = appConfiguration;
            this.getUserFlow = getUserFlow;
            this.getVpcIncentiveData = getVpcIncentiveData;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // The six arguments are passed in the factory constructor's order, and modelClass is
            // ignored, so any request returns an IncentiveViewModel.
            return (T) new IncentiveViewModel(imageLoader, isConsentDenied, engagementType, appConfiguration, getUserFlow, getVpcIncentiveData);
        }
    }
}
