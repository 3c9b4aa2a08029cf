/*
 * Holds the views of a notification settings screen: an icon, a reminder view, the container and
 * four settings entry views. All of them are assigned once in the constructor, and there are no
 * data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.settings.NotificationSettingsEntryView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ChildSafetyNotificationsBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final ImageView icon;

  public final ChildSafetyReminderView childSafetyReminder;

  public final ConstraintLayout container;

  public final NotificationSettingsEntryView emailSetting;

  public final NotificationSettingsEntryView pushSetting;

  public final NotificationSettingsEntryView marketingSetting;

  public final NotificationSettingsEntryView soundSetting;

  static {
    NO_FLAGS = 0;
  }

  // Four parameters share one type, so callers must pass the entries in this exact order; a
  // swapped order would still compile and would bind the wrong view.
  public ChildSafetyNotificationsBinding(Object _bindingComponent, View _root,
      ImageView icon, ChildSafetyReminderView childSafetyReminder,
      ConstraintLayout container, NotificationSettingsEntryView emailSetting,
      NotificationSettingsEntryView pushSetting, NotificationSettingsEntryView marketingSetting,
      NotificationSettingsEntryView soundSetting) {
    // Zero observed local fields, so onFieldChange() is not expected to act for this binding.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.childSafetyReminder = childSafetyReminder;
    this.container = container;
    this.emailSetting = emailSetting;
    this.pushSetting = pushSetting;
    this.marketingSetting = marketingSetting;
    this.soundSetting = soundSetting;
  }
}
