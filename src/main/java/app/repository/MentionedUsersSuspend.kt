/*
 * Starts a background fetch of one user's mentions and returns a flow that reads that user's entry
 * from the shared mentions map.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

internal class MentionedUsersSuspend(
    val scope: CoroutineScope,
    private val repository: MentioningRepository,
    val userId: UUID
) {
    fun mentionedUsers(): Flow<List<UUID>> {
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchMentionedUsers(repository, userId)
            }
        }
        // mapNotNull drops emissions whose map has no entry for userId, so nothing is emitted
        // until one exists.
        return repository.mentionsByUser.mapNotNull { users ->
            users[userId]
        }
    }

}
