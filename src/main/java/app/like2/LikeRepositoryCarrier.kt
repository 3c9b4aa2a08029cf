/*
 * Forwards like and unlike requests for one item to the LikeRepository, passing the id, item type
 * and like count unchanged.
 */
package app.like2

import likes.LikeRepository
import java.util.UUID

class LikeRepositoryCarrier(val likeRepository: LikeRepository) {
    suspend fun addLike(contentId: UUID, itemType: String, likeCount: Long) = likeRepository.like(contentId, itemType, likeCount)

    suspend fun removeLike(contentId: UUID, itemType: String, likeCount: Long) = likeRepository.dislike(contentId, itemType, likeCount)
}
