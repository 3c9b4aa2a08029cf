/*
 * Connects FeedHangerChallengeViewHolder to its layout. Required child views are looked up by id
 * into the holder's fields, and the card view gets a debounced listener that calls onItemClicked.
 * unbind, allowed once, nulls those fields and removes the listener.
 */
package com.alnolin.common.legolife.ui.interfaces.feedhanger.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;

public class FeedHangerChallengeViewHolder_ViewBinding implements Unbinder {

    private FeedHangerChallengeViewHolder target;

    /**
     * Card view holding the click listener. The holder has no field for it, so it is kept here
     * only so that unbind can detach the listener.
     */
    private View itemClickView;

    public FeedHangerChallengeViewHolder_ViewBinding(final FeedHangerChallengeViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing or, for
        // the typed calls, if the view has another class.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.feed_hanger_generic_title, "field 'textViewTitle'", TextView.class);
        target.imageViewTopLogo = Utils.findRequiredViewAsType(source, R.id.feed_hanger_generic_top_logo, "field 'imageViewTopLogo'", ImageView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.feed_hanger_media_view, "field 'mediaView'", MediaView.class);
        target.challengeIconImageView = Utils.findRequiredViewAsType(source, R.id.feed_hanger_generic_icon, "field 'challengeIconImageView'", ImageView.class);
        // Looked up as a plain View because the holder only sets its background.
        target.middleRibbon = Utils.findRequiredView(source, R.id.feed_hanger_generic_middle_ribbon, "field 'middleRibbon'");
        target.leftRibbon = Utils.findRequiredViewAsType(source, R.id.feed_hanger_generic_left_ribbon, "field 'leftRibbon'", ImageView.class);
        target.rightRibbon = Utils.findRequiredViewAsType(source, R.id.feed_hanger_generic_right_ribbon, "field 'rightRibbon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.feed_hanger_generic_cardview, "method 'onItemClicked'");
        this.itemClickView = view;
        // Debouncing suppresses a repeat click until the main thread has run the reset posted by
        // the first click, so one burst of taps reaches onItemClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.onItemClicked(v); }
        });
    }

    @Override
    public void unbind() {
        FeedHangerChallengeViewHolder target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.imageViewTopLogo = null;
        target.mediaView = null;
        target.challengeIconImageView = null;
        target.middleRibbon = null;
        target.leftRibbon = null;
        target.rightRibbon = null;

        this.itemClickView.setOnClickListener(null);
        this.itemClickView = null;
    }
}
