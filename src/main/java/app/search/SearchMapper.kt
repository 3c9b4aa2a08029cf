/*
 * Turns a SearchResponse into the SearchData variant for the requested SearchType, reading only
 * that type's section. Each branch treats a missing total as 0 and maps hits one at a time. It
 * drops any hit that throws PlainIoException, collects the rest into a set and passes nextBatchUrl
 * through unchanged. The caller supplies the avatar and NPC colour lookups, which are called for
 * each hit that has its required fields, and the album pre-cache, which is read once per album
 * mapping.
 */
package app.search

import android.net.Uri
import app.errors.PlainIoException
import java.util.UUID

internal fun SearchResponse.toSearchResult(
    searchType: SearchType,
    getAvatarUrl: (UUID) -> Uri,
    getNpcColor: (UUID) -> Int,
    getPreCachedPreviewOrder: () -> Set<SearchItem.AlbumSearchResult>,
): SearchData {
    when (searchType) {
        SearchType.ALBUM -> {
            val total = albums?.total ?: 0
            // This is read before the hits are mapped. When albums is null, the result holds only
            // these pre-cached items.
            val preCache = getPreCachedPreviewOrder()
            // Fetched hits are compared with pre-cached items by data-class equality. A fetched
            // hit that differs from a cached one in any field, such as shouldPlayAsGif, is kept as
            // a second entry.
            val transformed = albums?.hits?.mapNotNull {
                try {
                    toAlbumSearchResult(it)
                } catch (e: PlainIoException) {
                    // Returning null from mapNotNull skips this hit and keeps the rest of the
                    // page.
                    return@mapNotNull null
                }
            }.orEmpty()
            // Pre-cached previews come first; fetched hits are appended without duplicates.
            val combined = (preCache + transformed).toSet()
            val nextBatch = albums?.nextBatchUrl
            return SearchData.AlbumSearchData(total, combined, nextBatch)
        }

        SearchType.GROUP -> {
            val total = groups?.total ?: 0
            // A null hits list gives an empty set, and the set also merges hits that map to equal
            // results.
            val transformed = groups?.hits?.mapNotNull {
                try {
                    toGroupSearchResult(it)
                } catch (e: PlainIoException) {
                    return@mapNotNull null
                }
            }?.toSet().orEmpty()
            val nextBatch = groups?.nextBatchUrl
            return SearchData.GroupSearchData(total, transformed, nextBatch)
        }

        SearchType.PRODUCT -> {
            val total = products?.total ?: 0
            val transformed = products?.hits?.mapNotNull {
                try {
                    toProductSearchResult(it)
                } catch (e: PlainIoException) {
                    return@mapNotNull null
                }
            }?.toSet().orEmpty()
            val nextBatch = products?.nextBatchUrl
            return SearchData.ProductSearchData(total, transformed, nextBatch)
        }

        SearchType.NPC -> {
            val total = npcs?.total ?: 0
            val transformed = npcs?.hits?.mapNotNull {
                try {
                    val id = it?.id
                    val title = it?.title
                    val imageUrl = it?.imageUrl
                    // npcId serves both as the account id stored on the result and as the key for
                    // the colour lookup.
                    val publicAccountId = it?.npcId
                    if (id == null || title == null || imageUrl == null || publicAccountId == null) {
                        throw PlainIoException()
                    }
                    SearchItem.NpcSearchResult(
                        id,
                        title,
                        Uri.parse(imageUrl),
                        getNpcColor(publicAccountId),
                        publicAccountId
                    )
                } catch (e: PlainIoException) {
                    return@mapNotNull null
                }
            }?.toSet().orEmpty()
            val nextBatch = npcs?.nextBatchUrl
            return SearchData.NpcSearchData(total, transformed, nextBatch)
        }

        SearchType.USER -> {
            val total = users?.total ?: 0
            val transformed = users?.hits?.mapNotNull {
                try {
                    val publicUserId = it?.publicUserId
                    val displayName = it?.displayName
                    if (publicUserId == null || displayName == null) throw PlainIoException()
                    // The avatar URL comes from the caller's lookup, keyed by the parsed UUID,
                    // because UserResponse carries no image field.
                    val avatarUrl = getAvatarUrl(UUID.fromString(publicUserId))
                    SearchItem.UserSearchResult(
                        publicUserId,
                        displayName,
                        avatarUrl
                    )
                } catch (e: PlainIoException) {
                    return@mapNotNull null
                }
            }?.toSet().orEmpty()
            val nextBatch = users?.nextBatchUrl
            return SearchData.UserSearchData(total, transformed, nextBatch)
        }
    }
}
