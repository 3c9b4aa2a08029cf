/*
 * Draws onboarding progress as a row of brick images: brickCount bricks, of which the first
 * brickProgress are filled through the drawable level (0 empty, 10000 full). The layout attributes
 * or setBricks build the row, and setBrickProgress animates from the old progress to the new one,
 * either filling one brick upward or emptying several in sequence downward. When shouldBlink is
 * set, the first unfilled brick, at index brickProgress, is tinted back and forth toward the
 * filled color. resetBrick stops that blink before every progress animation, and animateProgress
 * restarts it afterwards if it was on.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.util.AnimatorEndAdapter

class OnboardingProgressIndicator : LinearLayout {

    private val unfilledColor = ContextCompat.getColor(context, R.color.progress_unfilled)
    private val filledColor = ContextCompat.getColor(context, R.color.progress_filled)

    private var shouldBlink = false

    /**
     * -1 means no count was given; the constructor builds bricks only when the count is above
     * zero.
     */
    private var brickCount: Int = -1
    private var brickProgress: Int = 0

    private var blinkAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.OnboardingProgressIndicator, 0, 0)
        brickCount = a.getInteger(ANDROID_BRICK_COUNT_INDEX, -1)
        brickProgress = a.getInteger(ANDROID_BRICK_PROGRESS_INDEX, 0)
        shouldBlink = a.getBoolean(ANDROID_SHOULD_BLINK_INDEX, false)
        // Must come after every read, since the TypedArray is released for reuse.
        a.recycle()
        if (brickCount > 0) {
            clampProgress()
            addBricks()
            updateProgress(brickProgress)
        }
    }

    /**
     * Keeps progress within 0..brickCount; for example, 7 with 5 bricks becomes 5.
     */
    private fun clampProgress() {
        if (brickProgress < 0) {
            brickProgress = 0
        } else if (brickProgress > brickCount) {
            brickProgress = brickCount
        }
    }

    private fun addBricks() {
        for (i in 0 until brickCount) {
            val brickView = ImageView(context)
            brickView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            brickView.adjustViewBounds = true
            // mutate gives each brick its own drawable state, so one brick's level or color filter
            // does not change the others.
            val brickFill = ContextCompat.getDrawable(brickView.context, R.drawable.progress_bricks)?.mutate()
            brickView.setImageDrawable(brickFill)
            if (i < brickProgress) {
                brickView.setImageLevel(10000)
            }
            addView(brickView)
        }
    }

    /**
     * With equal ends, only brick to - 1 is animated from empty to full; when to is 0 there is no
     * brick at index -1, so getChildAt returns null and nothing changes.
     */
    private fun updateProgress(to: Int) = animateProgress(to, to)

    private fun animateProgress(from: Int, to: Int) {
        // Saved before resetBrick clears shouldBlink, so a blink that was on restarts once the new
        // progress is applied.
        val blink = shouldBlink
        resetBrick(from)
        if (from <= to) {
            // Bricks up to to - 2 fill at once, and only the last one animates; going from 1 to 4,
            // bricks 1 and 2 fill instantly and brick 3 fills over 1500 ms.
            for (i in from until to - 1) {
                getBrickOf(i)?.setImageLevel(10000)
            }
            val filler = ValueAnimator.ofInt(0, 10000).apply { duration = 1500 }
            startBrickAnimation(filler, to - 1)
        } else {
            // Bricks empty one by one from the top; going from 5 to 2, bricks 4, 3 and 2 each take
            // 500 ms, with delays of 0, 500 and 1000, so the drop lasts 1500 ms in all.
            for (i in from - 1 downTo to) {
                val filler = ValueAnimator.ofInt(10000, 0).apply {
                    duration = 1500L / (from - to)
                    startDelay = (from - i - 1) * duration
                }
                startBrickAnimation(filler, i)
            }
        }
        if (blink) {
            shouldBlink = true
            startBlink()
        }
    }

    /**
     * The brick is looked up by index on every frame, so an index with no child just skips the
     * update.
     */
    private fun startBrickAnimation(progressFiller: ValueAnimator, brickId: Int) {
        progressFiller.addUpdateListener {
            getBrickOf(brickId)?.setImageLevel(it.animatedValue as Int)
        }
        progressFiller.start()
    }

    private fun startBlink() {
        // Targets the first unfilled brick; at full progress there is no child at that index, so
        // nothing blinks. The value goes from 0 to 0.5 and back, so the tint only reaches halfway;
        // repeatCount 3 gives four runs of 900 ms, 3.6 s in all.
        getBrickOf(brickProgress)?.let { brickView ->
            val flasher = (ValueAnimator.ofFloat(0f, 0.5f, 0f)).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 3
                duration = 900
            }

            flasher.addUpdateListener {
                brickView.drawable.mutate().setColorFilter(
                    blendColors(unfilledColor, filledColor, it.animatedValue as Float),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            // A cancelled Animator also reaches onAnimationEnd, so a blink that finishes and one
            // that is cancelled both clear the flag and the tint.
            flasher.addListener(object: AnimatorEndAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    shouldBlink = false
                    brickView.drawable?.mutate()?.clearColorFilter()
                }
            })
            flasher.start()
            // Kept so that resetBrick can cancel it.
            blinkAnimator = flasher
        }
    }

    /**
     * animateProgress passes the old progress here, which is where a running blink sits.
     */
    private fun resetBrick(brickId: Int) {
        shouldBlink = false
        blinkAnimator?.cancel()
        getBrickOf(brickId)?.drawable?.mutate()?.clearColorFilter()
    }

    private fun getBrickOf(index: Int): ImageView? {
        return getChildAt(index) as ImageView?
    }

    /**
     * Rebuilds every brick and clamps the current progress to the new count.
     */
    fun setBricks(newBricks: Int) {
        removeAllViews()
        brickCount = newBricks
        clampProgress()
        addBricks()
        updateProgress(brickProgress)
    }

    fun setBrickProgress(newProgress: Int) {
        // Unchanged progress does nothing; the new value is stored before animating, so startBlink
        // targets the new first unfilled brick.
        if (brickProgress != newProgress) {
            val oldProgress = brickProgress
            brickProgress = newProgress
            animateProgress(oldProgress, newProgress)
        }
    }

    fun setShouldBlink(blink: Boolean) {
        if (shouldBlink != blink) {
            if (blink) {
                shouldBlink = blink
                startBlink()
            } else {
                shouldBlink = blink
                // Turning blink off clears the tint on the brick at the current progress.
                resetBrick(brickProgress)
            }
        }
    }

    /**
     * Blends the two given colors depending on the given blend value.
     * @param color1  First color: in RGB format.
     * @param color2  Second color: in RGB format.
     * @param ratio  A value between 0 and 1. 0 returns color1, 1 returns color2. 0.5 returns a half mixed color.
     * @return   A color between color1 and color2 depending on the blend value and in RGB format.
     */
    companion object {
        /**
         * Drops the alpha of both inputs and returns an opaque color. Each channel moves by a
         * truncated fraction of the difference; red 200 toward 100 at ratio 0.5 gives 150.
         */
        fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
            return Color.rgb(
                interpolateChannel(Color.red(color1), Color.red(color2), ratio),
                interpolateChannel(Color.green(color1), Color.green(color2), ratio),
                interpolateChannel(Color.blue(color1), Color.blue(color2), ratio)
            )
        }

        private fun interpolateChannel(from: Int, to: Int, ratio: Float) = from + ((to - from) * ratio).toInt()

        private const val ANDROID_BRICK_COUNT_INDEX = 2
        private const val ANDROID_BRICK_PROGRESS_INDEX = 1
        private const val ANDROID_SHOULD_BLINK_INDEX = 0
    }
}
