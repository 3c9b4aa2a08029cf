/*
 * Loads the feed for one profile id from the repository's remote source, running the call on the
 * IO dispatcher and returning its result.
 */
package app.repository

import app.remote.getValneZaFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class NpcFeedItemsSuspendLambda(
    private val repository: ValneZaFeedRepository,
    private val profileId: UUID
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        repository.remoteSource.getValneZaFeed(profileId)
    }
}
