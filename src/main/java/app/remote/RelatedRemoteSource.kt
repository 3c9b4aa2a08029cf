/*
 * Fetches items related to the given ids from the content feed API for the configured market and
 * wraps them in a Result. Network errors map to ConnectionFailure, and other errors map to
 * GeneralFailure.
 */
package app.remote

import app.sdk.config.market
import app.context.AppUtils
import app.errors.PlainIoException
import app.feed.FeedConfigPreferences
import app.feed.FeedTypes
import app.sdk.config.ConfigSource
import app.ui.isNetworkError
import feed3.toItemModel
import app.api.ContentFeedApi
import livedata.Result
import livedata.Result.Failure.ConnectionFailure as failure
import livedata.Result.Failure.GeneralFailure as generalFailure
import livedata.Result.Success as success
import related.RelatedItem

class RelatedRemoteSource(
    private val api: ContentFeedApi,
    private val appConfiguration: ConfigSource,
    private val feedConfigPreferenceManager: FeedConfigPreferences
) {
    suspend fun getRelatedItems(ids: List<String>): Result<List<RelatedItem>> =
        try {
            val response = api.fetchRelated(
                appConfiguration.market,
                ids,
                FeedTypes.feedTypes,
                6,
                0
            )
            val content = AppUtils.unwrapResponse(response)
            // A missing item list counts as empty, which gives Success with an empty list. Items
            // whose conversion throws PlainIoException are skipped, and the rest are kept.
            success((content.items ?: emptyList()).mapNotNull { relatedItem ->
                try { relatedItem.toItemModel() } catch (e: PlainIoException) { null }
            })
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                failure(e)
            } else {
                generalFailure(e)
            }
        }
}
