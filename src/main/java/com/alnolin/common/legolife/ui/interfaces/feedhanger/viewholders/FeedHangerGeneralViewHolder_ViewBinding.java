/*
 * Binds FeedHangerGeneralViewHolder's six views from its layout by id and routes debounced card
 * clicks to onItemClicked. unbind, allowed once, nulls those fields and detaches the listener.
 */
package com.alnolin.common.legolife.ui.interfaces.feedhanger.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.LetterSpacingTextView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;

public class FeedHangerGeneralViewHolder_ViewBinding implements Unbinder {

    private FeedHangerGeneralViewHolder target;

    /**
     * Card view with the click listener. The holder has no field for it, so it is kept here so
     * that unbind can detach the listener.
     */
    private View itemClickView;

    public FeedHangerGeneralViewHolder_ViewBinding(final FeedHangerGeneralViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view's class does not match; for example, userName must be a LetterSpacingTextView, not
        // a plain TextView.
        target.generalViewDescription = Utils.findRequiredViewAsType(source, R.id.feed_hanger_description, "field 'generalViewDescription'", TextView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.feed_hanger_media_view, "field 'mediaView'", MediaView.class);
        target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.feed_hanger_avatar_layout, "field 'avatarLayout'", ConstraintLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.feed_hanger_username, "field 'userName'", LetterSpacingTextView.class);
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.feed_hanger_avatar_image, "field 'avatarImage'", ImageView.class);
        target.editorialThemeImage = Utils.findRequiredViewAsType(source, R.id.feed_hanger_editorial_view_theme_image, "field 'editorialThemeImage'", ImageView.class);
        // Looked up without a type because only the listener is attached.
        view = Utils.findRequiredView(source, R.id.feed_hanger_cardview, "method 'onItemClicked'");
        this.itemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.onItemClicked(v); }
        });
    }

    @Override
    public void unbind() {
        FeedHangerGeneralViewHolder target = this.target;
        // A second unbind sees target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalViewDescription = null;
        target.mediaView = null;
        target.avatarLayout = null;
        target.userName = null;
        target.avatarImage = null;
        target.editorialThemeImage = null;

        // Removes the anonymous listener, which refers to the holder, from the card view before
        // dropping the reference.
        this.itemClickView.setOnClickListener(null);
        this.itemClickView = null;
    }
}
