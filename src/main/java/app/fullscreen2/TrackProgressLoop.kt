/*
 * Polls the player position while the scope is active, stores it on the fragment, and logs one
 * analytics event each time playback enters a new progress band. The bands come from the
 * fragment's VideoProgressThresholds, which stays null until the player first reports ready, so
 * nothing is logged before then. The fragment's restoreAttempts field holds the last band logged
 * (25, 50, 75 or 100). It blocks repeats while the position stays inside that band.
 */
package app.fullscreen2

import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.trackProgressLoop(
  fragment: FullScreenVideoFragment,
  player: Player,
  videoItem: FullScreenItem.FullScreenVideo
) {
  while (isActive) {
    val currentPosition = (player as ExoPlayer).currentPosition
    fragment.savedPosition = currentPosition

    withContext(Dispatchers.Default) {
      fragment.analyticsHelper?.let { helper ->
        val position = fragment.savedPosition

        val duration = helper.duration
        val threeQuarter = helper.threeQuarterMark
        val half = helper.halfMark
        val quarter = helper.quarterMark

        // Worked example: duration 200000 gives marks 50000, 100000 and 150000. Position 120000
        // falls in the half band, logs play50 once and sets restoreAttempts to 50. Seeking back
        // below 100000 logs play25 again, because the stored value differs.
        if (
          position >= duration &&
          fragment.restoreAttempts != 100
        ) {
          fragment.legoTracking
            .picker
            .videoTracker()
            .analytics
            .logEvent(
              videoItem.id,
              "video",
              videoItem.title,
              videoItem.themeName,
              "complete",
              55,
              "",
              ""
            )

          fragment.restoreAttempts = 100
        } else if (
          position < duration &&
          position >= threeQuarter &&
          fragment.restoreAttempts != 75
        ) {
          fragment.legoTracking
            .picker
            .videoTracker()
            .analytics
            .logEvent(
              videoItem.id,
              "video",
              videoItem.title,
              videoItem.themeName,
              "play75",
              109,
              "",
              ""
            )

          fragment.restoreAttempts = 75
        } else if (
          position < threeQuarter &&
          position >= half &&
          fragment.restoreAttempts != 50
        ) {
          fragment.legoTracking
            .picker
            .videoTracker()
            .analytics
            .logEvent(
              videoItem.id,
              "video",
              videoItem.title,
              videoItem.themeName,
              "play50",
              108,
              "",
              ""
            )
          fragment.restoreAttempts = 50
        } else if (
          position < half &&
          position >= quarter &&
          fragment.restoreAttempts != 25
        ) {
          // Positions below the quarter mark match no branch and leave restoreAttempts unchanged.
          fragment.legoTracking
            .picker
            .videoTracker()
            .analytics
            .logEvent(
              videoItem.id,
              "video",
              videoItem.title,
              videoItem.themeName,
              "play25",
              107,
              "",
              ""
            )
          fragment.restoreAttempts = 25
        }
      }
    }
  }
}
