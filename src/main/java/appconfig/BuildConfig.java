package appconfig;

/**
 * The build's constants (what the Android build generates as BuildConfig). The version code is
 * the one the settings screen shows, 100000306 for version 2023.11.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 100000306;

    private BuildConfig() {
    }
}
