/*
 * Declares the result rows that search can produce, one subtype per SearchType. Data-class
 * equality matters here, because the mappers put these rows into sets and equal rows collapse into
 * one.
 */
package app.search

import android.net.Uri
import java.util.UUID

sealed class SearchItem {
    data class UserSearchResult(
        val publicUserId: String,
        val displayName: String,
        val avatarUrl: Uri
    ) : SearchItem()

    /**
     * In the mapper, shouldPlayAsGif is true only when isMultipleUpload is also true, since both
     * depend on there being more than one image.
     */
    data class AlbumSearchResult(
        val id: String,
        val imageUrl: Uri?,
        val isMultipleUpload: Boolean,
        val shouldPlayAsGif: Boolean
    ) : SearchItem()

    data class GroupSearchResult(
        val id: String,
        val title: String,
        val imageUrl: String
    ) : SearchItem()

    data class ProductSearchResult(
        val id: String,
        val title: String,
        val imageUrl: String,
        val productNumber: String
    ) : SearchItem()

    data class NpcSearchResult(
        val id: String,
        val title: String,
        val imageUrl: Uri?,
        val npcColor: Int,
        val publicAccountId: UUID
    ) : SearchItem()
}
