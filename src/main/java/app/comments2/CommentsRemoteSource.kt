package app.comments2

import app.sdk.config.ConfigSource

/**
 * Holds the API and the configuration that decides the culture parameter.
 */
class CommentsRemoteSource(val api: CommentsApi, val appConfiguration: ConfigSource)
