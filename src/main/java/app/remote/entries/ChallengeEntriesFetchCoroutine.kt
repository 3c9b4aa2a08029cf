package app.remote.entries

import app.remote.unwrapResponse

class ChallengeEntriesFetchCoroutine(
    private val remoteSource: ChallengeEntriesRemoteSource,
    private val tags: List<String>,
    private val page: Int
) {
    /**
     * take is fixed at 1, so page picks a single entry. Market and experience are read from
     * configuration on each call.
     */
    suspend operator fun invoke() = unwrapResponse(
        remoteSource.entriesApi.getChallengeEntries(
            tags = tags.toTypedArray(),
            take = 1,
            page = page,
            market = listOf(remoteSource.appConfiguration.getMarket()),
            experience = arrayOf(remoteSource.appConfiguration.getExperience())
        )
    )
}
