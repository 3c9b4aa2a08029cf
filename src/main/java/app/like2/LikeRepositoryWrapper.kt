/*
 * Holds a LikeRepository reference and adds no behaviour of its own.
 */
package app.like2

import likes.LikeRepository

class LikeRepositoryWrapper(val likeRepository: LikeRepository)
