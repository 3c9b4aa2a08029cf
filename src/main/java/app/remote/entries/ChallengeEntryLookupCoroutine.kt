/*
 * Fetches one challenge entry by its string key through the source's entries API and passes the
 * response to unwrapResponse.
 */
package app.remote.entries

import app.remote.unwrapResponse

class ChallengeEntryLookupCoroutine(
    private val remoteSource: ChallengeEntriesRemoteSource,
    private val entryId: String
) {

    suspend operator fun invoke() = unwrapResponse(remoteSource.entriesApi.getChallengeEntry(entryId))
}
