/*
 * Runs the owner's click action on a single tap-up only while its flag marks the touch as
 * unconsumed by links.
 */
package app.comment

import android.view.GestureDetector
import android.view.MotionEvent

internal class TapGestureListener(
  private val owner: CommentLinkMovement
) : GestureDetector.SimpleOnGestureListener() {
  override fun onSingleTapUp(e: MotionEvent): Boolean =
    if (owner.linkTapped) {
      owner.onTap()
      true
    } else {
      false
    }
}
