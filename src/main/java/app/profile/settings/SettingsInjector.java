/*
 * Injection entry point that BaseSettingsFragment casts its component to.
 */
package app.profile.settings;

public interface SettingsInjector {
	void inject(SettingsFragment fragment);
}
