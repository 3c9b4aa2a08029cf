package social

import related.RelatedItem

/**
 * Entries data structure
 * @param entries of entries response
 * @param nextPage link to next page
 * @param totalItems count of items
 * */
data class EntriesModel(
    val entries: List<RelatedItem.RelatedAlbumItem>,
    val nextPage: String?,
    val totalItems: Int
)
