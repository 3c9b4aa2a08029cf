/*
 * Reacts to player events for the full-screen video. On the first ready state it builds progress
 * thresholds, logs a play event and works out the resume position. When playback ends it posts a
 * survey trigger and closes the screen, and on error it shows one of two sheets whose callbacks
 * finish the activity. It also keeps the stored subtitle language preference in step with the
 * selected text track.
 */
package app.fullscreen2

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import events.GlobalEvent
import he.SurveyTrigger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import kotlinx.coroutines.launch
import livedata.Result
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

internal class VideoPlayerListener(
  player: ExoPlayer,
  private val fragment: FullScreenVideoFragment
) : Player.Listener {

  private val player: Player = player

  /**
   * The ready branch runs only while the view model's isReady is false and then sets it true, so
   * returning to ready after buffering does not repeat the play event or the lookup.
   */
  override fun onPlaybackStateChanged(state: Int) {
    // Player became ready:
    if (
      state == 3 &&
      !fragment.getViewModel().isReady
    ) {
      // Initialize the analytics helper:
      fragment.analyticsHelper = VideoProgressThresholds(
        duration = player.duration.toInt()
      )

      // Report video play:
      fragment
        .analyticsHelper
        ?.apply {
          val videoItem = FullScreenVideoFragment.readVideoItem(fragment.arguments)
          fragment.legoTracking
            .picker
            .videoTracker()
            .analytics
            .logEvent(
              videoItem.id,
              "video",
              videoItem.title,
              videoItem.themeName,
              "play",
              54,
              "",
              ""
            )
        }

      // Update VM
      with(fragment.getViewModel()) {
        val duration = player.duration
        isReady = true
        // Update 'isLongVideo' state:
        isLongVideo = duration / 1000 > videoHelper.longVideoThresholdSeconds
        // Look up the interrupted position
        if (isLongVideo) {
          // Get the last position.
          viewModelScope.launch {
            val progress = getVideoProgress.get(videoId = videoItem.videoId)
            when (progress) {
              is Result.Success -> {
                val position = progress.data.position
                // The ratio is the watched percentage. For example, 540000 of 600000 is 90%, which
                // at a threshold of 90 resets lastPosition to 0 so playback starts over.
                lastPosition = if (position * 1000 * 100.0 / (duration * 1000) >= videoHelper.completedThresholdPercent) {
                  0
                } else {
                  position
                }
                readyState.postValue(true)
              }
              is Result.Failure -> {
                // Failure still marks the view model ready and leaves lastPosition unchanged.
                readyState.postValue(true)
              }
            }
          }
        } else {
          readyState.postValue(true)
        }
      }
    }

    // Playback ended:
    if (state == 4) {
      fragment.globalEventManager.post(
        event = GlobalEvent.SurveyTrigger(
          value = SurveyTrigger.FirstVideoCompleted
        )
      )
      fragment
        .requireActivity()
        .finish()
    }
  }

  override fun onPlayerError(error: PlaybackException) {
    // Two specific error codes get the first sheet and every other code gets the alternative one;
    // each is given a callback that finishes the activity.
    if (
      error.errorCode == 2001
      || error.errorCode == 2002
    ) {
      showSheetWithCallbacks(
        fragment = fragment,
        onDismiss = CloseVideoAfterDismiss(fragment)
      )
    } else {
      showAltSheetWithCallbacks(
        fragment = fragment,
        handleClose = CloseVideoOnError(fragment)
      )
    }
  }

  /**
   * Clears every track override and removes the saved subtitle language, so any change to the
   * selection parameters drops the remembered choice.
   */
  override fun onTrackSelectionParametersChanged(
    parameters: TrackSelectionParameters
  ) {
    // Rebuild the track selection parameters from the current ones
    player.setTrackSelectionParameters(
      player.trackSelectionParameters
        .buildUpon()
        .clearOverrides()
        .build()
    )
    // Reset the subtitle pref:
    fragment.userPreferenceManager.preferences.edit {
      putString(
        "video_subtitle_language",
        null
      )
    }
  }

  /**
   * Saves the language of the first selected group whose first format is a WebVTT track with a
   * language; if none matches, the preference is left as it was.
   */
  override fun onTracksChanged(tracks: Tracks) {
    tracks
      .groups
      .filter {
        it.isSelected
      }
      .map {
        it.getTrackFormat(0)
      }
      .filter {
        it.sampleMimeType == "text/vtt"
      }
      .firstNotNullOfOrNull {
        it.language
      }
      ?.let { language ->
        fragment.userPreferenceManager.preferences.edit {
          putString("video_subtitle_language", language)
        }
      }
  }
}
