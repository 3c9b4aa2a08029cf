/*
 * Connects a KeyboardAwareInputView to the views inside a given root. The constructor looks up
 * each required view by id, assigns it to the target's field, and hooks the send and delete
 * buttons to the target's onClickSend and onClickDelete. unbind reverses this by nulling those
 * fields and detaching both click listeners, and it may be called only once.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.LEGOKeyboardEditText;

public class KeyboardAwareInputView_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields. unbind sets it to null, which is how a second
     * call is detected.
     */
    private KeyboardAwareInputView target;
    /**
     * Views whose click listeners unbind must remove. The delete button has no target field, so
     * deleteButtonView is the only reference to it.
     */
    private View sendButtonView;
    private View deleteButtonView;

    public KeyboardAwareInputView_ViewBinding(KeyboardAwareInputView target, View paramView) {
        this.target = target;
        // Each required lookup throws when the id is missing, naming the field in its message. The
        // typed lookups also throw when the view has another type, so a layout lacking any of
        // these views cannot be bound.
        target._editTextText = Utils.findRequiredViewAsType(paramView, R.id.input_field_edittext_text, "field '_editTextText'", LEGOKeyboardEditText.class);
        target._editTextEmoji = Utils.findRequiredViewAsType(paramView, R.id.input_field_edittext_emoji, "field '_editTextEmoji'", EditText.class);
        target._editTextSticker = Utils.findRequiredViewAsType(paramView, R.id.input_field_edittext_sticker, "field '_editTextSticker'", EditText.class);
        target._characterCountTextView = Utils.findRequiredViewAsType(paramView, R.id.input_field_character_count, "field '_characterCountTextView'", TextView.class);
        target._avatarImageView = Utils.findRequiredViewAsType(paramView, R.id.input_field_avatar_imageview, "field '_avatarImageView'", ImageView.class);
        // Found once as a plain View so the same instance is used both for the cast into
        // _sendButton and for the click wiring.
        View localView = Utils.findRequiredView(paramView, R.id.input_field_button_send, "field '_sendButton' and method 'onClickSend'");
        target._sendButton = Utils.castView(localView, R.id.input_field_button_send, "field '_sendButton'", Button.class);
        sendButtonView = localView;
        // The debouncing listener drops repeat clicks until its posted re-enable runs, so a rapid
        // double tap calls onClickSend only once.
        localView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View paramAnonymousView) {
                target.onClickSend();
            }
        });
        localView = Utils.findRequiredView(paramView, R.id.input_field_button_delete, "method 'onClickDelete'");
        deleteButtonView = localView;
        localView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View paramAnonymousView) {
                target.onClickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later call fall through to the exception below.
        KeyboardAwareInputView localKeyboardAwareInputView = target;
        if (localKeyboardAwareInputView != null) {
            target = null;
            localKeyboardAwareInputView._editTextText = null;
            localKeyboardAwareInputView._editTextEmoji = null;
            localKeyboardAwareInputView._editTextSticker = null;
            localKeyboardAwareInputView._characterCountTextView = null;
            localKeyboardAwareInputView._avatarImageView = null;
            localKeyboardAwareInputView._sendButton = null;
            sendButtonView.setOnClickListener(null);
            sendButtonView = null;
            deleteButtonView.setOnClickListener(null);
            deleteButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
