/*
 * Binds a KeyboardFragment's view fields to views found under a source view and sends clicks on
 * the ABC, emoji and sticker category buttons to the fragment's matching handler methods. The
 * constructor does all lookups at once, so the keyboard layout must already be inflated under
 * source, and a missing or wrongly typed view fails there rather than later. unbind undoes the
 * work by nulling every bound field and removing the three click listeners. It may be called once
 * per binding; a second call throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class KeyboardFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private KeyboardFragment target;

    /**
     * Kept only so unbind can detach the ABC button's listener; the emoji and sticker fields below
     * serve the same purpose for their buttons.
     */
    private View clickView;
    private View emojiButtonView;
    private View stickerButtonView;

    public KeyboardFragment_ViewBinding(final KeyboardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class,
        // and the quoted text names the field in that error.
        target._keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field '_keyboardView'", LinearLayout.class);
        target._keysRecyclerView = Utils.findRequiredViewAsType(source, R.id.keyboard_keys_recycler_view, "field '_keysRecyclerView'", RecyclerView.class);
        target._categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.keyboard_sub_categories_recycler_view, "field '_categoriesRecyclerView'", RecyclerView.class);
        // The button is looked up once and then used for both the field and the click listener, so
        // the error text names both.
        View viewABC = Utils.findRequiredView(source, R.id.keyboard_category_bar_ABC_image, "field '_categoryBarABCImage' and method 'handleABCInputTypeSelected'");
        target._categoryBarABCImage = Utils.castView(viewABC, R.id.keyboard_category_bar_ABC_image, "field '_categoryBarABCImage'", ImageButton.class);
        clickView = viewABC;
        // DebouncingOnClickListener drops rapid repeat clicks. The anonymous listener captures the
        // constructor's target, so removing it in unbind is what releases that reference.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.handleABCInputTypeSelected();
            }
        });
        View viewEmoji = Utils.findRequiredView(source, R.id.keyboard_category_bar_emoji_image, "field '_categoryBarEmojiImage' and method 'handleEmojiInputTypeSelected'");
        target._categoryBarEmojiImage = Utils.castView(viewEmoji, R.id.keyboard_category_bar_emoji_image, "field '_categoryBarEmojiImage'", ImageButton.class);
        emojiButtonView = viewEmoji;
        emojiButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.handleEmojiInputTypeSelected();
            }
        });
        // Despite its name, stickerEmoji holds the sticker category button.
        View stickerEmoji = Utils.findRequiredView(source, R.id.keyboard_category_bar_sticker_image, "field '_categoryBarStickerImage' and method 'handleStickerInputTypeSelected'");
        target._categoryBarStickerImage = Utils.castView(stickerEmoji, R.id.keyboard_category_bar_sticker_image, "field '_categoryBarStickerImage'", ImageButton.class);
        stickerButtonView = stickerEmoji;
        stickerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.handleStickerInputTypeSelected();
            }
        });
        // These last three views get no click handler, so a typed lookup is enough.
        target._inputTypeLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_input_type_layout, "field '_inputTypeLayout'", LinearLayout.class);
        target._keyboardAwareInputView = Utils.findRequiredViewAsType(source, R.id.keyboard_input_field, "field '_keyboardAwareInputView'", KeyboardAwareInputView.class);
        target._categoryBarArrowImage = Utils.findRequiredViewAsType(source, R.id.keyboard_category_bar_arrow_image, "field '_categoryBarArrowImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the field be nulled first while the fragment's fields
        // are still cleared.
        KeyboardFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment._keyboardView = null;
            fragment._keysRecyclerView = null;
            fragment._categoriesRecyclerView = null;
            fragment._categoryBarABCImage = null;
            fragment._categoryBarEmojiImage = null;
            fragment._categoryBarStickerImage = null;
            fragment._inputTypeLayout = null;
            fragment._keyboardAwareInputView = null;
            fragment._categoryBarArrowImage = null;
            // Clearing each listener before dropping the view stops a later click from calling
            // into the unbound fragment.
            clickView.setOnClickListener(null);
            clickView = null;
            emojiButtonView.setOnClickListener(null);
            emojiButtonView = null;
            stickerButtonView.setOnClickListener(null);
            stickerButtonView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
