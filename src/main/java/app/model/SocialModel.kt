/*
 * Holds like and comment counts and a like button override value.
 */
package app.model

data class SocialModel (
    val likes : Long,
    val comments: Long,
    val likeButtonOverride: Int,
) {
    /**
     * Defaults likeButtonOverride to 0.
     */
    constructor(
        likes : Long,
        comments: Long,
    ) : this (
        likes = likes,
        comments = comments,
        likeButtonOverride = 0,
    )
}
