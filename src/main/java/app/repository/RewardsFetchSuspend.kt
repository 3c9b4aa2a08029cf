/*
 * Fetches one user's rewards on the IO dispatcher, then emits a copied map with that user's list
 * set.
 */
package app.repository

import app.remote.fetchRewards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal suspend fun RewardsRepository.getRewards(user: UUID) {
    val rewards = withContext(Dispatchers.IO) {
        rewardsRemoteSource.fetchRewards(user)
    }
    rewardsByUser.emit(rewardsByUser.value.toMutableMap()
        .also { it[user] = rewards })
}
