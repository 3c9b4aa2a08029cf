/*
 * Handles two buttons on the upload preview screen, chosen by kind. Kind 0 navigates the
 * fragment's navigation controller to the group-selection destination. Any other kind toggles the
 * group held in the first slot of the view model's current group pair.
 */
package app.preview;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final int kind;

    public PreviewClickListener(PreviewFragment previewFragment, int i) {
        this.kind = i;
        this.fragment = previewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PreviewFragment previewFragment = this.fragment;
        switch (i) {
            case 0:
                int flag = PreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted
                // under a navigation host.
                NavHostFragment.findNavController(previewFragment).navigate(new ActionOnlyNavDirections(R.id.toGroupSelection));
                return;
            default:
                int defaultFlag = PreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                PreviewViewModel viewModel = previewFragment.getPreviewViewModel();
                // The group pair LiveData must already hold a value. The null check below throws
                // otherwise, so this button must only be clickable after the pair is published.
                Pair pair = (Pair) viewModel.getGroupPairView().getValue();
                Intrinsics.checkNotNull(pair);
                // The first element is cast to PreviewGroupUiModel, and its group is what gets
                // toggled.
                viewModel.toggleGroup(((PreviewGroupUiModel) pair.getFirst()).getGroup());
                return;
        }
    }
}
