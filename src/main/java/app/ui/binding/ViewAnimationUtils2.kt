@file:JvmName("ViewAnimationUtils2")

package app.ui.binding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import app.listeners2.AnimatorListenerAdapter
import app.ui.AlphaUpdateListener
import app.ui.AnimatorEndListener
import app.ui.ScaleUpdateListener
import app.ui.TranslateYUpdateListener

/**
 * Cross fades to either reveal or hide a view
 *
 * @param visible boolean to reveal or hide the view
 */
fun View.crossfadeView(visible: Boolean) {
    (tag as? ValueAnimator)?.cancel()

    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200
    }
    // Hiding runs the fraction backwards, so at fraction 0.25 a hide gives 0.75.
    val mapper = { fraction: Float -> if (visible) fraction else 1 - fraction }

    animator.addUpdateListener(AlphaUpdateListener(this, mapper))
    animator.addUpdateListener(TranslateYUpdateListener(this, mapper))

    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // The tag holds the running animator so the next call can cancel it first; any other
            // tag on the view is overwritten.
            tag = animator
            if (visible) {
                this@crossfadeView.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!visible) {
                this@crossfadeView.visibility = View.INVISIBLE
            }
            animator.removeListener(this)
            tag = null
        }

        override fun onAnimationCancel(animation: Animator) {
            // A cancelled fade still ends on its target visibility.
            this@crossfadeView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            animator.removeListener(this)
            tag = null
        }
    })

    animator.start()
}

/**
 * Cross fades to either reveal or hide a view
 *
 * @param visible boolean to reveal or hide the view
 */
fun View.fadeViewVisibility(visible: Boolean) {
    //Ignore calls to show / hide the item if it's already in that state
    if (visible && visibility == View.VISIBLE) return
    // INVISIBLE and GONE both count as hidden, so only a VISIBLE view fades out.
    if (!visible && visibility != View.VISIBLE) return

    //Make the View visible before animating
    if (visible) {
        // The view is shown before start so the first alpha frames are drawn.
        this@fadeViewVisibility.visibility = View.VISIBLE
    }

    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        // This halves the animator's own default duration, 300 ms, to 150 ms.
        duration = duration.div(2)
    }
    val mapper = { fraction: Float -> if (visible) fraction else 1f - fraction }
    animator.addUpdateListener(AlphaUpdateListener(this, mapper))
    animator.addUpdateListener(ScaleUpdateListener(this, mapper))
    animator.addListener(AnimatorEndListener(animator) {
        if (!visible) {
            // The view ends GONE rather than INVISIBLE, so it gives up its layout space.
            this@fadeViewVisibility.visibility = View.GONE
        }
    })
    animator.start()
}
