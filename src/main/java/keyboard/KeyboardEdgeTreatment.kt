/*
 * Draws every edge it is applied to as one straight line over the full length, ignoring center and
 * interpolation.
 */
package keyboard

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class KeyboardEdgeTreatment : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        shapePath.lineTo(length, 0F)
    }
}
