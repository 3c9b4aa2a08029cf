package app.remote.entries

import app.remote.unwrapResponse
import java.util.UUID

class CompetitionEntriesFetchCoroutine(
    private val remoteSource: CompetitionEntriesRemoteSource,
    private val competitionId: UUID,
    private val page: Int
) {
    /**
     * The competition's first page, of page entries. Market and experience are read on every
     * call.
     */
    suspend operator fun invoke() = unwrapResponse(
        remoteSource.entriesApi.getCompetitionEntries(
            competitionId = competitionId,
            take = page,
            page = 1,
            market = listOf(remoteSource.appConfiguration.getMarket()),
            experience = arrayOf(remoteSource.appConfiguration.getExperience())
        )
    )
}
