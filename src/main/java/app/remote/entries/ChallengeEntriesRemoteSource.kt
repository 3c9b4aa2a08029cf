/*
 * Wraps the entries API and configuration source that the challenge fetch and lookup coroutines
 * read, giving each a suspend call.
 */
package app.remote.entries

import app.api.EntriesApi
import app.sdk.config.ConfigSource

class ChallengeEntriesRemoteSource(
    val entriesApi: EntriesApi,
    val appConfiguration: ConfigSource
) {
    /**
     * ids are sent as tags and page as the take size, and only page 1 is requested.
     */
    suspend fun getChallengeEntries(ids: List<String>, page: Int) = ChallengeEntriesFetchCoroutine(this, ids, page)()

    /** The page that a next-page cursor points at. */
    suspend fun fetchChallengeEntries(cursor: String) = ChallengeEntryLookupCoroutine(this, cursor)()
}
