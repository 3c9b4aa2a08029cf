/*
 * Holds the search API and configuration that the search continuations read.
 */
package app.remote

import app.api.SearchApi
import app.sdk.config.ConfigSource

class SearchRemoteSource(
    val api: SearchApi,
    val appConfiguration: ConfigSource)
