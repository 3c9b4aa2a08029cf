package camera.preview

import android.view.GestureDetector
import android.view.MotionEvent
import com.alnolin.common.legolife.ui.util.camera.TapIndicatorOverlay

/**
 * Shows the overlay's tap indicator where a single tap lands.
 */
class TapGestureListener(private val overlay: TapIndicatorOverlay) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        overlay.showIndicator(e.x, e.y)
        return false
    }
}
