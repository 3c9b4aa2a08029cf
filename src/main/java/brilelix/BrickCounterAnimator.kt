/*
 * Counts the brick number from startValue up to startValue plus range over one second, speeding up
 * as it goes, while sliding the counter container out.
 */
package brilelix

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import animation.AnimationUpdateListener
import app.databinding.SetDetailBinding2
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment
import kotlinx.coroutines.delay

suspend fun brickCounterAnimator(fragment: SetDetailFragment, binding: SetDetailBinding2, startValue: Int, range: Int) {
    // Waits first, and the isAdded check after the wait skips the work if the fragment was
    // detached in the meantime.
    delay(200L)
    if (fragment.isAdded) {
        val v = binding.setDetailBrickCounter.brickNumber
        // For example, startValue 10 and range 5 count from 10 to 15.
        val valueAnimator = ValueAnimator.ofInt(startValue, range + startValue)
        valueAnimator.duration = 1_000L
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener(AnimationUpdateListener(viewIndex = 5, view = v))
        valueAnimator.start()
        binding.setDetailBrickCounter.root.startAnimation(
            AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.brick_counter_slide_out),
        )
    }
}
