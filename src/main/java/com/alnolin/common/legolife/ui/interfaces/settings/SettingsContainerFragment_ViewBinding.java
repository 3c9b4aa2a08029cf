/*
 * Binds the version text and the two account buttons by id to fields of SettingsContainerFragment,
 * and nulls them in unbind so the fragment no longer holds the views.
 */
package com.alnolin.common.legolife.ui.interfaces.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alnolin.common.legolife.R;

public class SettingsContainerFragment_ViewBinding implements Unbinder {
  private SettingsContainerFragment target;

  public SettingsContainerFragment_ViewBinding(SettingsContainerFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here with an exception
    // instead of leaving a null field.
    target._leftButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settings_legoid_left_button, "field '_leftButton'", Button.class);
    target._rightButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settings_legoid_right_button, "field '_rightButton'", Button.class);
    target.versionText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settings_version_placeholder, "field 'versionText'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsContainerFragment target = this.target;
    // A second unbind on the same binding throws, because the target reference is cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._leftButton = null;
    target._rightButton = null;
    target.versionText = null;
  }
}
