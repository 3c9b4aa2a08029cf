/*
 * Screen showing a shake hint that can close in three ways. The button finishes without setting a
 * result. A shake reported by ShakeDetector finishes with RESULT_OK and closed_with_shake true,
 * and a back press finishes with RESULT_OK and closed_with_shake false. The detector is registered
 * in onCreate and unregistered only on ON_DESTROY, so it keeps listening while the screen is
 * paused.
 */
package com.alnolin.common.legolife.feature.seasonal.winter

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.binding2.ProfileBadgeBinding
import ui.decor.ShakeDetector
import com.alnolin.common.legolife.R

class ShakeHintActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ProfileBadgeBinding>(this, R.layout.activity_shake_hint)
        // With no result set, the caller receives RESULT_CANCELED.
        binding.button.setOnClickListener { finish() }

        // The cast throws if the service is not a SensorManager.
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        val shakeDetector = ShakeDetector()
        shakeDetector.listener = object : ShakeDetector.OnShakeListener
        {
            override fun onShake()
            {
                setResult(RESULT_OK, Intent().putExtra("closed_with_shake", true))
                this@ShakeHintActivity.finish()
            }
        }

        sensorManager.registerListener(
            shakeDetector,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        // Unregistration is tied to destroy, matching registration in onCreate.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) sensorManager.unregisterListener(shakeDetector)
        })

        // This replaces the default back handling so the caller gets an explicit result saying the
        // shake was not used.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_OK, Intent().putExtra("closed_with_shake", false))
            this@ShakeHintActivity.finish()
        }
    }
}
