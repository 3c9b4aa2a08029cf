/*
 * Listens to a swipe-refresh layout's state changes and plays a looping animation built from one
 * randomly chosen theme. Construction inflates a four-image binding into this frame and fixes the
 * set of themes. When the state becomes 0, a theme is picked and set on the binding, and its
 * animators list is refilled and started: one set jiggles the first image and three sets slide the
 * other images across the view. When the state becomes 3, the current theme's sets are cancelled.
 */
package pulltorefresh

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.FourImageBinding
import app.ui.dpToPx
import com.alnolin.common.legolife.R
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout
import java.util.Random

class PullToRefreshView(context: Context, holidayTheme: Boolean) : FrameLayout(context, null, 0), CustomSwipeRefreshLayout.StateChangeListener {
    /**
     * Themes are built once per view, so the same instances and their animators lists are reused
     * across refreshes; holidayTheme gives three themes, otherwise four.
     */
    val themes: Array<PullToRefreshTheme> = if (holidayTheme) arrayOf(PullToRefreshTheme.TreeSnowTheme(), PullToRefreshTheme.TreeSnowmanTheme(), PullToRefreshTheme.SnowmanTheme()) else arrayOf(PullToRefreshTheme.PlaneTheme(), PullToRefreshTheme.PirateShipTheme(), PullToRefreshTheme.CarsTheme(), PullToRefreshTheme.HelicopterTheme())
    var currentTheme: PullToRefreshTheme? = null
    val random = Random()
    lateinit var binding: FourImageBinding

    init {
        // Inflates with attach set to true so the layout becomes this frame's child; the stored
        // binding supplies the image views used in onStateChanged.
        DataBindingUtil.inflate<FourImageBinding>(LayoutInflater.from(context), R.layout.pull_to_refresh_view, this, true).also { binding = it }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onStateChanged(currentState: CustomSwipeRefreshLayout.RefreshState, lastState: CustomSwipeRefreshLayout.RefreshState) {
        // Entering state 0 picks a random theme and starts its animations; entering state 3 stops them
        if (lastState.state != 0 && currentState.state == 0) {
            val oldTheme = currentTheme
            // nextInt over the array size gives each index an equal chance, and the same theme can
            // come up twice in a row; in that case its own list is cleared below before being
            // refilled.
            currentTheme = themes[random.nextInt(themes.size)]

            currentTheme?.also {
                binding.model = it

                // Without this, a theme picked again later would still hold its old sets, and the
                // forEach start below would restart them alongside the new ones.
                if (oldTheme != null) {
                    oldTheme.animators.clear()
                }
            }

            currentTheme?.also { theme ->
                val startY = floatArrayOf(dpToPx(2), dpToPx(-1), 0f, 0f, 0f)
                val endY = floatArrayOf(0f, 0f, dpToPx(1), dpToPx(-1), dpToPx(1))

                theme.animators.also { animList ->
                    AnimatorSet()
                        .apply {
                            // startY drives TRANSLATION_X and endY drives TRANSLATION_Y. The five
                            // values in each are spread evenly over 250 ms and loop forever, so X
                            // steps through dpToPx(2), dpToPx(-1), 0, 0, 0 while Y steps through
                            // 0, 0, dpToPx(1), dpToPx(-1), dpToPx(1).
                            this.play(ObjectAnimator.ofFloat(binding.firstImage, View.TRANSLATION_X, *startY).apply {
                                duration = 250
                                repeatCount = ValueAnimator.INFINITE
                                interpolator = LinearInterpolator()
                            }).with(ObjectAnimator.ofFloat(binding.firstImage, View.TRANSLATION_Y, *endY).apply {
                                duration = 250
                                repeatCount = ValueAnimator.INFINITE
                                interpolator = LinearInterpolator()
                            })
                            animList.add(this)
                        }

                    // The order fixes each image's speed through its index i: fourthImage gets i =
                    // 0, thirdImage 1 and secondImage 2.
                    val sv = arrayOf(binding.fourthImage, binding.thirdImage, binding.secondImage)
                    repeat(3) { i ->
                        val startX = binding.root.width + sv[i].width
                        val endX = -sv[i].width.toFloat()
                        AnimatorSet()
                            .apply {
                                val alpha = ObjectAnimator.ofFloat(sv[i], View.ALPHA, 1f).setDuration(0)
                                val translationX = ObjectAnimator.ofFloat(sv[i], View.TRANSLATION_X, startX.toFloat(), endX)
                                // For i = 0, 1 and 2 this gives 4000, 3000 and 2000 ms, so the
                                // later images cross faster.
                                translationX.duration = ((i - 4) * -1000).toLong()
                                translationX.repeatCount = ValueAnimator.INFINITE
                                translationX.interpolator = LinearInterpolator()
                                // The zero-length alpha animator makes the image fully opaque
                                // before the slide begins. The slide repeats forever, so the set
                                // never ends by itself and only cancel stops it.
                                this.play(alpha).before(translationX)
                            }
                            .also { animList.add(it) }
                    }

                    // The list holds exactly four sets here, one jiggle and three slides, because
                    // every non-current theme's list was emptied when it was left.
                    animList.forEach { it.start() }
                }
            }
        } else if (lastState.state != 3 && currentState.state == 3) {
            // Cancels but keeps the list; it is cleared when the next theme is picked.
            currentTheme?.also { theme ->
                theme.animators.forEach { anim ->
                    anim.cancel()
                }
            }
        }
    }
}
