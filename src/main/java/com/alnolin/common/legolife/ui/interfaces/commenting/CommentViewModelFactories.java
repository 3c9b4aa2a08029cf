/*
 * Defines a ViewModelProvider.Factory that builds a CommentIdsViewModel with no arguments; create
 * returns a new factory on each call.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import commenting.CommentIdsViewModel;

public final class CommentViewModelFactories {

    public CommentViewModelFactory create() {
        return new CommentViewModelFactory();
    }

    public static final class CommentViewModelFactory implements ViewModelProvider.Factory {

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read, so callers must request CommentIdsViewModel.
            return (T) new CommentIdsViewModel();
        }
    }
}
