/*
 * Fetches one user's rewards for a market, and the rewards that are new since a given Long value,
 * each as a raw Response wrapping a list.
 */
package app.api

import app.reward.RewardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Reward (badge) endpoints.
 */
interface RewardsApi {
    @GET("rewards/user/{userId}")
    suspend fun fetchRewards(@Path("userId") userId: String, @Query("market") market: String): Response<List<RewardResponse>>

    @GET("rewards/new")
    suspend fun getNewRewards(@Query("market") market: String, @Query("since") sinceTime: Long): Response<List<RewardResponse>>
}
