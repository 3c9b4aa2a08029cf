package app.like

import java.util.UUID

/**
 * Models items that contain a [LikeUiData] model.
 */
interface LikeableItem {

    val id: UUID

    /**
     * copyWithLike returns a new item rather than changing this one.
     */
    val likeUiData: LikeUiData

    /**
     * Copy method to create a new [LikeableItem] with the given [like] and [likes] parameters.
     */
    fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem

}
