/*
 * Supplies a factory that builds a CameraUploadViewModel around a given UploadFlowViewModel, so
 * the camera step works on the same upload-flow state the caller passes in.
 */
package com.alnolin.common.legolife.feature.upload.camera;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

public final class CameraModule {

    public final CameraViewModelFactory create(UploadFlowViewModel uploadFlow) {
        return new CameraViewModelFactory(uploadFlow);
    }

    public static final class CameraViewModelFactory implements ViewModelProvider.Factory {
        public final UploadFlowViewModel uploadFlow;

        public CameraViewModelFactory(
                UploadFlowViewModel uploadFlow) {
            this.uploadFlow = uploadFlow;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // Every call creates a new CameraUploadViewModel with the same uploadFlow, whatever
            // modelClass is requested.
            return (T) new CameraUploadViewModel(uploadFlow);
        }
    }
}
