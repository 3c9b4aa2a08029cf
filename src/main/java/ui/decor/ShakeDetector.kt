/*
 * Listens to sensor events and calls OnShakeListener.onShake when the acceleration magnitude,
 * measured in multiples of gravity, passes a threshold. After each shake, events are ignored for
 * 3000 ms. The first event after a listener is set only records a baseline.
 */
package ui.decor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: OnShakeListener? = null

    private var lastShakeTime: Long = 0L
    private var lastAcceleration: Float = 0f

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Events that arrive without a listener are dropped before any state changes.
        val listener = this.listener ?: return

        val timestamp = System.currentTimeMillis()
        // lastShakeTime starts at 0, so the first event passes this check.
        val sufficientTimePassed = lastShakeTime + 3000 <= timestamp
        if (!sufficientTimePassed) {
            return
        }

        // The destructuring reads the first three values and throws if the event carries fewer.
        val (xAccel, yAccel, zAccel) = event.values
        val x = xAccel / SensorManager.GRAVITY_EARTH
        val y = yAccel / SensorManager.GRAVITY_EARTH
        val z = zAccel / SensorManager.GRAVITY_EARTH
        // The sensor's maximum range is converted into multiples of gravity as well.
        val accelRange = event.sensor.maximumRange / SensorManager.GRAVITY_EARTH
        // A device lying still reads a magnitude near 1.
        val acceleration = sqrt(x * x + y * y + z * z)


        if (lastShakeTime == 0L) {
            lastAcceleration = acceleration
            lastShakeTime = timestamp
            return
        }

        // lastAcceleration is written only on that first event, so this skips readings exactly
        // equal to the baseline.
        if (acceleration == lastAcceleration) {
            return
        }

        // The threshold is the magnitude when all three axes are at full range: a range of 2 g
        // gives √12 ≈ 3.46.
        val threshold = sqrt(accelRange * accelRange * 3)

        // Either test is enough. With a 2 g range, 3.46 × 0.85 ≈ 2.94 is reached before the fixed
        // 4 g.
        if (acceleration > G_THRESHOLD || acceleration > threshold * ACCELERATION_THRESHOLD) {
            // Recording the time restarts the 3000 ms cooldown.
            lastShakeTime = timestamp
            listener.onShake()
        }
    }

    interface OnShakeListener {
        fun onShake()
    }

    private companion object {
        private const val G_THRESHOLD = 4f
        private const val ACCELERATION_THRESHOLD = 0.85f
    }
}
