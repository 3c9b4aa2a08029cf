/*
 * Holds the comments API and configuration source the premoderated repository reads.
 */
package app.comments2

import app.sdk.config.ConfigSource

class PremoderatedCommentsRemoteSource(
    val api: CommentsApi,
    val appConfiguration: ConfigSource,
)
