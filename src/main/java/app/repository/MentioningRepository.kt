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
}
