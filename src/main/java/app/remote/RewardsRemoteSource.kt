/*
 * Pairs the rewards API with the config that supplies the market, plus the badge filter applied to
 * fetched rewards.
 */
package app.remote

import app.api.RewardsApi
import app.reward.RewardResponse
import app.sdk.config.ConfigSource

class RewardsRemoteSource(
    val remoteSource: RewardsApi,
    val appConfiguration: ConfigSource,
)

internal fun List<RewardResponse>.filterVisibleBadges() =
    filter {
        when {
            // An entry is removed only when both hold, so rewarded entries with these template
            // names always stay.
            !it.isRewarded()
            && it.templateName in arrayOf("HIDDEN_SIDE_BADGE", "SEA_LIFE_BADGE") -> false
            else -> true
        }
    }
