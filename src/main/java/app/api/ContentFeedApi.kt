package app.api

import app.feed.item.FavoriteFeedResponse
import feed.FeedItemsResponse
import feed.FeedMenuItemResponse
import feed3.RelatedItemsResponse
import hub.campaign.HubCampaignContentResponse
import retrofit2.Response
import java.util.UUID

/**
 * Content feed endpoints: feed pages, the feed menu, groups, hub campaigns, related items, the NPC
 * feed, reels and favorites.
 */
interface ContentFeedApi {
    suspend fun getFeedItems(url: String): Response<FeedItemsResponse>

    suspend fun getFeedItems(
        market: String,
        sources: List<String>,
        types: List<String>,
        take: Int,
        skip: Int
    ): Response<FeedItemsResponse>

    suspend fun getFeedMenu(market: String): Response<List<FeedMenuItemResponse>>

    suspend fun getHubCampaignContent(campaignId: UUID, market: String): Response<HubCampaignContentResponse>

    suspend fun fetchRelated(
        market: String,
        ids: List<String>,
        types: List<String>,
        take: Int,
        skip: Int
    ): Response<RelatedItemsResponse>

    suspend fun getValneZaFeed(userId: UUID, market: String): Response<FeedItemsResponse>

    suspend fun getReels(market: String, feedQuery: String, pageSize: Int): Response<FeedItemsResponse>

    suspend fun getReelsPage(url: String): Response<FeedItemsResponse>

    suspend fun fetchFavorites(market: String, types: List<String>): Response<FavoriteFeedResponse>

    suspend fun fetchFavoritesBatch(batch: String): Response<FavoriteFeedResponse>
}
