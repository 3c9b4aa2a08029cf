/*
 * Ties accelerometer listeners to a lifecycle owner. Construction subscribes the object as a
 * lifecycle observer. onResume registers two listeners with the sensor manager at UI rate, but
 * only while active is set, and onPause unregisters both. scheduleHint turns on the effect
 * returned by listenerProvider and queues a ResetShakeHintAction on a lifecycle-bound DebounceJob
 * after SHAKE_HINT_DELAY. Changing active after resume has no effect on registration until the
 * next onResume.
 */
package com.alnolin.common.legolife.feature.seasonal.winter

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alnolin.common.legolife.ui.util.behavior.DebounceJob
import ui.decor.ShakeDetector
import app.shake.ResetShakeHintAction
import app.shake.ShakeEffect
import app.shake.ShakeSensorListener
import app.shake.WinterShakeCallback

class NotifyAnimatorBasedOnShakeUseCase(
    context  : Context,
    lifecycle: LifecycleOwner,
    val listenerProvider : () -> ShakeEffect?
) : DefaultLifecycleObserver
{
    var   active       = false
    private   val         suppressHint  = false
    // Construction throws UnsupportedOperationException when the system service is not a
    // SensorManager.
    private     val sensorManager : SensorManager          = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: throw UnsupportedOperationException("This device doesn't support Sensor Manager")
    // Null on devices without an accelerometer.
    private     val accelerometer : Sensor?                = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private   val shakeDetector         = ShakeDetector()
    private     val debounceJob  : DebounceJob = DebounceJob(lifecycle.lifecycle)

    private val sensorListener = ShakeSensorListener(context, this)

    init
    {
        lifecycle.lifecycle.addObserver(this)
        shakeDetector.listener = WinterShakeCallback(this)
    }

    fun scheduleHint()
    {
        if (active)
        {
            // A null provider result skips enabling the effect, but the hint is still scheduled.
            listenerProvider()?.setEffectEnabled(true)

            if (!suppressHint)
                debounceJob.doDebounced(SHAKE_HINT_DELAY, ResetShakeHintAction(this))
        }
    }

    override fun onPause(owner: LifecycleOwner)
    {
        super.onPause(owner)
        sensorManager.unregisterListener(sensorListener)
        sensorManager.unregisterListener(shakeDetector)
    }

    override fun onResume(owner: LifecycleOwner)
    {
        super.onResume(owner)
        if (active)
            // The shake detector is registered only if the first registration succeeds;
            // registerListener returns false when the sensor is null.
            if (sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI))
                sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    companion object
    {
        // Ten seconds, in milliseconds.
        const val   SHAKE_HINT_DELAY      = 10_000L
    }

}
