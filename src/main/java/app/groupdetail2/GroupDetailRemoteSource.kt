/*
 * Bundles the content API with the config source that supplies the market.
 */
package app.groupdetail2

import app.api.ContentFeedApi
import app.sdk.config.ConfigSource

class GroupDetailRemoteSource(
    val api: ContentFeedApi,
    val appConfiguration: ConfigSource
)
