/*
 * Pairs the content feed API with the configuration used for feed requests.
 */
package app.remote

import app.api.ContentFeedApi
import app.sdk.config.ConfigSource

class ValneZaFeedRemoteSource(
    val service: ContentFeedApi,
    val appConfiguration: ConfigSource
)
