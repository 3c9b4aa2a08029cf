/*
 * Injection entry point that BaseSettingsContainerFragment casts its component to.
 */
package app.profile.settings;

public interface SettingsContainerInjector {
	void inject(ProfileSettingsFragment fragment);
}
