/*
 * Declares the Retrofit endpoints for weekly challenges: the current challenge and past challenges
 * by culture, contributions by challenge id, and further contribution pages fetched from a full
 * URL. Each call suspends and returns the raw Retrofit Response, so the caller handles the status
 * and body.
 */
package campaign.leaf

import leaf.campaign.response.ContributionsResponse
import leaf.campaign.response.InactiveLanviNixResponse as PastChallengesResponse
import leaf.campaign.response.ActiveLanviNixResponse as WeeklyChallengeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ChallengeApi {
    @GET("weekly/past-challenges")
    suspend fun getPastChallenges(
        @Query("culture") culture: String
    ): Response<PastChallengesResponse>

    @GET("weekly/challenge")
    suspend fun getWeeklyChallenge(
        @Query("culture") culture: String,
    ): Response<WeeklyChallengeResponse>

    @GET
    suspend fun getNextBatch(
        @Url nextBatchUri: String
    ): Response<ContributionsResponse>

    @GET("weekly/challenge/contributions")
    suspend fun getChallengeContributions(
        @Query("challengeId") challengeId: String
    ): Response<ContributionsResponse>
}
