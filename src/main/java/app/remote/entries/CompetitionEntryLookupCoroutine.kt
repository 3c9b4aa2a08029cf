/*
 * Fetches one competition entry by its string id through the source's entries API and passes the
 * response to unwrapResponse.
 */
package app.remote.entries

import app.remote.unwrapResponse

class CompetitionEntryLookupCoroutine(
    private val remoteSource: CompetitionEntriesRemoteSource,
    private val entryId: String
) {

    suspend operator fun invoke() = unwrapResponse(remoteSource.entriesApi.getCompetitionEntry(entryId))
}
