/*
 * Pairs the poll detail API with the configuration source that competition requests read.
 */
package app.remote

import app.api.PollDetailApi
import app.sdk.config.ConfigSource

class CompetitionDetailRemoteSource(
    val service: PollDetailApi,
    val appConfiguration: ConfigSource
)
