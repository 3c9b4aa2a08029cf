package keyboard;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLengthKeyListener implements View.OnKeyListener {

    public final EditText editText;

    public MaxLengthKeyListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$this_with");
        Editable text = editText.getText();
        // Returning true consumes the key. Once the text is exactly 500 characters, every key
        // event except delete is swallowed. Null text lets keys through.
        return text != null && text.length() == 500
                && keyCode != KeyEvent.KEYCODE_DEL && keyCode != KeyEvent.KEYCODE_FORWARD_DEL;
    }
}
