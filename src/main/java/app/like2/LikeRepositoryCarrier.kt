package app.like2

import likes.LikeRepository

/**
 * Holds a single LikeRepository reference and no other state.
 */
class LikeRepositoryCarrier(val likeRepository: LikeRepository)
