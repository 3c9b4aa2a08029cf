/*
 * Makes the back key on a LifeDialogFragment's dialog act like its close button: it runs the close
 * action, dismisses the dialog and consumes the key.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyDialogListener implements DialogInterface.OnKeyListener {

    public final LifeDialogFragment host;

    public BackKeyDialogListener(LifeDialogFragment screen) {
        this.host = screen;
    }

    @Override  // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        int keyCode = LifeDialogFragment.DEFAULT_FLAGS;
        LifeDialogFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Key code 4 is KEYCODE_BACK. The callback runs before dismiss, and returning true consumes the
        // key.
        if (key == 4) {
            fragment.getOnCloseAction().invoke();
            fragment.dismiss();
            return true;
        }
        // Other keys are left unconsumed, so the dialog handles them as usual.
        return false;
    }
}
