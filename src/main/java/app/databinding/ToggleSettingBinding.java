/*
 * Abstract base binding holding a toggle button, a title text and a public SettingsFormState
 * field, with setSettingsItem left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.settings.SettingsFormState;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;

public abstract class ToggleSettingBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG;

  public final LegoLifeToggleButton toggleButton;

  public final TextView titleText;

  public SettingsFormState settings;

  static {
    DEFAULT_FLAG = 0;
  }

  public ToggleSettingBinding(Object _bindingComponent, View _root,
      TextView titleText, LegoLifeToggleButton toggleButton) {
    // Parameters arrive title first and toggle second; three local field ids are reserved for
    // observables.
    super(_bindingComponent, _root, 3);
    this.toggleButton = toggleButton;
    this.titleText = titleText;
  }

  public abstract void setSettingsItem(SettingsFormState settingsItem);
}
