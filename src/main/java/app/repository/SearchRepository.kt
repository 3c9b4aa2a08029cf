/*
 * Holds the search remote source, the avatar service and the NPC repository, plus a set of results
 * that keeps insertion order.
 */
package app.repository

import app.avatar.AvatarService
import app.remote.SearchRemoteSource
import java.util.LinkedHashSet
import npc.storage.NpcsRepository

class SearchRepository(
    val searchService: SearchRemoteSource,
    val avatarService: AvatarService,
    val npcsRepository: NpcsRepository
) {
    private val results = LinkedHashSet<Any>()
}
