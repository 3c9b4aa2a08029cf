/*
 * Tab click handler for the keyboard fragment: mode 0 selects the emoji category, mode 1 the
 * mention category, and any other mode hides the bars. Every tap writes the category to the view
 * model and toggles the overlay, but the fragment runs switchCategory only while isInitialized is
 * false.
 */
package keyboard;

import android.view.View;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel;
import com.alnolin.sdk.comments.model.CategoryType;

import app.databinding.KeyboardInputBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiMentionTabClickListener implements View.OnClickListener {

    public final KeyboardFragment keyboardFragment;
    public final KeyboardInputBinding binding;
    /**
     * 0 for emoji, 1 for mention, and any other value animates the bars out.
     */
    public final int mode;

    public EmojiMentionTabClickListener(KeyboardFragment keyboardFragment, KeyboardInputBinding keyboardInputBinding, int mode) {
        this.mode = mode;
        this.keyboardFragment = keyboardFragment;
        this.binding = keyboardInputBinding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KeyboardInputBinding keyboardInputBinding = this.binding;
        KeyboardFragment keyboardFragment = this.keyboardFragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
                KeyboardFragmentViewModel keyboardViewModel = keyboardFragment.getKeyboardViewModel();
                CategoryType categoryType = CategoryType.EMOJI;
                Intrinsics.checkNotNullParameter(categoryType, "category");
                // Stored before any switch, so the view model holds the tapped category even when
                // the switch below is skipped.
                keyboardViewModel.category = categoryType;
                // Throws NullPointerException if the binding is null, before any view is touched.
                Intrinsics.checkNotNullExpressionValue(keyboardInputBinding, "binding");
                // The emoji tab shows the overlay; the mention branch hides it.
                keyboardInputBinding.overlay.setVisibility(View.VISIBLE);
                if (!keyboardFragment.isInitialized) {
                    keyboardFragment.switchCategory(keyboardInputBinding, categoryType, false, true);
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
                KeyboardFragmentViewModel keyboardViewModel2 = keyboardFragment.getKeyboardViewModel();
                CategoryType categoryType2 = CategoryType.MENTION;
                Intrinsics.checkNotNullParameter(categoryType2, "category");
                keyboardViewModel2.category = categoryType2;
                Intrinsics.checkNotNullExpressionValue(keyboardInputBinding, "binding");
                keyboardInputBinding.overlay.setVisibility(View.GONE);
                if (!keyboardFragment.isInitialized) {
                    keyboardFragment.switchCategory(keyboardInputBinding, categoryType2, false, true);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
                // The animation is skipped when keyboardHidden is already set, so a second tap
                // does not replay it.
                if (!keyboardFragment.keyboardHidden) {
                    Intrinsics.checkNotNullExpressionValue(keyboardInputBinding, "binding");
                    keyboardFragment.animateBarsOut(keyboardInputBinding);
                    break;
                }
                break;
        }
    }
}
