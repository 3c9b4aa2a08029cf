package app.repository

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import app.remote.entries.ChallengeEntriesRemoteSource
import remote.CompetitionEntriesResponse

class CompetitionEntriesStore(
    private val dataSource: ChallengeEntriesRemoteSource
) {
    /**
     * A key mapped to null differs from a challenge never loaded.
     */
    private val entriesFlow = MutableStateFlow(mapOf<UUID, CompetitionEntriesResponse?>())
}
