/*
 * Defines a ViewModelProvider.Factory that builds a TutorialDetailViewModel with no arguments.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class TutorialDetailViewModelFactories {

    public static final class TutorialDetailViewModelFactory implements ViewModelProvider.Factory {

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read; each call returns a new instance.
            return (T) new TutorialDetailViewModel();
        }
    }
}
