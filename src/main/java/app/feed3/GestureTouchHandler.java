/*
 * Touch listener whose kind decides how the target is used. Kinds 0 to 6 pass every event to a
 * GestureDetector and return its answer. Any other kind treats the target as a
 * TouchStateController and acts only on finger release, returning false.
 */
package app.feed3;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.animation.TouchStateController;

public final class GestureTouchHandler implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   /**
    * The target must match the kind, a GestureDetector for 0 to 6 and a TouchStateController
    * otherwise, or the cast in onTouch throws.
    */
   public GestureTouchHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
            GestureDetector detector = (GestureDetector)target;
            return detector.onTouchEvent(event);
         default:
            TouchStateController controller = (TouchStateController)target;
            if(event.getAction() == MotionEvent.ACTION_UP) {
               // For example, 450 ms since the last release clears quickTap and 120 ms leaves it
               // as it was; a negative gap from a clock change also clears it.
               long elapsed = System.currentTimeMillis() - controller.lastTouchTime;
               // Anything other than a release within 300 ms clears the flag before the release is handled.
               if(!(elapsed >= 0L && elapsed <= 300L)) {
                  controller.quickTap = false;
               }

               controller.handleRelease();
               // The flag is raised and the time stamped after handling, so the next release is
               // measured against this one.
               controller.quickTap = true;
               controller.lastTouchTime = System.currentTimeMillis();
            }

            // Returning false leaves the event unconsumed, so the view's own handling still runs.
            return false;
      }
   }
}
