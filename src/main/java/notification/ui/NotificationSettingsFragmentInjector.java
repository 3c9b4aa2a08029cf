/*
 * Declares the single inject method that the notification settings fragment's component is cast
 * to.
 */
package notification.ui;

public interface NotificationSettingsFragmentInjector {
    void inject(NotificationSettingsFragment fragment);
}
