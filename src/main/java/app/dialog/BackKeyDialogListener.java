package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import hr.j_2;

public final class BackKeyDialogListener implements DialogInterface.OnKeyListener {

    public final LifeDialogFragment host;

    public BackKeyDialogListener(LifeDialogFragment screen) {
        this.host = screen;
    }

    @Override  // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        int keyCode = LifeDialogFragment.DEFAULT_FLAGS;
        LifeDialogFragment fragment = this.host;
        j_2.f("this$0", fragment);
        // Key code 4 is KEYCODE_BACK. The callback runs before l0, and returning true consumes the
        // key.
        if (key == 4) {
            fragment.onBackAction.invoke();
            fragment.l0(false, false);
            return true;
        }
        return false;
    }
}
