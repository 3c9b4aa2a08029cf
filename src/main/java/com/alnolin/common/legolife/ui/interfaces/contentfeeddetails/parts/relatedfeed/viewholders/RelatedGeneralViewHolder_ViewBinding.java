/*
 * Wires a RelatedGeneralViewHolder to its item layout. The constructor looks up each required
 * child view by id and stores it in the holder's fields. It also attaches debounced click
 * listeners that forward avatar, card and dismiss clicks to the holder's handler methods. The
 * three clicked views are kept here as well, so that unbind can later detach their listeners.
 * unbind may be called only once after construction: it clears the holder's view fields and the
 * listeners, and a second call throws.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.relatedfeed.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.EditorialContentView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.LikeButtonView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;

public class RelatedGeneralViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private RelatedGeneralViewHolder target;

    /**
     * Kept only so unbind can remove the avatar click listener; the same view also lands in the
     * holder's _imageButtonAvatar field.
     */
    private View avatarClickView;

    /**
     * Kept only so unbind can remove the card click listener; the same view is also stored as the
     * holder's _cardView.
     */
    private View cardClickView;

    /**
     * Dismiss button view. The holder has no field for it, so this reference is the only way
     * unbind can reach its listener.
     */
    private View dismissButtonView;

    public RelatedGeneralViewHolder_ViewBinding(final RelatedGeneralViewHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
        // description in its message, if the id is missing from source or the view is not of the
        // given class. A layout change therefore fails here at bind time instead of leaving a null
        // field.
        target._textViewTitle = Utils.findRequiredViewAsType(source, R.id.related_feed_title, "field '_textViewTitle'", TextView.class);
        target._textViewDescription = Utils.findRequiredViewAsType(source, R.id.related_feed_description, "field '_textViewDescription'", TextView.class);
        target._mediaView = Utils.findRequiredViewAsType(source, R.id.related_feed_media_view, "field '_mediaView'", MediaView.class);
        target._likeButtonView = Utils.findRequiredViewAsType(source, R.id.related_feed_like_button_view, "field '_likeButtonView'", LikeButtonView.class);
        target._avatarFrameImageView = Utils.findRequiredViewAsType(source, R.id.related_feed_avatar_view_frame, "field '_avatarFrameImageView'", FrameLayout.class);
        target._avatarNameTextView = Utils.findRequiredViewAsType(source, R.id.related_feed_avatar_view_username, "field '_avatarNameTextView'", TextView.class);
        // The avatar view is looked up once as a plain View so it can both be cast into the field
        // and receive the listener. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.related_feed_avatar_view_image, "field '_imageButtonAvatar' and method 'onAvatarClicked'");
        target._imageButtonAvatar = Utils.castView(view, R.id.related_feed_avatar_view_image, "field '_imageButtonAvatar'", ImageView.class);
        this.avatarClickView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // main thread has handled the previous one, so onAvatarClicked is not run twice for one
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.onAvatarClicked(v); }
        });
        target._editorialContentView = Utils.findRequiredViewAsType(source, R.id.related_feed_editorial_content_view, "field '_editorialContentView'", EditorialContentView.class);
        target._titleIconImageView = Utils.findRequiredViewAsType(source, R.id.related_feed_title_icon, "field '_titleIconImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.related_feed_cardview, "field '_cardView' and method 'onItemClicked'");
        target._cardView = Utils.castView(view, R.id.related_feed_cardview, "field '_cardView'", CardView.class);
        this.cardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.onItemClicked(v); }
        });
        // Stored as a plain View with no type check, so any view class with this id is accepted;
        // moderationStatusView below is handled the same way.
        target._reportedItemPlaceholder = Utils.findRequiredView(source, R.id.related_feed_reported_card_placeholder, "field '_reportedItemPlaceholder'");
        target._reportItemView = Utils.findRequiredViewAsType(source, R.id.report_reason_item_view, "field '_reportItemView'", ReportItemView.class);
        target.contentActionView = Utils.findRequiredViewAsType(source, R.id.related_feed_report_button, "field 'contentActionView'", ContentActionView.class);
        target.moderationOverlayView = Utils.findRequiredViewAsType(source, R.id.media_view_moderation_overlay, "field 'moderationOverlayView'", LottieAnimationView.class);
        target.moderationStatusView = Utils.findRequiredView(source, R.id.related_status_layout, "field 'moderationStatusView'");
        target.moderationStatus = Utils.findRequiredViewAsType(source, R.id.related_moderation_status, "field 'moderationStatus'", TextView.class);
        target.moderationStatusIcon = Utils.findRequiredViewAsType(source, R.id.related_moderation_icon, "field 'moderationStatusIcon'", ImageView.class);
        target.moderationStatusText = Utils.findRequiredViewAsType(source, R.id.related_moderation_text, "field 'moderationStatusText'", TextView.class);
        // Only the listener is wired here. onDismissButtonClicked takes no arguments, so the
        // clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.report_dismiss_button, "method 'onDismissButtonClicked'");
        this.dismissButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.onDismissButtonClicked(); }
        });
    }

    @Override
    public void unbind() {
        RelatedGeneralViewHolder target = this.target;
        // target was nulled by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._textViewTitle = null;
        target._textViewDescription = null;
        target._mediaView = null;
        target._likeButtonView = null;
        target._avatarFrameImageView = null;
        target._avatarNameTextView = null;
        target._imageButtonAvatar = null;
        target._editorialContentView = null;
        target._titleIconImageView = null;
        target._cardView = null;
        target._reportedItemPlaceholder = null;
        target._reportItemView = null;
        target.contentActionView = null;
        target.moderationOverlayView = null;
        target.moderationStatusView = null;
        target.moderationStatus = null;
        target.moderationStatusIcon = null;
        target.moderationStatusText = null;

        // Removing each listener detaches the anonymous listener, which refers to the holder, from
        // its view. The view fields are then nulled.
        this.avatarClickView.setOnClickListener(null);
        this.avatarClickView = null;
        this.cardClickView.setOnClickListener(null);
        this.cardClickView = null;
        this.dismissButtonView.setOnClickListener(null);
        this.dismissButtonView = null;
    }
}
