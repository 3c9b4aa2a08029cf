/*
 * Models every row of a search list as one sealed hierarchy: section dividers, "results for"
 * lines, counted headers, single results and see-more buttons. Each row is tagged with the
 * SearchType section it belongs to. Non-result rows take that type as a constructor value. Result
 * rows work it out from their own subtype, so they cannot carry a type that does not match their
 * kind.
 */
package com.alnolin.common.legolife.feature.search

import android.net.Uri
import androidx.annotation.StringRes
import app.search.SearchType
import java.util.UUID

sealed class SearchItem {

    abstract val searchType: SearchType

    data class Divider(override val searchType: SearchType) : SearchItem() {
        companion object {
            /** SearchViewModel names the section `type`. */
            operator fun invoke(type: SearchType) = Divider(searchType = type)
        }
    }

    data class ResultsFor(override val searchType: SearchType, val query: String) : SearchItem()

    /**
     * label and countText are worked out from count once, when the object is built; copy() builds
     * a new object, so they follow a changed count. Examples: count 1 gives the singular label and
     * "1"; count 0 gives the plural label and "0"; count 100 gives "100"; count 101 gives "100+".
     */
    data class Title(
        override val searchType: SearchType,
        val isCountVisible: Boolean,
        val count: Int,
        @StringRes val singular: Int,
        @StringRes val plural: Int
    ) : SearchItem() {
        // Singular label only for exactly one result
        @StringRes val label: Int = if (count == 1) singular else plural
        // Counts above 100 are shown as "100+"
        val countText: String = if (count > 100) "100+" else "$count"

        companion object {
            /** SearchViewModel's names: the count shows only for a search, headers pick the label. */
            operator fun invoke(
                type: SearchType,
                isSearch: Boolean,
                totalMatches: Int,
                @StringRes headerOneItem: Int,
                @StringRes headerMoreItems: Int
            ) = Title(type, isSearch, totalMatches, headerOneItem, headerMoreItems)
        }
    }

    /**
     * Each result has an id, which the album helpers compare against lists of deleted and reported
     * ids.
     */
    sealed class SearchResult : SearchItem() {
        abstract val id: String

        data class AlbumSearchUiModel(
            override val id: String,
            val imageUrl: Uri?,
            val isMultipleUpload: Boolean,
            val shouldPlayAsGif: Boolean,
            val isReported: Boolean
        ): SearchResult()

        data class GroupSearchUiModel(
            override val id: String,
            val title: String,
            val imageUrl: String
        ): SearchResult()

        data class SetSearchUiModel(
            override val id: String,
            val title: String,
            val imageUrl: String,
            val setNumber: String
        ): SearchResult()

        data class NpcSearchUiModel(
            override val id: String,
            val title: String,
            val avatarUri: Uri?,
            val backgroundColor: Int,
            val legoId: UUID
        ): SearchResult()

        data class UserSearchUiModel(
            override val id: String,
            val displayName: String,
            val avatarUrl: Uri
        ): SearchResult()

        /**
         * The when covers all five sealed subtypes with no else branch, so a new subtype will not
         * compile until it is mapped here. Note that set results belong to the PRODUCT section.
         */
        final override val searchType: SearchType
            get() = when (this) {
                is AlbumSearchUiModel -> SearchType.ALBUM
                is GroupSearchUiModel -> SearchType.GROUP
                is SetSearchUiModel -> SearchType.PRODUCT
                is NpcSearchUiModel -> SearchType.NPC
                is UserSearchUiModel -> SearchType.USER
            }
    }

    data class SeeMoreButton(
        override val searchType: SearchType
    ) : SearchItem()
}
