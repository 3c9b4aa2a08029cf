/*
 * Binds and unbinds the four ImageView fields of one PirateShipAnimation as a ButterKnife
 * Unbinder. The constructor looks up each id under source and casts it to ImageView, throwing if a
 * view is absent or of another type. unbind drops its stored target before nulling the fields, so
 * it works once and any later call throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.animations;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class PirateShipAnimation_ViewBinding implements Unbinder {
  private PirateShipAnimation target;

  public PirateShipAnimation_ViewBinding(PirateShipAnimation target, View source) {
    this.target = target;

    // Source must be the inflated pirate ship layout, since every id is looked up under it.
    target._pirateShipView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_pirate_ship, "field '_pirateShipView'", ImageView.class);
    target._sharkSmallView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_shark_small, "field '_sharkSmallView'", ImageView.class);
    target._sharkMediumView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_shark_medium, "field '_sharkMediumView'", ImageView.class);
    target._sharkLargeView = Utils.findRequiredViewAsType(source, R.id.animation_pulltorefresh_shark_large, "field '_sharkLargeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PirateShipAnimation target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind hit the check above instead of nulling fields
    // again.
    this.target = null;

    target._pirateShipView = null;
    target._sharkSmallView = null;
    target._sharkMediumView = null;
    target._sharkLargeView = null;
  }
}
