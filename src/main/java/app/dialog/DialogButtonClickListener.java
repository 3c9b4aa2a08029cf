/*
 * Click handler for a LifeDialogFragment's buttons. The index fixed at construction chooses
 * whether the bottom action or the close action runs before the dialog is dismissed.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final LifeDialogFragment host;
    public final int index;

    public DialogButtonClickListener(LifeDialogFragment screen, int buttonIndex) {
        // The index is fixed per listener, so buttons that pick different actions each need their
        // own instance.
        this.index = buttonIndex;
        this.host = screen;
    }

    @Override
    public final void onClick(View view) {
        int buttonIndex = this.index;
        LifeDialogFragment dialog = this.host;
        // Index 0 runs the bottom action. Every other index, including unexpected ones, runs the
        // close action. Either way dismiss follows the callback.
        switch (buttonIndex) {
            case 0:
                int buttonFormat = LifeDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // If the callback throws, dismiss is never reached and the dialog stays open.
                dialog.getOnBottomAction().invoke();
                dialog.dismiss();
                return;
            default:
                int flags = LifeDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getOnCloseAction().invoke();
                dialog.dismiss();
        }
    }
}
