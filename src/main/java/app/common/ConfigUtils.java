package app.common;

import android.net.Uri;

/**
 * Helpers for reading the LEGO ID endpoints out of the app configuration.
 */
public final class ConfigUtils {
    /** The configuration path under which each LEGO ID endpoint is kept by name. */
    public static final String[] LEGO_ID_PATH = {"commonconfigurations", "legoid"};

    private ConfigUtils() {}

    /** Parses a configured endpoint; a missing value is a configuration error. */
    public static Uri requireUri(String value, String name) {
        if (value == null) {
            throw new IllegalStateException("Missing LEGO ID configuration value: " + name);
        }
        return Uri.parse(value);
    }
}
