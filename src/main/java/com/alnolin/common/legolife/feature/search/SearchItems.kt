package com.alnolin.common.legolife.feature.search

import app.search.SearchItem as SearchResult
import app.search.SearchItem.AlbumSearchResult
import app.search.SearchItem.GroupSearchResult
import app.search.SearchItem.NpcSearchResult
import app.search.SearchItem.ProductSearchResult
import app.search.SearchItem.UserSearchResult

/**
 * Drops only album results whose id is in deletedItems. Other rows, even with a matching id, stay,
 * and order is kept in a new list.
 */
fun List<SearchItem>.filterOutDeletedAlbums(deletedItems: List<String>): ArrayList<SearchItem> =
    mapNotNullTo(ArrayList()) { if (it is SearchItem.SearchResult.AlbumSearchUiModel && deletedItems.contains(it.id)) null else it }

/**
 * isReported is recomputed from reportedItems, so an album missing from the list ends up
 * unreported even if it was reported before.
 */
fun List<SearchItem>.markReportedAlbums(
    reportedItems: List<String>
): ArrayList<SearchItem> = mapTo(ArrayList(size)) { item ->
    if (item is SearchItem.SearchResult.AlbumSearchUiModel) {
        SearchItem.SearchResult.AlbumSearchUiModel(
            id = item.id,
            imageUrl = item.imageUrl,
            isMultipleUpload = item.isMultipleUpload,
            shouldPlayAsGif = item.shouldPlayAsGif,
            isReported = reportedItems.contains(item.id)
        )
    } else item
}

/**
 * Albums always start unreported until markReportedAlbums runs. User rows take publicUserId as
 * their id.
 */
fun SearchResult.toSearchResult(): SearchItem.SearchResult {
    return when (this) {
        is AlbumSearchResult -> SearchItem.SearchResult.AlbumSearchUiModel(id, imageUrl, isMultipleUpload, shouldPlayAsGif, false)
        is GroupSearchResult -> SearchItem.SearchResult.GroupSearchUiModel(id, title, imageUrl)
        is ProductSearchResult -> SearchItem.SearchResult.SetSearchUiModel(id, title, imageUrl, productNumber)
        is NpcSearchResult -> SearchItem.SearchResult.NpcSearchUiModel(id, title, imageUrl, npcColor, publicAccountId)
        is UserSearchResult -> SearchItem.SearchResult.UserSearchUiModel(publicUserId, displayName, avatarUrl)
    }
}
