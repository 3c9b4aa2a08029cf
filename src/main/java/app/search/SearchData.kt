/*
 * Typed search results for each category, each holding a non-null total, a set of hits and an
 * optional URL for the next batch.
 */
package app.search

/**
 * Sealed, so a when over SearchData can cover all five result kinds without an else branch.
 */
sealed class SearchData {
    abstract val total: Int
    /**
     * A Set, so equal hits are kept only once; each subclass narrows the element type to its own
     * SearchItem kind.
     */
    abstract val list: Set<SearchItem>
    abstract val nextBatchUrl: String?

    data class NpcSearchData(
        override val total: Int,
        override val list: Set<SearchItem.NpcSearchResult>,
        override val nextBatchUrl: String?
    ) : SearchData()

    data class ProductSearchData(
        override val total: Int,
        override val list: Set<SearchItem.ProductSearchResult>,
        override val nextBatchUrl: String?
    ) : SearchData()

    data class GroupSearchData(
        override val total: Int,
        override val list: Set<SearchItem.GroupSearchResult>,
        override val nextBatchUrl: String?
    ) : SearchData()

    data class UserSearchData(
        override val total: Int,
        override val list: Set<SearchItem.UserSearchResult>,
        override val nextBatchUrl: String?
    ) : SearchData()

    data class AlbumSearchData(
        override val total: Int,
        override val list: Set<SearchItem.AlbumSearchResult>,
        override val nextBatchUrl: String?
    ) : SearchData()

}
