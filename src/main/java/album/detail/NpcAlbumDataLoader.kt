package album.detail

import app.detail.adapter.addMentionedUsers
import app.detail.adapter.mergeComments
import app.lego.util.ButtonBindingAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result
import video.VideoPlaybackModel

/**
 * Loads the detail, comments, and mentioned users for an NPC album.
 */
class NpcAlbumDataLoader(
    private val viewModel: NpcAlbumDetailViewModel,
) {
    private var commentsJob: Job? = null
    private var mentionsJob: Job? = null
    /**
     * Shows the album, then starts the comment and mention collectors in scope; they keep running
     * until scope is cancelled or a later load of this loader replaces them.
     */
    suspend fun load(scope: CoroutineScope) {
        val result = viewModel.getNpcAlbumDetail(viewModel.currentAlbumId)
        // Only general and connection failures clear loading and emit a view event; any other
        // non-success result returns without either.
        if (result !is Result.Success) {
            when (result) {
                is Result.Failure.GeneralFailure -> {
                    viewModel.loading.value = false
                    viewModel.eventState.value = ConsumableEvent(NpcAlbumDetailViewModel.ViewEvent.Dismiss)
                }
                is Result.Failure.ConnectionFailure -> {
                    viewModel.loading.value = false
                    viewModel.eventState.value = ConsumableEvent(NpcAlbumDetailViewModel.ViewEvent.Retry)
                }
                else -> Unit
            }
            return
        }

        val album = result.data
        ButtonBindingAdapters.replaceAll(viewModel.pendingRelated, album.related)
        // From here on, the id returned in the album replaces the requested id for tracking,
        // comments and mentions.
        viewModel.currentAlbumId = album.id
        viewModel.tracking.picker.npcPost().trackContentView(viewModel.currentAlbumId, album.title, null)

        // A playback model is built only when videoUri is present, which becomes the adaptive source;
        // without it video is left as it was.
        album.videoUri?.let { videoUrl ->
            viewModel.video =
                VideoPlaybackModel(
                    id = album.id,
                    title = album.title,
                    imageUrl = album.thumbnailUrl ?: album.image,
                    themeName = album.themeTitle,
                    adaptiveVideoSource = videoUrl,
                )
        }

        viewModel.title.value = album.title
        commentsJob?.cancel()
        mentionsJob?.cancel()
        viewModel.items.value = viewModel.createDetailItems(album)

        // Each comment emission is merged into the current items; when items.value is null, null
        // is passed on instead.
        commentsJob = viewModel.commentDelegate
            .observeComments(viewModel.currentAlbumId)
            .onEach { feedItems ->
                val mergedItems = viewModel.items.value?.let { mergeComments(it, feedItems) }
                viewModel.items.value = mergedItems
            }
            .launchIn(scope)
        viewModel.commentDelegate.reportComment(viewModel.currentAlbumId, "NpcPost")

        viewModel.downloadRelated(isProgressNeeded = false)

        mentionsJob = viewModel
            .getMentionedUsers(viewModel.currentAlbumId, album.author.id)
            .onEach { feedItems ->
                val mergedItems = viewModel.items.value?.let { addMentionedUsers(it, feedItems) }
                viewModel.items.value = mergedItems
            }
            .launchIn(scope)

        // launchIn returns at once, so loading is cleared before any comments or mentions arrive.
        viewModel.loading.value = false
    }
}
