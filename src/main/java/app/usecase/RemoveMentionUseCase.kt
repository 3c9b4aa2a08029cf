/*
 * Removes a mention from a source, either as the user's own mention or by rewriting the remaining
 * mention list.
 */
package app.usecase

import app.repository.MentioningRepository
import user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.UUID

class RemoveMentionUseCase(
    private val mentioningRepository: MentioningRepository,
    private val userRepository: UserRepository
) {

    suspend fun removeMention(sourceId: UUID, mentionId: UUID, mentionedIds: ArrayList<UUID>?) {
        // Reads only the current user value; a null user gives a null id, so the else branch runs.
        val userId = userRepository.userFlow.first()?.uuid
        // The current user removes their own mention; otherwise the remaining mentions replace the old ones
        if (mentionId == userId)
            withContext(Dispatchers.IO) {
                mentioningRepository.removeOwnMention(sourceId, mentionId)
            }
        else {
            // minus drops only the first match, so [A, B, A] minus A gives [B, A]; a null list
            // writes an empty list.
            val remainingIds = mentionedIds?.minus(mentionId) ?: emptyList()
            withContext(Dispatchers.IO) {
                mentioningRepository.overrideMentions(
                    sourceId,
                    remainingIds
                )
            }
        }

    }
}
