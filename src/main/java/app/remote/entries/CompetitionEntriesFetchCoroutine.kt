package app.remote.entries

import app.remote.unwrapResponse
import java.util.UUID

class CompetitionEntriesFetchCoroutine(
    private val remoteSource: CompetitionEntriesRemoteSource,
    private val competitionId: UUID,
    private val page: Int
) {
    /**
     * With take fixed at 1, page picks a single entry within the competition. Market and
     * experience are read on every call.
     */
    suspend operator fun invoke() = unwrapResponse(
        remoteSource.entriesApi.getCompetitionEntries(
            competitionId = competitionId,
            take = 1,
            page = page,
            market = listOf(remoteSource.appConfiguration.getMarket()),
            experience = arrayOf(remoteSource.appConfiguration.getExperience())
        )
    )
}
