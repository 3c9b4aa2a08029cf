package animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.databinding.SettingsBinding3
import com.alnolin.common.legolife.feature.detail.set.BrickCounterView

/**
 * viewIndex decides how view is cast. A view of the wrong class for its index throws
 * ClassCastException on the first update.
 */
class AnimationUpdateListener(val viewIndex: Int, val view: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (viewIndex) {
            3 -> {
                val b = view as BrickCounterView
                val v = animation.animatedValue as Float
                b.scaleX = v
                b.scaleY = v
            }
            4 -> {
                val b = view as SettingsBinding3
                with(b.recyclerView) {
                    // Index 4 needs an Int animated value, used directly as the background color.
                    setBackgroundColor(animation.animatedValue as Int)
                }
            }
            else -> {
                // Any other index shows the animated value's string form.
                val b = view as TextView
                b.text = animation.animatedValue.toString()
            }

        }
    }
}
