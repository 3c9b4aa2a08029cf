/*
 * Holds the video item, the progress and settings sources, and the playback readiness state that
 * VideoPlayerListener writes and the screen observes.
 */
package app.fullscreen2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import media.VideoSource as GetVideoProgress
import media.PlaybackSource as SubmitVideoProgress
import media.SettingsSource as VideoHelper

class FullScreenVideoViewModel(
  @get:JvmName("getVideoItem")
  internal val videoItem: FullScreenItem.FullScreenVideo,
  internal val getVideoProgress: GetVideoProgress,
  internal val submitVideoProgress: SubmitVideoProgress,
  internal val videoHelper: VideoHelper
) : ViewModel() {

  /**
   * Starts false and is posted true by VideoPlayerListener after the resume-position lookup
   * succeeds, fails or is skipped.
   */
  @JvmField
  internal val readyState = MutableLiveData(false)

  @JvmField
  internal val inverseReadyState: LiveData<Boolean> =
    readyState.map { isReady ->
      !isReady
    }

  /**
   * Guards the one-time ready handling in VideoPlayerListener.
   */
  internal var isReady = false

  /**
   * Resume position; reset to 0 when the saved progress counts as complete.
   */
  internal var lastPosition: Long = 0

  /**
   * Lets submitVideoProgressIfLong decide whether progress is sent.
   */
  internal var isLongVideo = false
}
