/*
 * Handles two preview-screen buttons, chosen by kind. Kind 0 builds a PermissionRequest whose
 * granted, denied and rationale callbacks are navigator objects bound to the fragment, then hands
 * it to the fragment's PermissionManager. The manager then decides which of those callbacks runs.
 * Any other kind toggles the group in the second slot of the view model's group pair, the mirror
 * of PreviewClickListener, which uses the first slot.
 */
package app.preview;

import android.view.View;

import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment.MentioningNavigator;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment.PermissionDeniedAction;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment.PermissionDeniedNavigator;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;

import app.permission.PermissionManager;
import app.permission.PermissionRequest;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPermissionClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final int kind;

    public PreviewPermissionClickListener(PreviewFragment previewFragment, int i) {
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
                // The fragment field read here holds the PermissionManager and is filled by
                // injection. A click before the fragment has been injected takes the else branch
                // and throws.
                PermissionManager permissionManager = previewFragment.analyticsHelper;
                if (permissionManager != null) {
                    PermissionRequest.Builder builder = new PermissionRequest.Builder(6);
                    // Each callback object captures the fragment, so it can navigate or react from
                    // the fragment's own context.
                    builder.setOnGranted(new MentioningNavigator(previewFragment));
                    builder.setOnDenied(new PermissionDeniedNavigator(previewFragment));
                    builder.setOnRationale(new PermissionDeniedAction(previewFragment));
                    permissionManager.handleAction(new PermissionRequest(builder));
                    return;
                } else {
                    // This call always throws, reporting the property as permissionManager.
                    Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                    // Never reached, because the line above always throws. The statement only ends
                    // the branch for the compiler.
                    throw null;
                }
            default:
                int defaultFlag = PreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                PreviewViewModel viewModel = previewFragment.getPreviewViewModel();
                Pair pair = (Pair) viewModel.getGroupPairView().getValue();
                // The pair must be set before this button is clicked, or the null check throws.
                Intrinsics.checkNotNull(pair);
                // Uses getSecond, so this listener toggles the other group than the one
                // PreviewClickListener toggles.
                viewModel.toggleGroup(((PreviewGroupUiModel) pair.getSecond()).getGroup());
                return;
        }
    }
}
