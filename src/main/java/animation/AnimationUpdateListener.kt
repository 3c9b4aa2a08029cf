package animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.databinding.SettingsBinding3
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.alnolin.common.legolife.feature.detail.set.BrickCounterView

/**
 * type decides how target is cast. A target of the wrong class for its type throws
 * ClassCastException on the first update.
 */
class AnimationUpdateListener(val type: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val b = target as DefaultTimeBar
                b.scrubberScale = (animation.animatedValue as Float)
                // Only the seek bounds are redrawn, not the whole view.
                b.invalidate(b.seekBounds)
            }
            1 -> {
                val b = target as eb.b_2
                val value = animation.animatedValue as Float
                with(b) {
                    // An animated value from 0 to 1 maps to an alpha from 0 to 255, so 0.5 gives
                    // 127.
                    j.alpha = (value * 0xFF).toInt()
                    x = value
                }
            }
            2 -> {
                val k = target as ac.e_2
                val v = animation.animatedValue as Float
                with(k.d) {
                    scaleX = v
                    scaleY = v
                }
            }
            3 -> {
                val b = target as BrickCounterView
                val v = animation.animatedValue as Float
                b.scaleX = v
                b.scaleY = v
            }
            4 -> {
                val b = target as SettingsBinding3
                with(b.recyclerView) {
                    // Type 4 needs an Int animated value, used directly as the background color.
                    setBackgroundColor(animation.animatedValue as Int)
                }
            }
            else -> {
                // Any other type shows the animated value's string form.
                val b = target as TextView
                b.text = animation.animatedValue.toString()
            }

        }
    }
}
