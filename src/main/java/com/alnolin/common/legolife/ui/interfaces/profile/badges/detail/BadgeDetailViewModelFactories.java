/*
 * Keeps an AppStateChecker and defines a ViewModelProvider.Factory that builds a
 * BadgeDetailViewModel from a badge's id, name, two lock flags and a checker.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.badges.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import badge.BadgeDetailViewModel;

import app.usecase.AppStateChecker;

public final class BadgeDetailViewModelFactories {
    public final AppStateChecker badgeRepository;

    public BadgeDetailViewModelFactories(AppStateChecker badgeRepository) {
        this.badgeRepository = badgeRepository;
    }

    public static final class BadgeDetailViewModelFactory implements ViewModelProvider.Factory {
        public final String badgeId;
        public final String badgeName;
        /**
         * isLocked and isUnlocked are stored separately and passed on as given, and nothing here
         * keeps them opposite, so both may be true or both false.
         */
        public final boolean isLocked;
        public final boolean isUnlocked;
        public final AppStateChecker badgeRepository;

        public BadgeDetailViewModelFactory(String badgeId, String badgeName, boolean isLocked, boolean isUnlocked, AppStateChecker badgeRepository) {
            this.badgeId = badgeId;
            this.badgeName = badgeName;
            this.isLocked = isLocked;
            this.isUnlocked = isUnlocked;
            this.badgeRepository = badgeRepository;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read; callers must request BadgeDetailViewModel.
            return (T) new BadgeDetailViewModel(this.badgeId, this.badgeName, this.isLocked, this.isUnlocked, this.badgeRepository);
        }
    }
}
