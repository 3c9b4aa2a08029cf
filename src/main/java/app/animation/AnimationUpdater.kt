/*
 * Applies each frame of a ValueAnimator to a target object, choosing what to change by an integer
 * kind fixed at construction. Kinds 0 and 1 set a fade target's view alpha, 2 scales a
 * BrickCounterView evenly on both axes, and 3 sets the footer background of a SetDetailBinding2.
 * Any other kind treats the target as a StartViewModel and steps its caption text, icon and
 * visibility through bands of the animated fraction. The target is cast on every frame, so a
 * target that does not match its kind throws ClassCastException on the first update.
 */
package app.animation

import android.animation.ValueAnimator
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.BrickCounterView
import app.databinding.SetDetailBinding2
import start.StartViewModel

/**
 * The kind and the target must agree, and the animator's values must be Floats for kinds 0 to 2
 * and Ints for kind 3.
 */
class AnimationUpdater(val kind: Int, val target: Any?) : android.animation.ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val postView = target as AlbumFadeTarget
                val alpha = animation.animatedValue as Float
                postView.view.alpha = alpha
            }

            1 -> {
                val postView = target as PostFadeTarget
                val alpha = animation.animatedValue as Float
                postView.view.alpha = alpha
            }

            2 -> {
                val view = target as BrickCounterView
                val scale = animation.animatedValue as Float
                view.scaleX = scale
                view.scaleY = scale
            }

            3 -> {
                val binding = target as SetDetailBinding2
                // The value is read as an Int, as an ARGB color animator produces it.
                val colorFrom = animation.animatedValue as Int
                binding.footerLayout.setBackgroundColor(colorFrom)
            }

            else -> {
                val startViewModel = target as StartViewModel
                // Past 0.99 the listener's end callback is called directly from here, before the
                // animator reports its own end.
                if (animation.animatedFraction > 0.99) {
                    startViewModel.animatorListener.onAnimationEnd(animation)
                } else {
                    // Bands are tested from the highest down, so the first match wins. For
                    // example, 0.4 fails 0.78, 0.6 and 0.52 and then matches 0.34, so the share
                    // caption shows. The gaps 0.25–0.34, 0.52–0.6 and above 0.78 hide the caption,
                    // and 0.1 or below changes nothing.
                    if (animation.animatedFraction > 0.78) {
                        startViewModel.showCaption.value = false
                    } else if (animation.animatedFraction > 0.6) {
                        startViewModel.textResId.value = R.string.startScreenActivity_inspire
                        startViewModel.iconResId.value = R.drawable.ic_inspire
                        startViewModel.showCaption.value = true
                    } else if (animation.animatedFraction > 0.52) {
                        startViewModel.showCaption.value = false
                    } else if (animation.animatedFraction > 0.34) {
                        startViewModel.textResId.value = R.string.startScreenActivity_share
                        startViewModel.iconResId.value = R.drawable.ic_share
                        startViewModel.showCaption.value = true
                    } else if (animation.animatedFraction > 0.25) {
                        startViewModel.showCaption.value = false
                    } else if (animation.animatedFraction > 0.1) {
                        startViewModel.textResId.value = R.string.startScreenActivity_build
                        startViewModel.iconResId.value = R.drawable.ic_build
                        startViewModel.showCaption.value = true
                    }
                }
            }
        }

    }

}
