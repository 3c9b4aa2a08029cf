/*
 * Drives feedback around a Lottie shake animation: on start it vibrates the device and plays a
 * falling-brick sound, and on end or cancel it hides the animation view.
 */
package feed.ui

import android.animation.Animator
import android.os.VibrationEffect
import android.view.View
import android.view.WindowManager
import app.listeners2.AnimatorListenerAdapter
import app.sound.SoundEffectPlayer
import app.ui.getVibrator
import com.airbnb.lottie.LottieAnimationView
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity

class ShakeAnimationListener(
    private val activity: ContentFeedActivity,
    private val vibrationPattern: LongArray,
    private val soundPlayer: SoundEffectPlayer,
    private val animationView: LottieAnimationView
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // A repeat index of -1 plays the waveform once; nothing vibrates when getVibrator returns
        // null.
        activity.getVibrator()?.vibrate(VibrationEffect.createWaveform(vibrationPattern, -1))
        soundPlayer.play(
            sound = SoundEffectPlayer.Sound.BRICK_FALLING,
            context = soundPlayer.context
        )
    }

    override fun onAnimationEnd(animation: Animator) {
        // Restores touch input on the activity window; a cancelled Animator also reports end
        // afterwards, so this runs after a cancel too.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        animationView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        animationView.visibility = View.GONE
    }

}
