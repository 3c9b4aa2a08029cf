package app.api

import app.reward.RewardResponse
import retrofit2.Response

/**
 * Reward (badge) endpoints.
 */
interface RewardsApi {
    suspend fun fetchRewards(userId: String, market: String): Response<List<RewardResponse>>

    suspend fun getNewRewards(market: String, sinceTime: Long): Response<List<RewardResponse>>
}
