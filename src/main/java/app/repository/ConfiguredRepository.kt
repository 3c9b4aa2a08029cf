package app.repository

import app.sdk.config.ConfigSource
import app.api.ApiClient

/**
 * Inherits the base sticker repository behaviour; onCategoriesLoaded is a no-op.
 */
class ConfiguredRepository(
    apiClient: ApiClient,
    appConfiguration: ConfigSource
) : BaseStickerRepository(apiClient, appConfiguration) {

    // Nothing to do for this repository.
    override fun onCategoriesLoaded() {}
}
