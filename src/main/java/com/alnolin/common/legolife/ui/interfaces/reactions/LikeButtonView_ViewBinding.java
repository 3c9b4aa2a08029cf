/*
 * Connects LikeButtonView's annotated fields and click handler to views in the inflated hierarchy,
 * and unbind() undoes it. The constructor looks up each required view by id with its declared
 * type. It wires the like button's clicks through a debouncing listener to submit().
 */
package com.alnolin.common.legolife.ui.interfaces.reactions;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alnolin.common.legolife.R;

public class LikeButtonView_ViewBinding implements Unbinder {
    private LikeButtonView target;

    /**
     * Kept so unbind() can detach the click listener installed here.
     */
    private View clickView;

    public LikeButtonView_ViewBinding(LikeButtonView target, View view) {
        this.target = target;

        // The description string names the field and method in the error raised when the id is
        // missing or the view has the wrong type.
        View view1 = butterknife.internal.Utils.findRequiredView(view, R.id.reactions_like_button, "field '_likeImageButton' and method 'submit'");
        target._likeImageButton = butterknife.internal.Utils.castView(view1, R.id.reactions_like_button, "field '_likeImageButton'", ImageButton.class);
        clickView = view1;
        // The debouncing listener drops repeated clicks in quick succession, so a rapid double tap
        // calls submit() once.
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.submit();
            }
        });

        target._likeImageButtonOverlay = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reactions_like_button_overlay, "field '_likeImageButtonOverlay'", ImageView.class);
        target._textViewLikes = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_like_button_likes_count, "field '_textViewLikes'", TextView.class);
        target._textViewComments = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_like_button_comments, "field '_textViewComments'", TextView.class);
        target._imageViewComments = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.reaction_like_button_icon_comments, "field '_imageViewComments'", ImageView.class);
    }

    /**
     * Clearing target first makes a second call throw. The nulled view fields are what
     * applyLikeStatus() checks for.
     */
    @Override
    public void unbind() {
        LikeButtonView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target._likeImageButton = null;
            target._likeImageButtonOverlay = null;
            target._textViewLikes = null;
            target._textViewComments = null;
            target._imageViewComments = null;

            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
