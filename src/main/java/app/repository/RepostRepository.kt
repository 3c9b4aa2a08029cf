/*
 * Holds a list of challenge summaries built from reposts that match the given hashtags, loaded
 * from the uploads remote source. fetchReposts replaces the list and stores the next-page token.
 * loadMoreReposts sends that token and puts the new page ahead of the current entries. Entries
 * whose conversion throws PlainIoException are skipped.
 */
package app.repository

import album.AlbumListResponse
import album.toAlbumItem
import app.avatar.AvatarService
import app.context.AppUtils
import app.errors.PlainIoException
import app.remote.UploadsRemoteSource
import challenge.summary.ChallengeSummary
import kotlinx.coroutines.flow.MutableStateFlow

class RepostRepository(
    private val repository: UploadsRemoteSource,
    private val avatarService: AvatarService
) {
    val reposts = MutableStateFlow<List<ChallengeSummary>>(emptyList())
    var nextBatchToken: String? = null


    suspend fun fetchReposts(hashtags: Array<String>) {
        val response =
            AppUtils.unwrapResponse(repository.service.getReposts(hashtags, 20)) as AlbumListResponse
        nextBatchToken = response.nextPage
        reposts.value =
            response.items.mapNotNull { try {
                it.toAlbumItem(
                    avatarService
                )
            } catch(_:PlainIoException) { null } }
    }

    suspend fun loadMoreReposts() {
        // A null token ends paging, so this call does nothing until fetchReposts stores a token.
        val nextToken = nextBatchToken ?: return
        val response =
            AppUtils.unwrapResponse(repository.service.getRepostsPage(nextToken)) as AlbumListResponse
        nextBatchToken = response.nextPage

        reposts.value = response.items.mapNotNull {
            try {
                it.toAlbumItem(
                    avatarService
                ) } catch (_: PlainIoException){ null }
        } + reposts.value
    }
}
