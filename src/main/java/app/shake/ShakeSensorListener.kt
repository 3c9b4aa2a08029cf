/*
 * Passes each non-null sensor event to whatever shake effect the use case provides at that moment,
 * together with the current display rotation. The rotation is looked up on every event and falls
 * back to Surface.ROTATION_0 when no WindowManager is available. If the use case provides no
 * effect, the event is dropped.
 */
package app.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.view.Surface
import android.view.WindowManager
import com.alnolin.common.legolife.feature.seasonal.winter.NotifyAnimatorBasedOnShakeUseCase

class ShakeSensorListener(
    private val context: Context,
    private val useCase: NotifyAnimatorBasedOnShakeUseCase,
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        useCase.listenerProvider()?.handleSensorEvent(
            event,
            (windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0)
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        /*Not needed*/
    }
}
