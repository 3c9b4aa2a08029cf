package app.remote

import app.friends.store.FeedMenuItemsStore
import app.friends.store.RequestCaches
import app.api.ContentFeedApi
import app.sdk.config.ConfigSource
import javax.inject.Inject

/**
 * Only holds its injected dependencies. The class body declares no members.
 */
class FeedMenuRepository @Inject constructor(
    private val menuApi: ContentFeedApi,
    private val appConfiguration: ConfigSource,
    private val feedMenuItemsStore: FeedMenuItemsStore,
    internal val menuStore: RequestCaches
)
