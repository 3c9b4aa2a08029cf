/*
 * A PointF subclass that starts at (0, 0) through PointF's no-argument constructor.
 */
package app.sticker

import android.graphics.PointF

class ZeroPointF : PointF() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
