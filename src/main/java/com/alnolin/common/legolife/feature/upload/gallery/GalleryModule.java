/*
 * Supplies factories that build a GalleryUploadViewModel from the shared UploadFlowViewModel and a
 * ContextHolder held by the module. createGalleryViewModelFactory pairs the caller's uploadFlow
 * with that holder.
 */
package com.alnolin.common.legolife.feature.upload.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

import app.ui2.GalleryUploadViewModel;
import app.usecase.ContextHolder;
import app.usecase.GalleryImagesInvoker;

public final class GalleryModule {

    public final ContextHolder galleryRepo;

    public GalleryModule(ContextHolder galleryRepo) {
        this.galleryRepo = galleryRepo;
    }

    /**
     * Each call makes a new factory, but the module's galleryRepo is shared by all of them.
     */
    public final GalleryViewModelFactory createGalleryViewModelFactory(UploadFlowViewModel uploadFlow) {
        return new GalleryViewModelFactory(uploadFlow, galleryRepo);
    }

    public static final class GalleryViewModelFactory implements ViewModelProvider.Factory {
        
        public final UploadFlowViewModel uploadFlow;
        public final ContextHolder galleryRepo;

        public GalleryViewModelFactory(UploadFlowViewModel uploadFlow, ContextHolder galleryRepo) {
            this.uploadFlow = uploadFlow;
            this.galleryRepo = galleryRepo;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(
                Class<T> modelClass) {
            // A new GalleryImagesInvoker wraps galleryRepo on every create call, so view models
            // share the underlying holder but never an invoker.
            return (T) new GalleryUploadViewModel(uploadFlow, new GalleryImagesInvoker(galleryRepo));
        }
    }
}
