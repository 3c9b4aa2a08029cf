/*
 * Shows a pressed ripple on the comment view at its last touch point, then fires the view's click.
 */
package app.comment

import android.view.MotionEvent
import com.alnolin.common.legolife.feature.detail.common.view.CommentView

internal class CommentClickAction(
  private val commentView: CommentView
) : () -> Unit {
  override fun invoke() {
    commentView.background.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    // With no recorded touch, the hotspot is left where it was.
    commentView.lastTouchEvent?.let { event: MotionEvent ->
      commentView.background.setHotspot(event.x, event.y)
    }
    commentView.performClick()
  }
}
