/*
 * Binds KeyViewHolder's image view and key container fields and routes clicks on the image to
 * handleKeyTouched, and unbind clears all of it. Both views must exist with the right types, or
 * construction throws; a second unbind throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class KeyViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private KeyViewHolder target;

    private View clickView;

    public KeyViewHolder_ViewBinding(final KeyViewHolder target, View source) {
        this.target = target;

        // The image view is both a field and the click target, so one lookup serves both.
        View imageView = Utils.findRequiredView(source, R.id.keyboard_key_item_view_image_view, "field '_imageView' and method 'handleKeyTouched'");
        target._imageView = Utils.castView(imageView, R.id.keyboard_key_item_view_image_view, "field '_imageView'", ImageView.class);
        clickView = imageView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.handleKeyTouched();
            }
        });
        // The container gets no click handler and only needs a typed lookup.
        target.keyboardConstraintLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_key_container, "field 'keyboardConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        KeyViewHolder keyViewHolder = this.target;
        if (keyViewHolder != null) {
            this.target = null;
            keyViewHolder._imageView = null;
            keyViewHolder.keyboardConstraintLayout = null;
            // Removing the listener stops a tap on a reused view from reaching the unbound holder.
            clickView.setOnClickListener(null);
            clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
