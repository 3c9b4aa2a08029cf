package app.repository

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import app.remote.entries.ChallengeEntriesRemoteSource
import feed3.ChallengeEntriesPage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

class CompetitionEntriesStore(
    internal val remoteSource: ChallengeEntriesRemoteSource
) {
    /**
     * Pages by the whole list of challenge ids they were fetched for.
     */
    internal val entriesFlow = MutableStateFlow(mapOf<List<String>, ChallengeEntriesPage>())
    internal val entriesState get() = entriesFlow

    /** Fetches the first page for these challenges, then follows their page in the shared state. */
    suspend fun getChallengeEntriesFlow(refs: List<String>, pageSize: Int): Flow<ChallengeEntriesPage> =
        coroutineScope { GetChallengeEntriesFlowSuspendLambda(this, this@CompetitionEntriesStore, refs, pageSize)() }
}

/** The challenge-entries repository: the app component builds it as CompetitionEntriesStore. */
typealias ChallengeEntriesRepository = CompetitionEntriesStore
