package app.repository

suspend fun ChallengeEntriesRepository.getChallengeEntries(ids: List<String>, limit: Int) {
    val state = entriesState.value.toMutableMap()
    val data = remoteSource.getChallengeEntries(ids, limit)
    // The whole id list is the key, so the same ids replace earlier data. A copied map is
    // reassigned so the StateFlow gets a new value.
    state[ids] = data
    entriesState.value = state
}
