/*
 * Coroutine step that shows the reminder; if the coroutine is cancelled during the delay, the view
 * is left untouched.
 */
package app.safety

import app.lego.util.ButtonBindingAdapters
import android.view.View
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import emoji.markup.HapticType
import kotlinx.coroutines.delay

/** Waits [delayMs], shows the view and, once attached, starts its reveal. */
suspend fun revealChildSafetyReminder(delayMs: Long, view: ChildSafetyReminderView) {
    delay(delayMs)
    view.visibility = View.VISIBLE
    // A detached view still becomes visible but gets neither the haptic nor the reveal.
    if (view.isAttachedToWindow) {
        val binding = view.binding
        ButtonBindingAdapters.performHaptic(binding.subtitleText, HapticType.REVEAL)
        // Posting runs the reveal on a later pass of the view's UI queue.
        view.post(view::animateReveal)
    }
}
