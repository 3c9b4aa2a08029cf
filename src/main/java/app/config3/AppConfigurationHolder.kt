package app.config3

import app.sdk.config.ConfigSource

/**
 * Holds the app configuration.
 */
class AppConfigurationHolder(val appConfiguration: ConfigSource)
