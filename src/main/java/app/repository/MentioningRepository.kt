package app.repository

import app.remote.AlbumRemoteSource
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * Tracks the mentions per user.
 */
class MentioningRepository(internal val api: AlbumRemoteSource) {
    /**
     * Maps each user id to mention ids. It starts empty and is replaced as a whole on each change.
     */
    val mentionsByUser = MutableStateFlow<Map<UUID, List<UUID>>>(mapOf())

    /** The current user takes their own mention off [sourceId]. */
    suspend fun removeOwnMention(sourceId: UUID, mentionId: UUID) = RemoveOwnMentionCoroutine(this, sourceId, mentionId)()

    /** Replaces the mentions of [sourceId] with [ids], on the server and here. */
    suspend fun overrideMentions(sourceId: UUID, ids: List<UUID>) = overrideExistingMentions(sourceId, ids)
}
