/*
 * Forwards touch events to a GestureDetector so that gestures on feed cards are recognised, and
 * returns the detector's result to report whether the touch was consumed. Kinds 0, 1 and 2 carry
 * the detector itself in target, while any other kind carries a ReelItemViewHolder and asks it for
 * its detector on each touch.
 */
package app.feed3;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import reel.ReelItemViewHolder;

public final class GestureTouchListener implements View.OnTouchListener {
    /**
     * Decides how target is cast in onTouch; if kind and the target's type do not match, the first
     * touch throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry either a GestureDetector or a ReelItemViewHolder.
     */
    public final Object target;

    public GestureTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                GestureDetector detector = (GestureDetector) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "$it");
                // When this returns false, the view falls back to its own onTouchEvent for the
                // event.
                return detector.onTouchEvent(event);
            }

            case 1: {
                GestureDetector gestureDetector = (GestureDetector) target;
                // Unused static read; it makes sure the holder class is initialized.
                int viewType = EditorialViewHolder2.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gestureDetector, "$it");
                return gestureDetector.onTouchEvent(event);
            }

            case 2: {
                GestureDetector detector = (GestureDetector) target;
                // Unused static read; it makes sure the holder class is initialized.
                int viewType = EditorialHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "$it");
                return detector.onTouchEvent(event);
            }


            default: {
                ReelItemViewHolder viewHolder = (ReelItemViewHolder) this.target;
                // Unused static read; it makes sure the holder class is initialized.
                int position = ReelItemViewHolder.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The detector is fetched from the holder on each touch instead of being stored
                // here, so whatever detector the holder returns at that moment is used.
                return viewHolder.getGestureDetector().onTouchEvent(event);
            }
        }
    }
}
