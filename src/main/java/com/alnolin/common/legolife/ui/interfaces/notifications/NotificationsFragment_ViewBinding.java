/*
 * Connects NotificationsFragment to its layout. The constructor finds the list, the brick
 * animation and the swipe layout by id in the inflated view and stores them in the fragment's
 * fields, and unbind sets those fields back to null. Each lookup is required, so a layout without
 * one of the ids fails at bind time.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public class NotificationsFragment_ViewBinding
        implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notifications_recycler, "field 'recyclerView'", RecyclerView.class);
    target.brickLoadingAnimationView = Utils.findRequiredViewAsType(source, R.id.notifications_brick_loading_animation_view, "field 'brickLoadingAnimationView'", BrickLoadingAnimationView.class);

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notifications_swiperefreshview, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // unbind works once: target is cleared below, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;
    target.brickLoadingAnimationView = null;
    target.swipeRefreshLayout = null;
  }
}
