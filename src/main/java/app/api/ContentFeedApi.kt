/*
 * Declares the content feed calls as suspend Retrofit methods returning raw Responses. Paged lists
 * come in two shapes. A first request is built from the market, filters and take/skip or pageSize.
 * A follow-up takes a whole URL through @Url, which Retrofit resolves against the base URL instead
 * of a fixed path.
 */
package app.api

import app.feed.item.FavoriteFeedResponse
import feed.FeedItemsResponse
import feed.FeedMenuItemResponse
import feed3.RelatedItemsResponse
import hub.campaign.HubCampaignContentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.UUID

/**
 * Content feed endpoints: feed pages, the feed menu, groups, hub campaigns, related items, the NPC
 * feed, reels and favorites.
 */
interface ContentFeedApi {
    /**
     * Overloads the query version below. The caller supplies the entire request target, and no
     * market or filters are added.
     */
    @GET
    suspend fun getFeedItems(@Url url: String): Response<FeedItemsResponse>

    /**
     * Retrofit repeats a List query key per element, so sources a and b go out as
     * sources=a&sources=b. An empty list sends no sources key.
     */
    @GET("feed")
    suspend fun getFeedItems(
        @Query("market") market: String,
        @Query("sources") sources: List<String>,
        @Query("types") types: List<String>,
        @Query("take") take: Int,
        @Query("skip") skip: Int
    ): Response<FeedItemsResponse>

    @GET("feed/menu")
    suspend fun getFeedMenu(@Query("market") market: String): Response<List<FeedMenuItemResponse>>

    @GET("hubcampaign/{campaignId}")
    suspend fun getHubCampaignContent(@Path("campaignId") campaignId: UUID, @Query("market") market: String): Response<HubCampaignContentResponse>

    /**
     * ids and types are sent as repeated query keys, as in getFeedItems.
     */
    @GET("feed/related")
    suspend fun fetchRelated(
        @Query("market") market: String,
        @Query("ids") ids: List<String>,
        @Query("types") types: List<String>,
        @Query("take") take: Int,
        @Query("skip") skip: Int
    ): Response<RelatedItemsResponse>

    @GET("feed/npc/{userId}")
    suspend fun getValneZaFeed(@Path("userId") userId: UUID, @Query("market") market: String): Response<FeedItemsResponse>

    @GET("feed/reels")
    suspend fun getReels(@Query("market") market: String, @Query("query") feedQuery: String, @Query("pageSize") pageSize: Int): Response<FeedItemsResponse>

    /**
     * Like getFeedItems(url), the URL is used as given and adds no market or page size.
     */
    @GET
    suspend fun getReelsPage(@Url url: String): Response<FeedItemsResponse>

    @GET("favorites/feed")
    suspend fun fetchFavorites(@Query("market") market: String, @Query("types") types: List<String>): Response<FavoriteFeedResponse>

    /**
     * The batch string is the full request target, the follow-up counterpart of fetchFavorites.
     */
    @GET
    suspend fun fetchFavoritesBatch(@Url batch: String): Response<FavoriteFeedResponse>

    @GET("groups/{groupId}")
    suspend fun getGroupDetail(@Path("groupId") groupId: UUID, @Query("market") market: String): Response<app.groupdetail2.GroupDetailResponse>
}
