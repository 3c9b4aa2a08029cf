/*
 * Holds a GetPresetBackgroundsUseCase and defines a factory that passes one into each
 * PresetBackgroundViewModel it creates.
 */
package com.alnolin.common.legolife.feature.upload.presetbackground;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.PresetBackgroundViewModel;
import app.usecase.GetPresetBackgroundsUseCase;

public final class PresetBackgroundModule {

    public final GetPresetBackgroundsUseCase backgroundRepo;

    /**
     * The parameter named backgrounds is stored as backgroundRepo. The module has no method that
     * builds the factory, so callers hand the use case to the factory's constructor themselves.
     */
    public PresetBackgroundModule(GetPresetBackgroundsUseCase backgrounds) {
        this.backgroundRepo = backgrounds;
    }

    public static final class PresetBackgroundViewModelFactory implements ViewModelProvider.Factory {
        
        public final GetPresetBackgroundsUseCase backgroundRepo;

        public PresetBackgroundViewModelFactory(GetPresetBackgroundsUseCase backgroundRepo) {
            this.backgroundRepo = backgroundRepo;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(
                Class<T> modelClass) {
            return (T) new PresetBackgroundViewModel(backgroundRepo);
        }
    }
}
