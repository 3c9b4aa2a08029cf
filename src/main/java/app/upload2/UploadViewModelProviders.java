/*
 * Holds the view-model factory for the image edit step of the upload flow.
 */
package app.upload2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

public final class UploadViewModelProviders {

   public static final class UploadViewModelFactory implements ViewModelProvider.Factory {
      public final UploadFlowViewModel uploadFlowViewModel;

      public UploadViewModelFactory(UploadFlowViewModel uploadFlowViewModel) {
         this.uploadFlowViewModel = uploadFlowViewModel;
      }

      /**
       * modelClass is ignored: each call returns a new ImageEditViewModel that shares the one
       * UploadFlowViewModel given to the constructor.
       */
      @Override
      public final <T extends ViewModel> T create(Class<T> modelClass) {
         return (T) new ImageEditViewModel(uploadFlowViewModel);
      }
   }
}
