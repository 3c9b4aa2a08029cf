/*
 * Supplies a factory that builds a StickerPickerViewModel from a ConfiguredRepository held by the
 * module.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ConfiguredRepository;

public final class StickersModule {

    public final ConfiguredRepository stickerRepo;

    public StickersModule(ConfiguredRepository stickerRepo) {
        this.stickerRepo = stickerRepo;
    }

    /**
     * Each call returns a new factory, but all of them pass the same stickerRepo on to their view
     * models.
     */
    public StickersViewModelFactory createFactory() {
        return new StickersViewModelFactory(stickerRepo);
    }

    public static final class StickersViewModelFactory implements ViewModelProvider.Factory {

        public final ConfiguredRepository stickerRepo;

        public StickersViewModelFactory(ConfiguredRepository stickerRepo) {
            this.stickerRepo = stickerRepo;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(
                Class<T> modelClass) {
            // The requested modelClass is ignored, and each call builds a new
            // StickerPickerViewModel.
            return (T) new StickerPickerViewModel(stickerRepo);
        }
    }
}
