/*
 * Click handler for the custom keyboard input: mode 0 acts as backspace and any other mode
 * forwards a mention tap. Backspace first notifies the input view's delete listener with the
 * current type and logs a tracking event. It then removes one item from the field that matches the
 * current type's ordinal and finally refreshes the counter. All the state it touches lives on the
 * KeyboardAwareInputView it was built with.
 */
package keyboard;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;

import app.databinding.NumberInputBinding;

import kotlin.jvm.functions.Function1;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class BackspaceClickListener implements View.OnClickListener {

    public final KeyboardAwareInputView inputView;
    /**
     * 0 means backspace; every other value means a mention click.
     */
    public final int mode;

    public BackspaceClickListener(KeyboardAwareInputView keyboardAwareInputView, int mode) {
        this.mode = mode;
        this.inputView = keyboardAwareInputView;
    }

    @Override
    public final void onClick(View view) {
        KeyboardAwareInputView keyboardAwareInputView = this.inputView;
        int mode = this.mode;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(keyboardAwareInputView, "this$0");
                // The delete listener is optional; when it is null the deletion below still
                // happens.
                Function1 function1 = keyboardAwareInputView.deleteListener;
                if (function1 != null) {
                    function1.invoke(keyboardAwareInputView.currentType);
                }
                AnalyticsTracker legoTracking = keyboardAwareInputView.getLegoTracking();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("LegoLanguageAction", "Backspace");
                // The value key is sent with a null value, so the event records the action only.
                hashMap.put("LegoLanguageValue", null);
                legoTracking.trackCustomData(hashMap);
                // Branches follow the declaration order of currentType's enum, so reordering that
                // enum changes which field a backspace edits; ordinals above 3 edit nothing but
                // still refresh the counter.
                int ordinal = keyboardAwareInputView.currentType.ordinal();
                NumberInputBinding numberInputBinding = keyboardAwareInputView.binding;
                switch (ordinal) {
                    case 0:
                        ArrayList<?> arrayList = keyboardAwareInputView.emojiCodes;
                        // With an empty code list backspace does nothing here. The last code and
                        // the last child view are popped together, which keeps them aligned only
                        // while each code has exactly one child; the child check still lets the
                        // list shrink when no view is present.
                        if (arrayList.size() > 0) {
                            ViewGroup viewGroup = numberInputBinding.inputFieldEmoji;
                            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.inputFieldEmoji");
                            if (viewGroup.getChildCount() > 0) {
                                viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
                            }
                            arrayList.remove(arrayList.size() - 1);
                            break;
                        }
                        break;
                    case 1:
                        ArrayList<?> arrayList2 = keyboardAwareInputView.stickerCodes;
                        if (arrayList2.size() > 0) {
                            ViewGroup viewGroup2 = numberInputBinding.inputFieldSticker;
                            Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.inputFieldSticker");
                            if (viewGroup2.getChildCount() > 0) {
                                viewGroup2.removeViewAt(viewGroup2.getChildCount() - 1);
                            }
                            arrayList2.remove(arrayList2.size() - 1);
                            break;
                        }
                        break;
                    case 2:
                        // Sending a delete key press makes the text field remove the character
                        // before the cursor, or the selected range, as a hardware backspace would,
                        // instead of trimming the string here.
                        numberInputBinding.inputFieldText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        break;
                    case 3:
                        // Static text is cleared whole rather than one character at a time.
                        keyboardAwareInputView.premoderatedComment = null;
                        numberInputBinding.staticText.setText("");
                        keyboardAwareInputView.updateCounter();
                        break;
                }
                keyboardAwareInputView.updateCounter();
                return;
            default:
                Intrinsics.checkNotNullParameter(keyboardAwareInputView, "this$0");
                // Without a mention listener the tap is ignored.
                KeyboardAwareInputView.MentionListener mentionListener = keyboardAwareInputView.mentionListener;
                if (mentionListener != null) {
                    mentionListener.onMentionClick();
                    return;
                }
                return;
        }
    }
}
