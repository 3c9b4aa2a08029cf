/*
 * Connects the fragment's TabLayout and ViewPager fields to the children with matching ids inside
 * source. Construction throws if either id is missing or has another type. unbind clears both
 * fields and the target reference.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alnolin.common.legolife.R;

public class NotificationCenterFragment_ViewBinding implements Unbinder {
  private NotificationCenterFragment target;

  public NotificationCenterFragment_ViewBinding(NotificationCenterFragment target, View source) {
    this.target = target;

    target.notificationCenterTabLayout = Utils.findRequiredViewAsType(source, R.id.notification_center_tablayout_view, "field 'notificationCenterTabLayout'", TabLayout.class);
    target.notificationCenterViewPager = Utils.findRequiredViewAsType(source, R.id.notification_center_view_pager, "field 'notificationCenterViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NotificationCenterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationCenterTabLayout = null;
    target.notificationCenterViewPager = null;
  }
}
