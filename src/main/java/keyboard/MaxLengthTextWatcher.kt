/*
 * After each edit in the focused field, trims the text to 500 characters and refreshes the input
 * view's counter. Edits made while the field lacks focus are left alone.
 */
package keyboard

import android.text.Editable
import android.widget.EditText
import app.listeners2.TextWatcherAdapter
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView

internal class MaxLengthTextWatcher(private val editText: EditText, private val inputView: KeyboardAwareInputView) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable?) {
        if (s != null && editText.hasFocus()) {
            // Input is capped at 500 characters
            if (s.toString().length > 500) {
                // Example: a paste reaching 520 characters deletes indices 500 to 519; that edit
                // triggers this method again, which finds exactly 500 characters and only updates
                // the counter.
                s.replace(500, s.length, "")
            }
            inputView.updateCounter()
        }
    }
}
