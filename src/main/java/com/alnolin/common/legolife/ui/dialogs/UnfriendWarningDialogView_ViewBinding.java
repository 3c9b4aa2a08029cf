/*
 * Connects an UnfriendWarningDialogView to its inflated layout. The constructor assigns the title,
 * subtitle and three image views to the target, and routes the top, bottom and close button clicks
 * to the target's handlers. unbind clears every assignment and listener, and a second call is
 * refused.
 */
package com.alnolin.common.legolife.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class UnfriendWarningDialogView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private UnfriendWarningDialogView target;

  /**
   * The button views are kept so unbind can remove the click listeners set on them.
   */
  private View topButton;

  private View bottomButton;

  private View closeButton;

  public UnfriendWarningDialogView_ViewBinding(final UnfriendWarningDialogView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or has the wrong view
    // type, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout's subtitle id is bound to _friendNameAndText, so setFriendName writes into the
    // subtitle.
    target._friendNameAndText = Utils.findRequiredViewAsType(source, R.id.subtitle, "field '_friendNameAndText'", TextView.class);
    target._friendImageView = Utils.findRequiredViewAsType(source, R.id.unfriend_warning_dialog_friend_image, "field '_friendImageView'", ImageView.class);
    target._friendImageFrame = Utils.findRequiredViewAsType(source, R.id.unfriend_warning_dialog_friend_image_frame, "field '_friendImageFrame'", ImageView.class);
    target._npcImageView = Utils.findRequiredViewAsType(source, R.id.unfriend_warning_dialog_npc_image, "field '_npcImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unfriend_warning_dialog_top_button, "method 'onClickTopButton'");
    topButton = view;
    // The debouncing listener ignores a click that follows an accepted one too closely, so a
    // double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTopButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.unfriend_warning_dialog_bottom_button, "method 'onClickBottomButton'");
    bottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBottomButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickDismissButton'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDismissButton();
      }
    });
  }

  @Override
  public void unbind() {
    UnfriendWarningDialogView target = this.target;
    // A repeated unbind throws rather than dereferencing the button fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target._friendNameAndText = null;
    // The image views are released along with the texts, so the target no longer points into the
    // layout.
    target._friendImageView = null;
    target._friendImageFrame = null;
    target._npcImageView = null;

    topButton.setOnClickListener(null);
    topButton = null;
    bottomButton.setOnClickListener(null);
    bottomButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
