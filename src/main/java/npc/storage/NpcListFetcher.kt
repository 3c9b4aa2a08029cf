package npc.storage

import app.errors.PlainIoException
import app.network.toAuthorInfo
import app.context.unwrapResponse

internal class NpcListFetcher(private val repository: NpcsRepository) {

    /**
     * Gets the full list of all NPCs.
     * If the list is already filled (not null and not empty), skip the process.
     */
    suspend fun fetch() {
        // A non-empty cache skips the network call. An empty result is stored but fetched again on
        // the next call.
        if (repository.npcs?.isNotEmpty() == true) return
        val market = repository.appConfiguration.getMarket()
        val result = repository.api.getNpcUsers(market)

        // Entries whose conversion throws PlainIoException are dropped, not failing the whole
        // list.
        repository.npcs = result.unwrapResponse().mapNotNull { usersResponse ->
            try {
                usersResponse.toAuthorInfo()
            } catch (e: PlainIoException) {
                null
            }
        }
    }
}
