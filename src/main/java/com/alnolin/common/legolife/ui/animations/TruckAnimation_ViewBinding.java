/*
 * Binds and unbinds the four ImageView fields of one TruckAnimation as a ButterKnife Unbinder. The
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

public class TruckAnimation_ViewBinding implements Unbinder {
  private TruckAnimation target;

  public TruckAnimation_ViewBinding(TruckAnimation target, View source) {
    this.target = target;

    // Source must be the inflated truck layout, since every id is looked up under it.
    target._truckShipView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_truck, "field '_truckShipView'", ImageView.class);
    target._carSmallView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_car_small, "field '_carSmallView'", ImageView.class);
    target._carMediumView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_car_medium, "field '_carMediumView'", ImageView.class);
    target._carLargeView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_car_large, "field '_carLargeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TruckAnimation target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind hit the check above.
    this.target = null;

    target._truckShipView = null;
    target._carSmallView = null;
    target._carMediumView = null;
    target._carLargeView = null;
  }
}
