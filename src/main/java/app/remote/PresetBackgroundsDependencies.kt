/*
 * Bundles the API client and config source for getPresetBackgrounds.
 */
package app.remote

import app.api.ApiClient
import app.sdk.config.ConfigSource

class PresetBackgroundsDependencies(
        val remote: ApiClient,
        val appConfiguration: ConfigSource
)
