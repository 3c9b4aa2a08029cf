package app.search.usecase

import app.repository.SearchRepository
import app.search.SearchItem
import app.search.SearchResponse
import app.search.SearchType
import app.search.toSearchResult
import kotlinx.coroutines.runBlocking

/**
 * One section's hits: the total number of matches, the hits loaded, and the link to the next
 * page (null on the last one).
 */
data class SearchPage(
    val total: Int,
    val list: List<SearchItem>,
    val nextBatchUrl: String?
)

/** The section of this type in the response, with avatars and character colours resolved. */
internal fun SearchRepository.toSearchPage(response: SearchResponse, type: SearchType): SearchPage {
    val data = response.toSearchResult(
        type,
        { userId -> avatarService.avatarUrl(null, userId) },
        { npcId -> runBlocking { npcsRepository.getNpcAvatarBackgroundColor(npcId) } },
        { emptySet() },
    )
    return SearchPage(data.total, data.list.toList(), data.nextBatchUrl)
}
