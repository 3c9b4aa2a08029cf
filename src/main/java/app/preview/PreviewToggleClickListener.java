/*
 * Handles two toggle buttons in the upload-settings binding, chosen by kind. For each, it first
 * computes the new state as the inverse of the toggle's current checked value, pushes that state
 * to the view models, and only then flips the button itself. Kind 0 writes the state as the
 * PreferredPresentationModeGIF system tag in the shared upload-flow view model and into
 * gifPresentation. Any other kind reports the state to trackTextCommenting.
 */
package app.preview;

import android.view.View;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;

import app.databinding.UploadSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewToggleClickListener implements View.OnClickListener {
    public final UploadSettingsBinding binding;
    public final PreviewFragment fragment;
    public final int kind;

    public PreviewToggleClickListener(PreviewFragment previewFragment, UploadSettingsBinding uploadSettingsBinding, int i) {
        this.kind = i;
        this.fragment = previewFragment;
        this.binding = uploadSettingsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        UploadSettingsBinding uploadSettingsBinding = this.binding;
        PreviewFragment previewFragment = this.fragment;
        switch (i) {
            case 0:
                int flag = PreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                PreviewViewModel viewModel = previewFragment.getPreviewViewModel();
                // Read before the button flips, so enabled is the state after the click. For
                // example, checked true gives enabled false.
                boolean enabled = !uploadSettingsBinding.commentsToggle.checked;
                UploadFlowViewModel uploadFlowViewModel = viewModel.getSharedViewModel();
                // The current system tag collection is passed in together with enabled, so
                // updateSystemTag applies this one tag on top of the existing set.
                uploadFlowViewModel.updateSystemTag("PreferredPresentationModeGIF", uploadFlowViewModel.getSystemTags(), enabled);
                viewModel.getGifPresentation().setValue(enabled);
                LegoLifeToggleButton legoLifeToggleButton = uploadSettingsBinding.commentsToggle;
                // Flips by re-reading checked. The button ends up equal to enabled as long as
                // nothing changed it between these lines.
                legoLifeToggleButton.setChecked(!legoLifeToggleButton.checked);
                return;
            default:
                int defaultFlag = PreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                // The value passed is the post-click state, computed before the toggle is flipped
                // on the next lines.
                previewFragment.getPreviewViewModel().trackTextCommenting(!uploadSettingsBinding.privacyToggle.checked);
                LegoLifeToggleButton legoLifeToggleButton2 = uploadSettingsBinding.privacyToggle;
                legoLifeToggleButton2.setChecked(!legoLifeToggleButton2.checked);
                return;
        }
    }
}
