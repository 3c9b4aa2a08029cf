package npc.storage

import app.errors.PlainIoException
import app.network.toAuthorInfo
import app.context.unwrapResponse

internal class NpcListFetcher(private val owner: NpcsRepository) {

    /**
     * Gets the full list of all NPCs.
     * If the list is already filled (not null and not empty), skip the process.
     */
    suspend fun fetch() {
        // A non-empty cache skips the network call. An empty result is stored but fetched again on
        // the next call.
        if (owner.npcs?.isNotEmpty() == true) return
        val market = owner.appConfiguration.getMarket()
        val result = owner.api.getNpcUsers(market)

        // Entries whose conversion throws PlainIoException are dropped, not failing the whole
        // list.
        owner.npcs = result.unwrapResponse().mapNotNull { usersResponse ->
            try {
                usersResponse.toAuthorInfo()
            } catch (e: PlainIoException) {
                null
            }
        }
    }
}
