/*
 * Wires a ContentFeedGeneralViewHolder to its item layout. The constructor finds each required
 * child view in source by id, stores it in the holder's fields, and attaches debounced click
 * listeners to three views that forward to the holder's handlers. Those three views are also kept
 * here so that unbind can detach their listeners. unbind runs once per instance: it nulls the
 * holder's view fields and removes the listeners.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.EditorialContentView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.onboarding.nudging.NudgingView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.LikeButtonView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;

public class ContentFeedGeneralViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind clears it, and a repeated unbind detects itself by finding it
   * null.
   */
  private ContentFeedGeneralViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; cardView and
   * reportDismissButton serve the same purpose.
   */
  private View editorialContentView;

  private View cardView;

  private View reportDismissButton;

  public ContentFeedGeneralViewHolder_ViewBinding(final ContentFeedGeneralViewHolder target,
                                                  View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent from source or the view is not of the given class, so a layout change shows up here
    // at bind time.
    target._textViewTitle = Utils.findRequiredViewAsType(source, R.id.contentfeed_title, "field \'_textViewTitle\'", TextView.class);
    target._textViewDescription = Utils.findRequiredViewAsType(source, R.id.contentfeed_description, "field \'_textViewDescription\'", TextView.class);
    target._mediaView = Utils.findRequiredViewAsType(source, R.id.contentfeed_media_view, "field \'_mediaView\'", MediaView.class);
    target._avatarFrameImageView = Utils.findRequiredViewAsType(source, R.id.contentfeed_avatar_view_frame, "field \'_avatarFrameImageView\'", FrameLayout.class);
    target._imageButtonAvatar = Utils.findRequiredViewAsType(source, R.id.contentfeed_avatar_view_useravatar, "field \'_imageButtonAvatar\'", ImageView.class);
    target._avatarUsernameTextView = Utils.findRequiredViewAsType(source, R.id.contentfeed_avatar_view_username, "field \'_avatarUsernameTextView\'", TextView.class);
    // Found as a plain View first and cast separately because the raw view is needed for both the
    // field and the click listener; the description names both uses so a missing id reports them
    // together.
    view = Utils.findRequiredView(source, R.id.contentfeed_editorial_content_view, "field \'_editorialContentView\' and method \'onEditorialContentViewClicked\'");
    target._editorialContentView = Utils.castView(view, R.id.contentfeed_editorial_content_view, "field \'_editorialContentView\'", EditorialContentView.class);
    editorialContentView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a burst of
    // rapid taps calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditorialContentViewClicked();
      }
    });
    target._likeButtonView = Utils.findRequiredViewAsType(source, R.id.contentfeed_like_button_view, "field \'_likeButtonView\'", LikeButtonView.class);
    view = Utils.findRequiredView(source, R.id.content_feed_card_view, "field \'_cardView\' and method \'onItemClicked\'");
    target._cardView = Utils.castView(view, R.id.content_feed_card_view, "field \'_cardView\'", CardView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, onItemClicked receives the clicked view.
        target.onItemClicked(v);
      }
    });
    target._titleIconImageView = Utils.findRequiredViewAsType(source, R.id.contentfeed_title_icon, "field \'_titleIconImageView\'", ImageView.class);
    // The placeholder is stored as a plain View, so no cast is checked.
    target._reportedItemPlaceholder = Utils.findRequiredView(source, R.id.content_feed_reported_card_placeholder, "field \'_reportedItemPlaceholder\'");
    target._bluePinLeft = Utils.findRequiredViewAsType(source, R.id.content_feed_pin_left, "field \'_bluePinLeft\'", ImageView.class);
    target._bluePinRight = Utils.findRequiredViewAsType(source, R.id.content_feed_pin_right, "field \'_bluePinRight\'", ImageView.class);
    target._reportItemView = Utils.findRequiredViewAsType(source, R.id.report_reason_item_view, "field \'_reportItemView\'", ReportItemView.class);
    target.contentActionView = Utils.findRequiredViewAsType(source, R.id.contentfeed_report_button, "field 'contentActionView'", ContentActionView.class);
    target.likeNudgingView = Utils.findRequiredViewAsType(source, R.id.contentfeed_like_nudging_view, "field 'likeNudgingView'", NudgingView.class);
    // Only a click handler is bound here; the holder has no field for the dismiss button.
    view = Utils.findRequiredView(source, R.id.report_dismiss_button, "method 'onDismissButtonClicked'");
    reportDismissButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it makes unbind single-use, because the next call sees null
    // and throws IllegalStateException.
    ContentFeedGeneralViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from touching views it no longer owns.
    target._textViewTitle = null;
    target._textViewDescription = null;
    target._mediaView = null;
    target._avatarFrameImageView = null;
    target._imageButtonAvatar = null;
    target._avatarUsernameTextView = null;
    target._editorialContentView = null;
    target._likeButtonView = null;
    target._cardView = null;
    target._titleIconImageView = null;
    target._reportedItemPlaceholder = null;
    target._bluePinLeft = null;
    target._bluePinRight = null;
    target._reportItemView = null;
    target.contentActionView = null;
    target.likeNudgingView = null;

    // The listeners capture the holder, so they are removed before the references are dropped, or
    // the views would keep the holder reachable.
    editorialContentView.setOnClickListener(null);
    editorialContentView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    reportDismissButton.setOnClickListener(null);
    reportDismissButton = null;
  }
}
