/*
 * The activity's generated component is cast to this to inject the picker.
 */
package app.challenge.decorate;

import com.alnolin.common.legolife.feature.challengepicker.DecorateImagePickerActivity;

public interface ImagePickerInjector {
    void injectDecorateImagePickerActivity(DecorateImagePickerActivity activity);
}
