/*
 * Does the remote step on IO, then publishes a copy of the mentions map where only the owner's
 * list changes.
 */
package app.repository

import app.remote.RemoveMentionContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Removes the mention on the api, then drops [mentionId] from the mentions stored for [ownerId].
 */
internal class RemoveOwnMentionCoroutine(val repository: MentioningRepository, val ownerId: UUID, val mentionId: UUID) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { RemoveMentionContinuation(repository.api, ownerId) }

        repository.mentionsByUser.apply {
            // mapValues keeps the key set, so an owner without an entry gains none.
            this.value.mapValues {
                if (it.key == ownerId) {
                    // Drops every copy: [a, b, a] less a gives [b].
                    it.value.filter { mention -> mention != mentionId }
                } else {
                    it.value
                }
            }
                .let { value = it }
        }
    }
}
