/*
 * Serves the merged challenge list from the shared cache in LeafCampaignState. It refreshes the
 * cache by running the active and inactive fetches concurrently in the caller's scope.
 * lastFetchTime throttles retries, and failed fetches are dropped without being reported.
 */
package leaf.campaign.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import livedata.Result
import java.util.concurrent.TimeUnit

internal class GetLeafChallengesCoroutine(
    private val state: LeafCampaignState
) {

    suspend operator fun invoke(scope: CoroutineScope): List<LanviNix> {
        // Refetch only when the cache is over an hour old and the last attempt was over a minute ago
        if (System.currentTimeMillis() - state.cache.lastUpdated <= TimeUnit.HOURS.toMillis(1)) {
            return cachedItemsOrEmpty()
        }

        val theLastFetchInterval = System.currentTimeMillis() - state.lastFetchTime
        if (theLastFetchInterval <= TimeUnit.MINUTES.toMillis(1)) {
            return cachedItemsOrEmpty()
        }
        // This is stamped before fetching, so even a refresh where both calls fail blocks new
        // attempts for a minute.
        state.lastFetchTime = System.currentTimeMillis()

        // Both requests start before either is awaited, so they run in parallel.
        val activeChallenge =
            scope.async { ActiveChallengesCoroutine(state).invoke() }
        val inactiveChallenge =
            scope.async { InactiveChallengesCoroutine(state).invoke() }

        val challenges = mutableListOf<LanviNix>()
        val activeResult = activeChallenge.await()
        if (activeResult is Result.Success) {
            challenges.add(activeResult.data)
        }
        val inactiveResult = inactiveChallenge.await()
        if (inactiveResult is Result.Success) {
            challenges.addAll(inactiveResult.data)
        }
        // The cache is replaced even when both fetches failed, so an empty list is served for the
        // next hour.
        state.cache.items = challenges.toList()
        state.cache.lastUpdated = System.currentTimeMillis()

        return cachedItemsOrEmpty()
    }

    private fun cachedItemsOrEmpty(): List<LanviNix> {
        // An expired cache yields an empty list rather than stale items. For example, 61 minutes
        // after a refresh, a throttled call gets nothing.
        return if (System.currentTimeMillis() - state.cache.lastUpdated > TimeUnit.HOURS.toMillis(1)) {
            emptyList()
        } else {
            state.cache.items
        }
    }
}
