/*
 * Fetches rewards for a user in the configured market, removes hidden badges, and converts each
 * remaining response into a model.
 */
package app.remote

import app.sdk.config.market
import app.context.unwrapResponse
import app.errors.PlainIoException
import app.mapper.toRewardModel
import app.reward.RewardResponse
import app.reward2.RewardModel
import java.util.UUID

suspend fun RewardsRemoteSource.fetchRewards(userId: UUID): ArrayList<RewardModel> =
    remoteSource.fetchRewards(
        userId = userId.toString(),
        market = appConfiguration.market,
    ).unwrapResponse().toMutableList().filterVisibleBadges().mapNotNullTo(ArrayList()) { value: RewardResponse ->
        try {
            value.toRewardModel()
        } catch (metadata: PlainIoException) {
            // An entry whose conversion throws PlainIoException is dropped alone; the rest of the
            // list is still returned.
            null
        }
    }
