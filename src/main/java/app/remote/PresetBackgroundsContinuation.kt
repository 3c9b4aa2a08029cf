/*
 * Fetches sticker categories of entry type DecorateBackground for the configured market.
 */
package app.remote

import app.context.unwrapResponse

suspend fun PresetBackgroundsDependencies.getPresetBackgrounds() =
    remote.getStickerCategories(
        market = appConfiguration.getMarket(),
        entryTypes = listOf("DecorateBackground")
    ).unwrapResponse()
