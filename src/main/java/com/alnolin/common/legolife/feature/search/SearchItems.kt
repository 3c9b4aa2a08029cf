/*
 * Turns app.search results into SearchItem.SearchResult rows and post-processes row lists. It
 * drops albums whose ids are listed as deleted and sets each album's reported flag from a list of
 * reported ids. Converted albums always start unreported, so markReportedAlbums is what sets the
 * flag; neither list helper changes non-album rows. The top-level wrappers only forward under
 * other parameter names, and getDeletedIds exposes the deleted ids as a flow.
 */
package com.alnolin.common.legolife.feature.search

import app.local.DeletedIdsFlow
import app.local.DeletedLocalSource
import app.search.SearchItem as SearchResult
import app.search.SearchItem.AlbumSearchResult
import app.search.SearchItem.GroupSearchResult
import app.search.SearchItem.NpcSearchResult
import app.search.SearchItem.ProductSearchResult
import app.search.SearchItem.UserSearchResult
import kotlinx.coroutines.flow.Flow

/**
 * Order is kept. Each contains is a linear scan, so the cost grows with rows times ids. An empty
 * deleted list returns a copy of every row.
 */
fun List<SearchItem>.filterOutDeletedAlbums(deletedItems: List<String>): ArrayList<SearchItem> =
    mapNotNullTo(ArrayList()) { if (it is SearchItem.SearchResult.AlbumSearchUiModel && deletedItems.contains(it.id)) null else it }

fun List<SearchItem>.markReportedAlbums(
    reportedItems: List<String>
): ArrayList<SearchItem> = mapTo(ArrayList(size)) { item ->
    if (item is SearchItem.SearchResult.AlbumSearchUiModel) {
        // Every album is rebuilt, so an earlier flag is overwritten: an album reported before but
        // missing from reportedItems becomes unreported.
        SearchItem.SearchResult.AlbumSearchUiModel(
            id = item.id,
            imageUrl = item.imageUrl,
            isMultipleUpload = item.isMultipleUpload,
            shouldPlayAsGif = item.shouldPlayAsGif,
            isReported = reportedItems.contains(item.id)
        )
    } else item
}

fun SearchResult.toSearchResult(): SearchItem.SearchResult {
    return when (this) {
        is AlbumSearchResult -> SearchItem.SearchResult.AlbumSearchUiModel(id, imageUrl, isMultipleUpload, shouldPlayAsGif, false)
        is GroupSearchResult -> SearchItem.SearchResult.GroupSearchUiModel(id, title, imageUrl)
        is ProductSearchResult -> SearchItem.SearchResult.SetSearchUiModel(id, title, imageUrl, productNumber)
        is NpcSearchResult -> SearchItem.SearchResult.NpcSearchUiModel(id, title, imageUrl, npcColor, publicAccountId)
        is UserSearchResult -> SearchItem.SearchResult.UserSearchUiModel(publicUserId, displayName, avatarUrl)
    }
}

/**
 * The same filter under SearchViewModel's argument names.
 */
@JvmName("filterOutDeletedAlbumsOf")
fun filterOutDeletedAlbums(list: List<SearchItem>, deletedIds: List<String>): ArrayList<SearchItem> =
    list.filterOutDeletedAlbums(deletedIds)

/**
 * The same marking under SearchViewModel's argument names.
 */
@JvmName("markReportedAlbumsOf")
fun markReportedAlbums(list: List<SearchItem>, reportedItemIds: List<String>): ArrayList<SearchItem> =
    list.markReportedAlbums(reportedItemIds)

/**
 * The stored deleted ids as a flow; it emits again whenever the store changes.
 */
fun DeletedLocalSource.getDeletedIds(): Flow<List<String>> = DeletedIdsFlow(deletedDao.getAll())
