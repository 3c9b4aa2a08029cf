/*
 * Long-press handler for backspace that empties the field for the input view's current type in one
 * step, logging the same tracking event as a single backspace and refreshing the counter
 * afterwards.
 */
package keyboard;

import android.view.View;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;

import app.databinding.NumberInputBinding;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BackspaceLongClickListener implements View.OnLongClickListener {

    public final KeyboardAwareInputView inputView;

    public BackspaceLongClickListener(KeyboardAwareInputView keyboardAwareInputView) {
        this.inputView = keyboardAwareInputView;
    }

    @Override
    public final boolean onLongClick(View view) {
        KeyboardAwareInputView keyboardAwareInputView = this.inputView;
        Intrinsics.checkNotNullParameter(keyboardAwareInputView, "this$0");
        AnalyticsTracker legoTracking = keyboardAwareInputView.getLegoTracking();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LegoLanguageAction", "Backspace");
        hashMap.put("LegoLanguageValue", null);
        legoTracking.trackCustomData(hashMap);
        // Uses the same ordinal mapping as the single-tap backspace: 0 emoji, 1 sticker, 2 text, 3
        // static text; other ordinals clear nothing.
        int ordinal = keyboardAwareInputView.currentType.ordinal();
        NumberInputBinding numberInputBinding = keyboardAwareInputView.binding;
        switch (ordinal) {
            case 0:
                // Views and codes are cleared together, so the field and its backing list end up
                // empty at the same time.
                if (keyboardAwareInputView.emojiCodes.size() > 0) {
                    numberInputBinding.inputFieldEmoji.removeAllViews();
                    keyboardAwareInputView.emojiCodes.clear();
                    break;
                }
                break;
            case 1:
                if (keyboardAwareInputView.stickerCodes.size() > 0) {
                    numberInputBinding.inputFieldSticker.removeAllViews();
                    keyboardAwareInputView.stickerCodes.clear();
                    break;
                }
                break;
            case 2:
                // Clears the existing Editable in place rather than setting new text.
                numberInputBinding.inputFieldText.getText().clear();
                break;
            case 3:
                keyboardAwareInputView.premoderatedComment = null;
                numberInputBinding.staticText.setText("");
                keyboardAwareInputView.updateCounter();
                break;
        }
        keyboardAwareInputView.updateCounter();
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // and run the single backspace.
        return true;
    }
}
