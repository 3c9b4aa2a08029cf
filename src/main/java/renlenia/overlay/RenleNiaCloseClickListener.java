/*
 * Click listener that stores an overlay activity and an action code at construction and dispatches
 * on that code each time the view is clicked. Both branches check the activity for null through
 * Intrinsics.checkNotNullParameter before using it.
 */
package renlenia.overlay;

import android.view.View;

import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 closes with a result. Any other value navigates to the referenced content, the same as
 * the default branch of RenleNiaActionClickListener.
 */
public final class RenleNiaCloseClickListener implements View.OnClickListener {
    public final int action;
    public final RenleNiaOverlayActivity activity;

    public RenleNiaCloseClickListener(RenleNiaOverlayActivity renleNiaOverlayActivity, int action) {
        this.action = action;
        this.activity = renleNiaOverlayActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RenleNiaOverlayActivity renleNiaOverlayActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(renleNiaOverlayActivity, "this$0");
                // -1 is Activity.RESULT_OK. It is set before finishAfterTransition, so a caller
                // that started the overlay for a result receives it once the activity finishes.
                renleNiaOverlayActivity.setResult(-1);
                renleNiaOverlayActivity.finishAfterTransition();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(renleNiaOverlayActivity, "this$0");
                RenleNiaOverlayViewModel viewModel = renleNiaOverlayActivity.getViewModel();
                RenleNiaOverlayViewModel.OverlayEffect.NavigateToReferencedContent navigateToReferencedContent = new RenleNiaOverlayViewModel.OverlayEffect.NavigateToReferencedContent(viewModel.getReferencedContent());
                // This listener only emits the effect and returns. Acting on it is left to
                // whatever collects the view model's effects.
                viewModel.getEffects().tryEmit(navigateToReferencedContent);
                return;
            }
        }
    }
}
