package com.alnolin.common.legolife.feature.vpc.incentive;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.imageloading.ImageLoader;
import app.sdk.config.ConfigSource;
import app.usecase.GetUserUseCase;
import app.usecase.GetVpcIncentiveDataUseCase;
import incentive.EngagementType;

/**
 * In this module incentiveConfig holds the GetVpcIncentiveDataUseCase.
 */
public final class IncentiveModule {

    public final ImageLoader incentiveRepo;
    public final ConfigSource uploadRepo;
    public final GetUserUseCase userRepo;
    public final GetVpcIncentiveDataUseCase incentiveConfig;

    public IncentiveModule(ImageLoader incentiveRepo, ConfigSource uploadRepo, GetUserUseCase userRepo, GetVpcIncentiveDataUseCase incentiveConfig) {
        this.incentiveRepo = incentiveRepo;
        this.uploadRepo = uploadRepo;
        this.userRepo = userRepo;
        this.incentiveConfig = incentiveConfig;
    }

    /**
     * In this factory incentiveConfig is an EngagementType supplied per screen, and the module's
     * GetVpcIncentiveDataUseCase arrives as configRepo.
     */
    public static final class IncentiveViewModelFactory implements ViewModelProvider.Factory {
        
        public final boolean isRewarded;
        public final ImageLoader incentiveRepo;
        public final EngagementType incentiveConfig;
        public final ConfigSource uploadRepo;
        public final GetUserUseCase userRepo;
        public final GetVpcIncentiveDataUseCase configRepo;

        /**
         * ImageLoader comes before isRewarded here, and this order must match IncentiveViewModel's
         * constructor.
         */
        public IncentiveViewModelFactory(
                ImageLoader incentiveRepo,
                boolean isRewarded,
                EngagementType incentiveConfig,
                ConfigSource uploadRepo,
                GetUserUseCase userRepo,
                GetVpcIncentiveDataUseCase configRepo) {
            this.incentiveRepo = incentiveRepo;
            this.isRewarded = isRewarded;
            this.incentiveConfig = incentiveConfig;
            this.uploadRepo = uploadRepo;
            this.userRepo = userRepo;
            this.configRepo = configRepo;
        }

        /**
         * The modelClass is not consulted, so only IncentiveViewModel or a supertype can be
         * requested.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new IncentiveViewModel(incentiveRepo, isRewarded, incentiveConfig, uploadRepo, userRepo, configRepo);
        }
    }
}
