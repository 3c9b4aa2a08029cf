/*
 * Keeps a list of reel video previews loaded in pages from the remote API. fetchReels replaces the
 * list with a first page and records the next-batch link, and its query mode rotates on each call.
 * loadMoreReels follows that link and puts the new previews ahead of the current ones. Items whose
 * conversion throws PlainIoException are dropped rather than failing the whole page.
 */
package app.repository

import app.sdk.config.market
import android.net.Uri
import app.articlepreview.ArticlePreviewModel
import app.context.AppUtils
import app.errors.PlainIoException
import app.feed2.toVideoPreview
import app.hash.HashCombiner
import app.remote.RemoteHolder
import app.sdk.config.ConfigSource
import feed.FeedItemsResponse
import kotlinx.coroutines.flow.MutableStateFlow

class ReelsRepository(
    private val service: RemoteHolder,
    private val appConfiguration: ConfigSource
) {
    /**
     * Counts fetchReels calls, and its value modulo 6 picks the query mode.
     */
    private var requestCount = 0
    var nextBatchUrl: Uri? = null
    val reels = MutableStateFlow<List<ArticlePreviewModel>>(emptyList())

    suspend fun fetchReels() {
        // Each fetch rotates to the next query mode
        val requestIndex = requestCount++
        val query = when (requestIndex % 6) {
            0 -> ReelQueryMode.NEWEST
            1 -> ReelQueryMode.POPULAR
            2 -> ReelQueryMode.POPULAR_NATIONALLY
            3 -> ReelQueryMode.POPULAR_LATEN
            4 -> ReelQueryMode.POPULAR_REGIONALLY
            5 -> ReelQueryMode.OLDEST
            else -> ReelQueryMode.OLDEST
        }

        val response = AppUtils.unwrapResponse(
            service.api.getReels(
                market = appConfiguration.market,
                feedQuery = HashCombiner.hash(query),
                pageSize = 20
            )
        ) as FeedItemsResponse
        nextBatchUrl = response.nextBatch
        reels.value = response.items.mapNotNull {
            try {
                it.toVideoPreview()
            } catch (_: PlainIoException) {
                null
            }
        }
    }

    suspend fun loadMoreReels() {
        // Without a next-batch link nothing is requested, so this does nothing until fetchReels
        // has stored one.
        val nextUrl = this.nextBatchUrl ?: return
        val response = AppUtils.unwrapResponse(
            service.api.getReelsPage(
                url = nextUrl.toString()
            )
        ) as FeedItemsResponse
        nextBatchUrl = response.nextBatch
        reels.value = response.items.mapNotNull {
            try {
                it.toVideoPreview()
            } catch (_: PlainIoException) {
                null
            }
        } + reels.value
    }
}
