package app.remote.entries

import app.remote.unwrapResponse

class ChallengeEntriesFetchCoroutine(
    private val remoteSource: ChallengeEntriesRemoteSource,
    private val tags: List<String>,
    private val page: Int
) {
    /**
     * The first page, of page entries. Market and experience are read from configuration on each
     * call.
     */
    suspend operator fun invoke() = unwrapResponse(
        remoteSource.entriesApi.getChallengeEntries(
            tags = tags.toTypedArray(),
            take = page,
            page = 1,
            market = listOf(remoteSource.appConfiguration.getMarket()),
            experience = arrayOf(remoteSource.appConfiguration.getExperience())
        )
    )
}
