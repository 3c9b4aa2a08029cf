package app.repository

import java.util.UUID

/**
 * Loads the next page of a competition's entries into the repository, as
 * GetMoreChallengeEntriesSuspendLambda does for challenges.
 */
class GetMoreCompetitionEntriesCoroutine(
    private val repository: CompetitionEntriesRepository,
    private val competitionId: UUID,
    private val cursor: String
) {

    suspend operator fun invoke() {
        repository.getMoreCompetitionEntries(competitionId, cursor)
    }
}
