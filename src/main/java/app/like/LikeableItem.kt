package app.like

import java.util.UUID

/**
 * Models items that contain a [LikeUiData] model.
 */
interface LikeableItem {

    fun getId(): UUID

    /**
     * copyWithLike returns a new item rather than changing this one.
     */
    fun getLikeUiData(): LikeUiData

    /**
     * Copy method to create a new [LikeableItem] with the given [like] and [likes] parameters.
     */
    fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem

}
