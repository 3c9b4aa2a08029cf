/*
 * Connects a NotificationPopupDialogView to its inflated layout. The constructor looks up the two
 * texts and three buttons in the source view, stores the texts on the target, and forwards each
 * button's click to the matching target method. unbind undoes all of this exactly once.
 */
package com.alnolin.common.legolife.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class NotificationPopupDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already released.
   */
  private NotificationPopupDialogView target;

  /**
   * The button views are kept only so unbind can detach their click listeners.
   */
  private View leftButton;

  private View rightButton;

  private View closeButton;

  public NotificationPopupDialogView_ViewBinding(final NotificationPopupDialogView target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or has the wrong type, and the error names
    // the field or method given here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_notification_left_button, "method 'onClickLeftButton'");
    leftButton = view;
    // The debouncing listener drops clicks that arrive too soon after an accepted one, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_notification_right_button, "method 'onClickRightButton'");
    rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRightButton();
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
    NotificationPopupDialogView target = this.target;
    // A second call throws here instead of failing later on the already-cleared button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;

    // Removing the listeners stops the button views from keeping the target reachable after
    // unbinding.
    leftButton.setOnClickListener(null);
    leftButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
