/*
 * Shows a related challenge as a card. bindChallenge fills the title, reactions, top logo, main
 * media and a per-type icon from a ChallengeItem and remembers the item; a click on the card
 * records an analytics event and opens FeedDetailsFragment for that challenge. Image loads are
 * tagged with this holder's hash code so that recycle can cancel them and clear the images before
 * reuse. The constructor binds the views through ButterKnife and then sets the challenge ribbon
 * drawables once.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.alnolin.common.legolife.infrastructure.utils.DeviceUtils;
import com.alnolin.common.legolife.infrastructure.utils.LayoutUtils;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.models.ChallengeItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.reactions.ReactionsView;
import com.alnolin.sdk.contentfeed.model.ChallengeType;

public class RelatedChallengeViewHolder extends BaseViewHolder {

    /**
     * Not assigned in this class, so the constructor's inject call must supply it and
     * contentTracker before bind, recycle or a click uses them.
     */
    public ImageLoader imageLoader;
    public Analytics contentTracker;

    @BindView(R.id.contentfeed_generic_reactions_view)
    ReactionsView reactionsView;

    @BindView(R.id.contentfeed_generic_title)
    TextView _textViewTitle;

    @BindView(R.id.contentfeed_generic_top_logo)
    ImageView _imageViewTopLogo;

    @BindView(R.id.contentfeed_media_view)
    MediaView _mainContentMediaView;

    @BindView(R.id.contentfeed_generic_icon)
    ImageView _challengeIconImageView;

    @BindView(R.id.contentfeed_generic_middle_ribbon)
    View middleRibbon;

    @BindView(R.id.contentfeed_generic_left_ribbon)
    ImageView leftRibbon;

    @BindView(R.id.contentfeed_generic_right_ribbon)
    ImageView rightRibbon;

    @BindView(R.id.contentfeed_generic_pin_right)
    ImageView pinRight;

    @BindView(R.id.contentfeed_generic_pin_left)
    ImageView pinLeft;

    @BindView(R.id.contentfeed_generic_layout)
    LinearLayout relatedPollLayout;

    /**
     * Set by bindChallenge and read when the card is clicked, so a click must come after a bind.
     */
    private ChallengeItem challenge;

    public RelatedChallengeViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        ComponentHolder.getComponent(v.getContext()).inject(this);
        // The ribbon drawables do not depend on the item, so they are set once here rather than on
        // every bind; ButterKnife.bind must run first to fill these fields.
        middleRibbon.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.background_middle_ribbon_challenge));
        leftRibbon.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.background_left_ribbon_challenge));
        rightRibbon.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.background_right_ribbon_challenge));
    }

    @OnClick(R.id.contentfeed_generic_cardview)
    public void onItemClicked(View v) {
        contentTracker.trackRelatedItemClicked();
        // The context is cast to androidx.appcompat.app.c_2, so this holder only works in a
        // context of that type; the lambda passes the transaction it receives to openFeedDetails.
        k.a(((androidx.appcompat.app.c_2) v.getContext()).e(),
                transaction -> openFeedDetails(transaction));
    }

    private r openFeedDetails(q transaction) {
        // The fragment gets the label Challenge, the bound item's id, feed id and feed URI, and
        // two false flags, and is passed together with the activity_main_content id.
        transaction.b(R.id.activity_main_content,
                FeedDetailsFragment.newInstance(
                        "Challenge",
                        this.challenge.getId(),
                        this.challenge.getFeedId(),
                        this.challenge.getFeedUri(),
                        false,
                        false))
                .a();
        return r.a;
    }

    @Override
    public void bind(Object item) {
        if (item instanceof ChallengeItem) {
            bindChallenge((ChallengeItem)item);
        } else {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }
    }

    @Override
    public void recycle() {
        // Uses the same tag as loadImage in bindChallenge. For example, a holder with hash code
        // 4711 tags its load and cancels with "4711", so the load addressed is the one this holder
        // started.
        imageLoader.cancel(String.valueOf(this.hashCode()));
        _imageViewTopLogo.setImageDrawable(null);
        _mainContentMediaView.clearImage();
    }

    public void bindChallenge(ChallengeItem challenge) {
        this.challenge = challenge;
        _textViewTitle.setText(challenge.getTitle());
        reactionsView.setCounts(challenge.getReactions());
        // Both pins are hidden on every bind; nothing in this class shows them.
        pinRight.setVisibility(View.GONE);
        pinLeft.setVisibility(View.GONE);
        // Horizontal padding is content_padding_large on both sides and vertical padding is zero.
        // The layout's parent must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        relatedPollLayout.setPadding(relatedPollLayout.getResources().getDimensionPixelSize(R.dimen.content_padding_large),  0, relatedPollLayout.getResources().getDimensionPixelSize(R.dimen.content_padding_large), 0);
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) relatedPollLayout.getLayoutParams());
        lp.setMargins(LayoutUtils.getHorizontalMargin(relatedPollLayout.getResources()),0, LayoutUtils.getHorizontalMargin(relatedPollLayout.getResources()),0);
        // The params are set again so the changed margins take effect.
        relatedPollLayout.setLayoutParams(lp);

        imageLoader.loadImage(_imageViewTopLogo, challenge.getTopLogo().getUrl(), new ImageLoadRequest(String.valueOf(this.hashCode()), null, ImageDisplayOptions.ImageScaleType.DEFAULT), null);

        // The video thumbnail is used only for VIDEO_UGC challenges on devices where
        // DeviceUtils.supportsVideo is true. A VIDEO_UGC item on a device without video support
        // gets the single wide image instead.
        if (DeviceUtils.supportsVideo() && this.challenge.getChallengeType().equals(ChallengeType.VIDEO_UGC)) {
            _mainContentMediaView.loadVideoThumbnail(this.challenge.getMainImage().getUrl(), true);
        } else {
            _mainContentMediaView.setSingleWideImage(this.challenge.getMainImage().getUrl());
        }

        // Only the four listed types set an icon; any other type leaves the drawable the view
        // already had, which may come from an earlier bind.
        switch (challenge.getChallengeType()) {
            case BUILD:
                _challengeIconImageView.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_challenge_build));
                break;
            case QUIZ:
                _challengeIconImageView.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_challenge_quiz));
                break;
            case DECORATE:
                _challengeIconImageView.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_challenge_decorate));
                break;
            case VIDEO_UGC:
                _challengeIconImageView.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_challenge_video));
                break;
        }
    }
}
