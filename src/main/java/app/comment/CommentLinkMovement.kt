/*
 * Runs each touch on a comment text through link handling first and then through a gesture
 * detector. A single tap that no link consumed reaches the click action.
 */
package app.comment

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat

/**
 * [LinkMovementMethod] that passes single taps which no link handled on to [onTap].
 */
internal class CommentLinkMovement(
  context: Context,
  val onTap: CommentClickAction
) : LinkMovementMethod() {
  var linkTapped = false
    private set
  private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, TapGestureListener(this))

  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    // True here means the link handling left this event unconsumed; TapGestureListener reads it on
    // tap-up.
    linkTapped = !super.onTouchEvent(widget, buffer, event)
    return gestureDetector.onTouchEvent(event)
  }
}
