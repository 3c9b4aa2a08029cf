package app.like

/**
 * Holds the state of the LikeButton, including the number of likes, comments and if the user has
 * liked the item respectively.
 * There is also the `enabled` flag, signaling if the LikeButton should be shown to the user.
 *
 * The `likeButtonOverride` flag is used to override the default behaviour of the like button.
 */
data class LikeUiData(
    val enabled: Boolean,
    val liked: Boolean?,
    val likes: Long,
    val comments: Long,
    val likeButtonOverride: Int
) {

    /**
     * Convenience method for [LikeUiData] creation, based on `this` with [liked] and [likes] being overridden.
     */
    fun copyWithLikes(liked: Boolean?, likes: Long): LikeUiData {
        // Keeps enabled, comments and likeButtonOverride from this instance.
        return LikeUiData(enabled, liked, likes, comments, likeButtonOverride)
    }

    /**
     * Both flags are computed once at construction; zero or negative counts read as false.
     */
    val hasLikes = likes > 0

    val hasComments = comments > 0
}
