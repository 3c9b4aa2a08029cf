/*
 * Connects the fragment's RecyclerView, brick loading view and swipe-refresh layout fields to the
 * children with matching ids inside source. Construction throws if any id is missing or has
 * another type. unbind nulls the three fields and its own target reference.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activities_recycler, "field 'recyclerView'", RecyclerView.class);
    target.brickLoadingAnimationView = Utils.findRequiredViewAsType(source, R.id.activities_brick_loading_animation_view, "field 'brickLoadingAnimationView'", BrickLoadingAnimationView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activities_swiperefreshview, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesFragment target = this.target;
    // A second unbind throws instead of doing nothing; the fragment's h() calls unbind after
    // detaching the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.brickLoadingAnimationView = null;
    target.swipeRefreshLayout = null;
  }
}
