/*
 * Pairs the poll detail API with the configuration source that challenge requests read.
 */
package app.remote

import app.api.PollDetailApi
import app.sdk.config.ConfigSource

class ChallengeDetailRemoteSource(
    val service: PollDetailApi,
    val appConfiguration: ConfigSource
)
