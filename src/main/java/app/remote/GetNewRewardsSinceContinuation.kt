/*
 * Adds a call to RewardsRemoteSource that loads rewards newer than a given time for the configured
 * market and wraps the outcome in a Result. Network errors become ConnectionFailure, and every
 * other error becomes GeneralFailure.
 */
package app.remote

import app.sdk.config.market
import app.mapper.toRewardModel
import app.context.AppUtils
import app.errors.PlainIoException
import app.reward2.RewardModel
import app.ui.isNetworkError
import livedata.Result
import livedata.Result.Failure.ConnectionFailure as failure
import livedata.Result.Failure.GeneralFailure as generalFailure
import livedata.Result.Success as success

/**
 * Get new rewards since the given time.
 */
suspend fun RewardsRemoteSource.getNewRewardsSince(sinceTime: Long) : Result<List<RewardModel>> =
    try {
        val response = remoteSource.getNewRewards(appConfiguration.market, sinceTime)
        val content = AppUtils.unwrapResponse(response)

        val items = ArrayList(content).filterVisibleBadges()
        // Rewards whose conversion throws PlainIoException are dropped one at a time, so one bad
        // reward does not fail the whole list.
        success(
            items.mapNotNull { rewardResponse ->
                try { rewardResponse.toRewardModel() } catch (e: PlainIoException) { null }
            }
        )
    } catch (e: Exception) {
        if (e.isNetworkError()) {
            failure(e)
        } else {
            generalFailure(e)
        }
    }
