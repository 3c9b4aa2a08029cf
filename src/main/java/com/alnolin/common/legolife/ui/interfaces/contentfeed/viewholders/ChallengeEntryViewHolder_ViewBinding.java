/*
 * Connects ChallengeEntryViewHolder's annotated fields to the views under a source view. It also
 * routes clicks on the card to the holder's onItemClicked and loads the shadow drawable. unbind
 * reverses the view wiring, nulling each view field and removing the click listener, and it may
 * run only once per instance.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.LetterSpacingTextView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.LikeButtonView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;

public class ChallengeEntryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against a second unbind.
   */
  private ChallengeEntryViewHolder target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View clickedView;

  public ChallengeEntryViewHolder_ViewBinding(final ChallengeEntryViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the view id, a text naming the field and the class the view is expected
    // to have.
    target._challengeEntryTitle = butterknife.a.b_2.b(source, R.id.challenge_entry_title, "field '_challengeEntryTitle'", TextView.class);
    target._mediaView = butterknife.a.b_2.b(source, R.id.challenge_entry_media_view, "field '_mediaView'", MediaView.class);
    target._likeButtonView = butterknife.a.b_2.b(source, R.id.challenge_entry_like_button_view, "field '_likeButtonView'", LikeButtonView.class);
    target._avatarView = butterknife.a.b_2.b(source, R.id.challenge_entry_avatar_view_frame, "field '_avatarView'", FrameLayout.class);
    target._avatarUsernameTextView = butterknife.a.b_2.b(source, R.id.challenge_entry_avatar_view_username, "field '_avatarUsernameTextView'", LetterSpacingTextView.class);
    target._avatarImageView = butterknife.a.b_2.b(source, R.id.challenge_entry_avatar_view_image, "field '_avatarImageView'", ImageView.class);
    View view;
    // The card is looked up once and serves both as the _cardView field and as the click source.
    view = butterknife.a.b_2.a(source, R.id.challenge_entry_cardview, "field '_cardView' and method 'onItemClicked'");
    target._cardView = butterknife.a.b_2.c(view, R.id.challenge_entry_cardview, "field '_cardView'", CardView.class);
    clickedView = view;
    // Each click on the card passes the clicked view to target.onItemClicked.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public final void a(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    target._reportedItemPlaceholder = butterknife.a.b_2.a(source, R.id.challenge_entry_reported_card_placeholder, "field '_reportedItemPlaceholder'");
    target._reportItemView = butterknife.a.b_2.b(source, R.id.report_reason_item_view, "field '_reportItemView'", ReportItemView.class);
    // The drawable is read through ContextCompat from the source view's context.
    target._videoAlbumShadow = ContextCompat.getDrawable(source.getContext(), R.drawable.shadow_video_album);
  }

  @Override
  public void unbind() {
    ChallengeEntryViewHolder target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target._challengeEntryTitle = null;
    target._mediaView = null;
    target._likeButtonView = null;
    target._avatarView = null;
    target._avatarUsernameTextView = null;
    target._avatarImageView = null;
    target._cardView = null;
    target._reportedItemPlaceholder = null;
    target._reportItemView = null;

    // Removing the listener stops the card from calling back into a holder whose fields are now
    // null.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
