/*
 * Models reel list items; Reel is the only subtype defined here and carries everything the holder
 * and lambdas read. It exposes its like data and favorite flag through the LikeableItem and Item
 * contracts. Both copy methods build a new Reel that changes one field and leave the original
 * untouched.
 */
package reel

import android.net.Uri
import app.model.AuthorModel
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction
import app.common.model.Item
import app.like.LikeUiData
import app.like.LikeableItem
import java.util.UUID

sealed class ReelUiModel {

    data class Reel(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String?,
        val images: List<Uri>,
        val author: AuthorModel,
        val isOwn: Boolean,
        val culture: String?,
        val textCommentsAllowed: Boolean
        ) : ReelUiModel(), LikeableItem, Item {

        // content actions offered for this reel
        val actions =
            listOf(if (isOwn) ContentAction.DELETE else ContentAction.REPORT, ContentAction.SHARE)

        /**
         * Same value as likeUiData.
         */
        val uiData: LikeUiData
            get() = likeUiData
        /**
         * Constant label, matching the "Album" strings the action lambdas send.
         */
        val contentType: String
            get() = "Album"

        override
        /**
         * The enabled flag is stored as isFavorite, which isEnabled then returns.
         */
        fun copyWithEnabled(enabled: Boolean): Item {
            return Reel(
                id,
                likeUiData,
                enabled,
                title,
                description,
                images,
                author,
                isOwn,
                culture,
                textCommentsAllowed
            )
        }

        override
        val isEnabled: Boolean?
            get() = isFavorite

        override
        fun copyWithLike(liked: Boolean?, likes: Long?): Reel {
            // A null likes keeps the current count; liked is passed on unchanged, even when null.
            val data = likeUiData.copyWithLikes(liked, likes ?: uiData.likes)
            return Reel(
                id,
                data,
                isFavorite,
                title,
                description,
                images,
                author,
                isOwn,
                culture,
                textCommentsAllowed
            )
        }
    }
}
