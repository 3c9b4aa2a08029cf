/*
 * Connects the custom view's three ImageView fields to the children with matching ids inside
 * source, and releases them again. Butterknife's findRequiredViewAsType throws during construction
 * when an id is absent or its view has another type. unbind nulls the three fields and its own
 * target reference.
 */
package com.alnolin.common.legolife.ui.interfaces.navigation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class NotificationCustomView_ViewBinding implements Unbinder {
  private NotificationCustomView target;

  public NotificationCustomView_ViewBinding(NotificationCustomView target, View source) {
    this.target = target;

    target.notificationIconBadgeRedImageView = Utils.findRequiredViewAsType(source, R.id.notification_icon_badge_red, "field 'notificationIconBadgeRedImageView'", ImageView.class);
    target.notificationIconBadgeWhiteImageView = Utils.findRequiredViewAsType(source, R.id.notification_icon_badge_white, "field 'notificationIconBadgeWhiteImageView'", ImageView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon_icon, "field 'notificationIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationCustomView target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIconBadgeRedImageView = null;
    target.notificationIconBadgeWhiteImageView = null;
    target.notificationIcon = null;
  }
}
