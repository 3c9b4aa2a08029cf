/*
 * Contract for a shake-driven effect that takes sensor events with the display rotation and can be
 * switched on or off.
 */
package app.shake

import android.hardware.SensorEvent

interface ShakeEffect {
    fun handleSensorEvent(event: SensorEvent, rotationVector: Int)
    fun setEffectEnabled(enabled: Boolean)
}
