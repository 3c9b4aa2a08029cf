package app.like2

import likes.LikeRepository

/**
 * Only carries the repository it is given; it adds no behaviour.
 */
class LikeRepositoryHolder(val likeRepository: LikeRepository)
