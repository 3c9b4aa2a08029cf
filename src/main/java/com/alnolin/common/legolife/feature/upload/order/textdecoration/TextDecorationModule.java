/*
 * Defines a factory that builds a TextDecorationViewModel from a style id and a list of font
 * values fixed at construction. The outer class holds nothing.
 */
package com.alnolin.common.legolife.feature.upload.order.textdecoration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

public final class TextDecorationModule {

    public static final class TextDecorationViewModelFactory implements ViewModelProvider.Factory {

        public final int styleId;
        public final List<Integer> fonts;

        public TextDecorationViewModelFactory(int styleId, List<Integer> fonts) {
            this.styleId = styleId;
            // The fonts list is kept as given, with no copy and no null check.
            this.fonts = fonts;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new TextDecorationViewModel(styleId, fonts);
        }
    }
}
