package app.remote

import app.api.GameEventsApi
import app.sdk.config.ConfigSource

/**
 * Holds the API and the configuration that sendGameEvent reads its experience from.
 */
class GameEventsDependencies(
    val appConfiguration: ConfigSource,
    val remote: GameEventsApi
)
