/*
 * Binds and unbinds the four ImageView fields of one PlaneAnimation as a ButterKnife Unbinder. The
 * constructor looks up each id under source and casts it to ImageView, throwing if a view is
 * absent or of another type. unbind drops its stored target before nulling the fields, so it works
 * once and any later call throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.animations;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class PlaneAnimation_ViewBinding implements Unbinder {
  private PlaneAnimation target;

  public PlaneAnimation_ViewBinding(PlaneAnimation target, View source) {
    this.target = target;

    // Source must be the inflated plane layout, since every id is looked up under it.
    target._planeView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_plane, "field '_planeView'", ImageView.class);
    target._cloudSmallView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_cloud_small, "field '_cloudSmallView'", ImageView.class);
    target._cloudMediumView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_cloud_medium, "field '_cloudMediumView'", ImageView.class);
    target._cloudLargeView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_cloud_large, "field '_cloudLargeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaneAnimation target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind hit the check above.
    this.target = null;

    target._planeView = null;
    target._cloudSmallView = null;
    target._cloudMediumView = null;
    target._cloudLargeView = null;
  }
}
