/*
 * Holds the entries API and configuration that competition coroutines read.
 */
package app.remote.entries

import app.api.EntriesApi
import app.sdk.config.ConfigSource

class CompetitionEntriesRemoteSource(
    val entriesApi: EntriesApi,
    val appConfiguration: ConfigSource
)
