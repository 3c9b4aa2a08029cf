/*
 * Shows a related poll as a card. bindPoll fills the title, top logo, main image and reactions
 * from a MediaFeedItem and remembers the item; a click on the card records an analytics event and
 * opens FeedDetailsFragment for that poll. The top logo load is tagged with the holder's hash
 * code, which recycle uses to cancel it. Any item that is not a MediaFeedItem makes bind throw
 * UnsupportedOperationException.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.g.a.k;
import androidx.g.a.q;

import b.r;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.LayoutUtils;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.MediaFeedItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.reactions.ReactionsView;

public class RelatedPollViewHolder extends BaseViewHolder {

    /**
     * Not assigned in this class, so the constructor's inject call must supply it and
     * contentTracker before they are used.
     */
    public ImageLoader imageLoader;
    public Analytics contentTracker;

    @BindView(R.id.contentfeed_generic_reactions_view)
    ReactionsView reactionsView;

    @BindView(R.id.contentfeed_generic_title)
    TextView textViewTitle;

    @BindView(R.id.contentfeed_generic_top_logo)
    ImageView imageViewTopLogo;

    @BindView(R.id.contentfeed_media_view)
    MediaView _mainContentMediaView;

    @BindView(R.id.contentfeed_generic_pin_right)
    ImageView pinRight;

    @BindView(R.id.contentfeed_generic_pin_left)
    ImageView pinLeft;

    @BindView(R.id.contentfeed_generic_layout)
    LinearLayout relatedPollLayout;

    /**
     * Set as the last step of bindPoll and read on click, so a click before the first bind finds
     * null.
     */
    private MediaFeedItem poll;

    public RelatedPollViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        ComponentHolder.getComponent(v.getContext()).inject(this);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof MediaFeedItem) {
            bindPoll((MediaFeedItem)item);
        } else {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }
    }

    @Override
    public void recycle() {
        imageLoader.cancel(String.valueOf(this.hashCode()));
        // Only the main image is cleared; the top logo keeps its drawable until the next bind
        // replaces it.
        _mainContentMediaView.clearImage();
    }

    public void bindPoll(MediaFeedItem item) {
        textViewTitle.setText(item.title);
        pinRight.setVisibility(View.GONE);
        pinLeft.setVisibility(View.GONE);
        // Applies the same layout adjustment as the challenge holder: large horizontal padding,
        // zero vertical padding, and horizontal margins from LayoutUtils. The cast requires a
        // ConstraintLayout parent.
        relatedPollLayout.setPadding(relatedPollLayout.getResources().getDimensionPixelSize(R.dimen.content_padding_large),  0, relatedPollLayout.getResources().getDimensionPixelSize(R.dimen.content_padding_large), 0);
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) relatedPollLayout.getLayoutParams());
        lp.setMargins(LayoutUtils.getHorizontalMargin(relatedPollLayout.getResources()),0, LayoutUtils.getHorizontalMargin(relatedPollLayout.getResources()),0);
        relatedPollLayout.setLayoutParams(lp);

        // The tag is this holder's hash code as text, which matches the cancel call in recycle.
        imageLoader.loadImage(imageViewTopLogo, item.topLogo.getUrl(), new ImageLoadRequest(String.valueOf(this.hashCode()), null, ImageDisplayOptions.ImageScaleType.DEFAULT), null);
        _mainContentMediaView.setSingleWideImage(item.mainImage.getUrl());
        reactionsView.setCounts(item.reactions);
        this.poll = item;
    }

    @OnClick(R.id.contentfeed_generic_cardview)
    public void onItemClicked(View v) {
        contentTracker.trackRelatedItemClicked();
        // Requires a context of type androidx.appcompat.app.c_2; the lambda hands the transaction
        // it receives to openFeedDetails.
        k.a(((androidx.appcompat.app.c_2) v.getContext()).e(),
                transaction -> openFeedDetails(transaction));
    }

    private r openFeedDetails(q transaction) {
        // Uses the label Poll with the bound poll's id, feed id and feed URI, plus two false
        // flags.
        transaction.b(R.id.activity_main_content,
                FeedDetailsFragment.newInstance(
                        "Poll",
                        this.poll.id,
                        this.poll.feedId,
                        this.poll.feedUri,
                        false,
                        false))
                .a();
        return r.a;
    }
}
