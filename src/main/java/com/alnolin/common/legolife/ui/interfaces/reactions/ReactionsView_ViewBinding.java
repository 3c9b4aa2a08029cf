/*
 * Assigns ReactionsView's four annotated view fields by looking up required views by id and type,
 * and unbind() clears them again. No listeners are installed, so unbind() only nulls fields. A
 * second unbind() throws, because target is cleared first.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alnolin.common.legolife.R;

public class ReactionsView_ViewBinding implements Unbinder {
    private ReactionsView target;

    public ReactionsView_ViewBinding(ReactionsView target, View view) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type.
        target._textViewLikes = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_view_likes, "field '_textViewLikes'", TextView.class);
        target._textViewComments = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_view_comments, "field '_textViewComments'", TextView.class);
        target._imageViewLikes = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_view_icon_likes, "field '_imageViewLikes'", ImageView.class);
        target._imageViewComments = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_view_icon_comments, "field '_imageViewComments'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReactionsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target._textViewLikes = null;
            target._textViewComments = null;
            target._imageViewLikes = null;
            target._imageViewComments = null;
        }
    }
}
