/*
 * Turns RecyclerView flings into sound cues: the velocity on the configured axis is checked
 * against a fraction of the maximum, and its sign picks the forward or backward sound.
 */
package feed.ui

import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundEffectPlayer
import kotlin.math.abs

class ScrollFlingListener(
    private val maxFlingVelocity: Int,
    private val soundPlayer: SoundEffectPlayer,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.OnFlingListener() {

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (orientation == RecyclerView.HORIZONTAL) {
            dispatchScroll(velocityX)
        } else {
            dispatchScroll(velocityY)
        }
        // Returning false leaves the fling unhandled, so RecyclerView still runs its normal fling
        // scroll.
        return false
    }

    // Plays a sound only for flings of at least 70% of the maximum fling velocity.
    private fun dispatchScroll(velocity: Int) {
        // Multiplying before dividing keeps integer precision: a maximum of 8000 gives 560000 /
        // 100 = 5600, so a velocity of -6000 passes and plays the backward sound.
        if (abs(velocity) >= maxFlingVelocity * 70 / 100) {
            if (velocity > 0) {
                soundPlayer.play(
                    sound = SoundEffectPlayer.Sound.FAST_SCROLL_FORWARD ,
                    context = soundPlayer.context
                )
            } else {
                soundPlayer.play(
                    sound = SoundEffectPlayer.Sound.FAST_SCROLL_BACKWARD ,
                    context = soundPlayer.context
                )
            }
        }
    }
}
