/*
 * Binds a RelatedChallengeViewHolder's title, logo, media, icon, reactions, ribbon, pin and layout
 * views by id, and routes debounced clicks on the card view to onItemClicked. The card view is not
 * stored on the holder; it is kept here only so unbind can remove its listener. unbind is
 * single-use: it clears every bound field and throws IllegalStateException on a repeat call.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ReactionsView;

public class RelatedChallengeViewHolder_ViewBinding implements Unbinder {
  private RelatedChallengeViewHolder target;

  private View cardView;

  public RelatedChallengeViewHolder_ViewBinding(final RelatedChallengeViewHolder target,
                                                View source) {
    this.target = target;

    View view;
    target._textViewTitle = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_title, "field \'_textViewTitle\'", TextView.class);
    target._imageViewTopLogo = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_top_logo, "field \'_imageViewTopLogo\'", ImageView.class);
    target._mainContentMediaView = Utils.findRequiredViewAsType(source, R.id.contentfeed_media_view, "field \'_mainContentMediaView\'", MediaView.class);
    target._challengeIconImageView = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_icon, "field \'_challengeIconImageView\'", ImageView.class);
    target.reactionsView = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_reactions_view, "field 'reactionsView'", ReactionsView.class);
    // The middle ribbon is stored as a plain View with no type check, since the holder only sets
    // its background.
    target.middleRibbon = Utils.findRequiredView(source, R.id.contentfeed_generic_middle_ribbon, "field 'middleRibbon'");
    target.leftRibbon = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_left_ribbon, "field 'leftRibbon'", ImageView.class);
    target.rightRibbon = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_right_ribbon, "field 'rightRibbon'", ImageView.class);
    target.pinRight = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_pin_right, "field 'pinRight'", ImageView.class);
    target.pinLeft = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_pin_left, "field 'pinLeft'", ImageView.class);
    target.relatedPollLayout = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_layout, "field 'relatedPollLayout'", LinearLayout.class);
    // The card is looked up without a cast because only its click is bound.
    view = Utils.findRequiredView(source, R.id.contentfeed_generic_cardview, "method 'onItemClicked'");
    cardView = view;
    // Debouncing collapses a burst of rapid taps into a single call to onItemClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RelatedChallengeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    this.target = null;

    target._textViewTitle = null;
    target._imageViewTopLogo = null;
    target._mainContentMediaView = null;
    target._challengeIconImageView = null;
    target.reactionsView = null;
    target.middleRibbon = null;
    target.leftRibbon = null;
    target.rightRibbon = null;
    target.pinRight = null;
    target.pinLeft = null;
    target.relatedPollLayout = null;

    // Removing the listener drops the card's reference to the holder, which the listener holds
    // through the captured target.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
