/*
 * Loads one video's detail and maps the result onto the view model's state. Failures set a
 * related-list state and stop loading, while success tracks the video, stores its playback data,
 * fills the header, title, metadata and detail items, and then starts comment updates and the
 * related-video download.
 */
package video.detail

import android.net.Uri
import app.detail.adapter.mergeComments
import video.VideoDetailModel as VideoItem
import video.VideoPlaybackModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result

internal suspend fun VideoDetailViewModel.getVideoData(scope: CoroutineScope) {
    // A connection failure posts the Loading related state and a general failure posts Empty; both
    // clear isLoading.
    when (val result: Result<VideoItem> = getVideoDetail(videoItemId)) {
        is Result.Failure.ConnectionFailure -> {
            relatedState.value = ConsumableEvent(VideoDetailViewModel.RelatedState.Loading)
            isLoading.value = false
        }

        is Result.Failure.GeneralFailure -> {
            relatedState.value = ConsumableEvent(VideoDetailViewModel.RelatedState.Empty)
            isLoading.value = false
        }

        is Result.Success -> {
            val videoItem: VideoItem = result.data
            tracking.getPicker().videoTracker().trackVideo(videoItem.id, videoItem.title)
            relatedVideoIds.addAll(videoItem.groups.orEmpty())
            videoItemState = VideoPlaybackModel(
                videoItem.id,
                videoItem.title,
                videoItem.image,
                videoItem.themeName.orEmpty(),
                videoItem.adaptiveVideoSource ?: Uri.EMPTY
            )
            videoStatus.value = videoItem.header
            videoTitle.value = videoItem.title
            videoMetadata.value = videoItem.groupColor
            detailItems.value = createDetailItems(videoItem)
            isLoading.value = false
            // Comment updates run in the given scope and merge into whatever detail items are
            // current; detailItems is set just above, so the first merge starts from the created
            // items.
            commentDelegate.observeComments(videoItemId).onEach {
                detailItems.value = detailItems.value?.mergeComments(it)
            }.launchIn(scope)
            commentDelegate.reportComment(videoItemId, "Video")
            downloadRelated(false)
        }
    }
}
