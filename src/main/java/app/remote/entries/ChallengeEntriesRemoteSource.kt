package app.remote.entries

import app.api.EntriesApi
import app.sdk.config.ConfigSource

/**
 * Bundles the entries API with the configuration that each challenge call reads.
 */
class ChallengeEntriesRemoteSource(
    val entriesApi: EntriesApi,
    val appConfiguration: ConfigSource
)
