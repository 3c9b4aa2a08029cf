package app.remote

import app.context.unwrapResponse

/**
 * Asks for DecorateBackground entries only, in the configured market.
 */
suspend fun getPresetBackgrounds(dependencies: PresetBackgroundsDependencies) =
    dependencies.remote.getPresetBackgrounds(
        market = dependencies.appConfiguration.getMarket(),
        entryTypes = listOf("DecorateBackground")
    ).unwrapResponse()
