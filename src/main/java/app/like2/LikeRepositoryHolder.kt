package app.like2

import likes.LikeRepository
import java.util.UUID

/**
 * Only carries the repository it is given; it adds no behaviour.
 */
class LikeRepositoryHolder(val likeRepository: LikeRepository) {
    /** Fetches (or re-emits the cached) like state of an item; itemType carries its like count. */
    suspend fun fetchState(itemId: UUID, itemType: Long, userId: UUID) = likeRepository.getLikeStatus(itemType, itemId, userId)
}
