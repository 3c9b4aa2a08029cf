/*
 * Keeps rewards per user in a shared flow, clears it on invalidation, and merges newly earned
 * rewards into it. getRecentRewards reads the current user, looks up their last fetch time in
 * preferences, and asks the remote source for rewards since then. On success it stores the current
 * time in seconds and merges the results by template name. The getRewards extension also writes
 * into rewardsByUser, replacing one user's whole list.
 */
package app.repository

import app.achievement.AchievementPreferences
import app.auth2.ActionRunner
import app.remote.RewardsRemoteSource
import app.remote.getNewRewardsSince
import app.tracking.DataInvalidator.RepositoryInvalidation
import app.reward2.RewardModel
import app.ui.ValueFlow
import app.util.HashCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import livedata.Result
import user.UserRepository
import java.util.UUID

class RewardsRepository(
    val rewardsRemoteSource: RewardsRemoteSource,
    private val achievementPreferencesManager: AchievementPreferences,
    private val userRepository: UserRepository,
) : ActionRunner {
    val rewardsByUser = ValueFlow<Map<UUID, List<RewardModel>>>(emptyMap())
    /**
     * Invalidation empties the map for every user, so later reads start from nothing.
     */
    override suspend fun execute(invalidation: RepositoryInvalidation?) {
        rewardsByUser.emit(emptyMap())
    }

    suspend fun getRecentRewards(): List<RewardModel>? {
        val user = userRepository.getUserFlow().first()
        val lastFetch = achievementPreferencesManager.preferences.getLong(
            HashCombiner.combine(
                user.uuid.toString(),
                "LAST_ACHIEVEMENT_TIMESTAMP"
            ),
            0L
        )
        // Without a stored timestamp, only rewards from now on are requested.
        val lastFetchTimestamp = lastFetch.takeIf { it != 0L } ?: (System.currentTimeMillis() / 1000)
        val fetchAchievements = withContext(Dispatchers.IO) {
            rewardsRemoteSource.getNewRewardsSince(lastFetchTimestamp)
        }
        // Any result other than success returns null and leaves both the stored timestamp and the
        // map unchanged.
        when (fetchAchievements) {
            is Result.Success<List<RewardModel>> -> {
                achievementPreferencesManager.preferences.edit()
                    .putLong(
                        user.uuid.toString() + "LAST_ACHIEVEMENT_TIMESTAMP",
                        System.currentTimeMillis() / 1000
                    )
                    .apply()
                // The map and the list are copied before they change, so a new value is emitted. A
                // fetched reward replaces the stored one with the same templateName and is
                // appended otherwise: stored [A, B] plus fetched [B', C] gives [A, B', C].
                rewardsByUser.emit(rewardsByUser.value.toMutableMap().let { rewardsMap ->
                    rewardsMap[user.uuid] =
                        (rewardsMap[user.uuid] ?: emptyList()).toMutableList().also { rewards ->
                            fetchAchievements.data.forEach { reward ->
                                val index = rewards.indexOfFirst {
                                    it.templateName == reward.templateName
                                }
                                if (index != -1) {
                                    rewards[index] = reward
                                } else {
                                    rewards.add(reward)
                                }
                            }
                        }
                    rewardsMap
                })
                return fetchAchievements.data
            }

            else -> {
                return null
            }
        }
    }
}
