/*
 * One listener class serves two notification-settings switches. Each click asks the fragment for
 * notification permission and hands it a toggle action, built on that fragment, for the shared
 * binding.
 */
package notification.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ChildSafetyNotificationsBinding;

public final class SettingsClickListener implements View.OnClickListener {
   /**
    * 0 selects the about-your-posts toggle; any other value selects the friends-posts toggle.
    */
   public final int type;
   public final NotificationSettingsFragment fragment;
   public final ChildSafetyNotificationsBinding binding;

   public SettingsClickListener(NotificationSettingsFragment fragment, ChildSafetyNotificationsBinding binding, int type) {
      this.type = type;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onClick(View it) {
      int type = this.type;
      ChildSafetyNotificationsBinding binding = this.binding;
      NotificationSettingsFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            // Kotlin's null check throws NullPointerException before the inner toggle is created,
            // if fragment is null.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.requestNotificationPermission(fragment.new AboutYourPostsToggle(binding));
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Reached for every type other than 0, so an unexpected value still produces the
            // friends-posts toggle.
            fragment.requestNotificationPermission(fragment.new FriendsPostsToggle(binding));
            return;
         }
      }
   }
}
