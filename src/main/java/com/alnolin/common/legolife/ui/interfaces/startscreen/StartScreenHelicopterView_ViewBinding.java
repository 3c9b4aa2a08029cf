/*
 * Binds the helicopter view's image, rotor, propeller and banner fields to children of a source
 * view by id, and clears them in unbind. Every lookup is required, so a layout lacking any of the
 * four ids throws during construction rather than leaving a null field.
 */
package com.alnolin.common.legolife.ui.interfaces.startscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.alnolin.common.legolife.R;

public class StartScreenHelicopterView_ViewBinding implements Unbinder {
  private StartScreenHelicopterView target;

  public StartScreenHelicopterView_ViewBinding(StartScreenHelicopterView target, View source) {
    this.target = target;

    target.startScreenHelicopterImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_screen_helicopter_image, "field 'startScreenHelicopterImage'", ImageView.class);
    target.startScreenRotor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_screen_rotor, "field 'startScreenRotor'", ImageView.class);
    target.startScreenPropeller = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_screen_propeller, "field 'startScreenPropeller'", ImageView.class);
    target.startScreenBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_screen_start_banner, "field 'startScreenBanner'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartScreenHelicopterView target = this.target;
    // Unbinding twice throws, because the stored target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startScreenHelicopterImage = null;
    target.startScreenRotor = null;
    target.startScreenPropeller = null;
    target.startScreenBanner = null;
  }
}
