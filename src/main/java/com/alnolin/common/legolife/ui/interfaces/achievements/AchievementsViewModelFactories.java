/*
 * Keeps an ImageLoader and defines a ViewModelProvider.Factory that builds an AchievementViewModel
 * from a loader and an enabled flag fixed when the factory is made.
 */
package com.alnolin.common.legolife.ui.interfaces.achievements;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.achievement.AchievementViewModel;

import app.imageloading.ImageLoader;

public final class AchievementsViewModelFactories {
    public final ImageLoader repository;

    public AchievementsViewModelFactories(ImageLoader repository) {
        this.repository = repository;
    }

    public static final class AchievementsViewModelFactory implements ViewModelProvider.Factory {
        public final ImageLoader repository;
        public final boolean enabled;

        public AchievementsViewModelFactory(ImageLoader repository, boolean enabled) {
            this.repository = repository;
            this.enabled = enabled;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read; each call returns a new AchievementViewModel, so callers
            // must request that class for the unchecked cast to hold.
            return (T) new AchievementViewModel(this.repository, this.enabled);
        }
    }
}
