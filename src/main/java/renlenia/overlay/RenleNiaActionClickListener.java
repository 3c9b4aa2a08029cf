/*
 * Handles a click on the overlay according to an action code fixed at construction. Code 0 calls
 * onShake on a new OpenBoxClickListener, 1 closes the activity, and any other value asks the view
 * model to navigate to its referenced content. The listener holds the activity directly, and each
 * branch checks it for null before use.
 */
package renlenia.overlay;

import android.view.View;

import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.OpenBoxClickListener;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RenleNiaActionClickListener implements View.OnClickListener {
    public final int action;
    public final RenleNiaOverlayActivity activity;

    public RenleNiaActionClickListener(RenleNiaOverlayActivity renleNiaOverlayActivity, int action) {
        this.action = action;
        this.activity = renleNiaOverlayActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RenleNiaOverlayActivity renleNiaOverlayActivity = this.activity;
        switch (action) {
            case 0: {
                // Throws NullPointerException naming this$0 if the stored activity reference is
                // null.
                Intrinsics.checkNotNullParameter(renleNiaOverlayActivity, "this$0");
                // A new OpenBoxClickListener is built on every click, and only its onShake method
                // is invoked.
                new OpenBoxClickListener(renleNiaOverlayActivity).onShake();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(renleNiaOverlayActivity, "this$0");
                // This branch closes without setting a result, unlike action 0 of
                // RenleNiaCloseClickListener.
                renleNiaOverlayActivity.finishAfterTransition();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(renleNiaOverlayActivity, "this$0");
                RenleNiaOverlayViewModel viewModel = renleNiaOverlayActivity.getViewModel();
                // The effect carries the referenced content read from the view model at click
                // time, so it reflects the value current at the click, not when the listener was
                // made.
                RenleNiaOverlayViewModel.OverlayEffect.NavigateToReferencedContent navigateToReferencedContent = new RenleNiaOverlayViewModel.OverlayEffect.NavigateToReferencedContent(viewModel.getReferencedContent());
                viewModel.getEffects().tryEmit(navigateToReferencedContent);
                return;
            }
        }
    }
}
