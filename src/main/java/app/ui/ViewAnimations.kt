/*
 * Animation helpers, each also offered as an extension on the animated type. The circular reveal
 * makes the layout visible first, then either applies the final state at once or starts a reveal
 * whose end goes through AnimatorEndListener to SetVisibilityAction, which applies action and the
 * final visibility.
 */
package app.ui

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners2.AnimationListenerAdapter
import kotlin.math.hypot

//app/ui/ViewAnimations.kt
object ViewAnimations {
    fun animateCircularReveal(
        layout: ConstraintLayout,
        action: (View) -> Unit,
        visible: Boolean,
    ) {
        // Returns early when the layout is already in the requested state; GONE and INVISIBLE both
        // count as hidden, so hiding an INVISIBLE layout also does nothing.
        if (visible == (layout.visibility == View.VISIBLE)) return
        // The layout must stay VISIBLE while the reveal runs, even when hiding, so the shrinking
        // circle is drawn.
        layout.visibility = View.VISIBLE
        val centerY = layout.height / 2
        // The radius is the layout's diagonal, e.g. 300 by 400 pixels gives 500, which from the
        // left-edge centre reaches every corner.
        val radius = hypot(layout.width.toDouble(), layout.height.toDouble()).toFloat()
        // Before layout there is no animation, so the final state and the action are applied at
        // once.
        if (!layout.isLaidOut) {
            layout.visibility = if (visible) View.VISIBLE else View.GONE
            action(layout)
            return
        }
        // The circle is centred on the left edge at half height, growing from 0 to the radius when
        // showing and shrinking back to 0 when hiding.
        val reveal =
            ViewAnimationUtils.createCircularReveal(
                layout,
                0,
                centerY,
                if (visible) 0f else radius,
                if (visible) radius else 0f
            )
        reveal.addListener(
            AnimatorEndListener(
                reveal,
                SetVisibilityAction(
                    layout,
                    action,
                    visible
                )
            )
        )
        reveal.start()
    }

    /**
     * Animates translationZ to depth over 300 ms, so the shadow changes gradually.
     */
    fun elevate(layout: ConstraintLayout, depth: Int) {
        layout.animate().apply {
            translationZ(depth.toFloat())
            duration = 300
        }.start()
    }

    /**
     * An Animation holds a single listener, so this replaces any listener set before.
     */
    fun setOnAnimationEnd(animation: Animation, onAnimationEnd: () -> Unit) {
        animation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation) = onAnimationEnd()
        })
    }
}

fun ConstraintLayout.animateCircularReveal(action: (View) -> Unit, visible: Boolean) =
    ViewAnimations.animateCircularReveal(this, action, visible)

fun ConstraintLayout.elevate(depth: Int) = ViewAnimations.elevate(this, depth)

fun Animation.setOnAnimationEnd(onAnimationEnd: () -> Unit) = ViewAnimations.setOnAnimationEnd(this, onAnimationEnd)
