/*
 * Focus listener that passes a non-null view to focusAndPost when it gains focus and ignores loss
 * of focus.
 */
package keyboard;

import android.view.View;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;

import app.ui.ViewUtilsKt;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus || view == null) {
            return;
        }
        ViewUtilsKt.focusAndPost(view);
    }
}
