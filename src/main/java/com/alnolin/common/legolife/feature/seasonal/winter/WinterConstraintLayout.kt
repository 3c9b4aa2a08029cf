/*
 * A ConstraintLayout that draws a snow particle effect over its children. handleSensorEvent turns
 * accelerometer readings into tiltAngle and, on strong changes, raises each snowflake's sway.
 * dispatchDraw paints the particles and launches a main-thread coroutine. It spawns flakes up to
 * maxSnowflakes, moves each by a gravity vector from tiltAngle and the touch point, drops
 * off-screen flakes when spawning is off, and requests the next frame. Access to the snowflakes
 * list is guarded by synchronizing on the list itself.
 */
package com.alnolin.common.legolife.feature.seasonal.winter

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import androidx.constraintlayout.widget.ConstraintLayout
import app.shake.ShakeEffect
import app.shake.Snowflake
import app.ui.isLandscape
import com.alnolin.common.legolife.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

class   WinterConstraintLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0), ShakeEffect
{
    private var lastX           = 0f
    private var lastY           = 0f
    private var lastZ           = 0f
    private var lastSampleTime  :Long  = 0L
    var   tiltAngle       :Float = 0f

    var   snowingEnabled  :Boolean = false
    var   spawning        :Boolean = false
    private var touchCountdown  = 0

    // Child jobs are cancelled in onDetachedFromWindow.
    private val scope = CoroutineScope(Dispatchers.Main)

    private val   touchPoint      = PointF(NONTOUCH, NONTOUCH)
    // This bias is added to x in landscape and to y in portrait before the angle is computed.
    private val   xOffset         = if (context.isLandscape()) 1.5f else 0f
    private val   yOffset         = if (context.isLandscape()) 0f else 1.5f

    var   maxSnowflakes   = 0
    private val   snowflakes      = ArrayList<Snowflake>()          // particles for animation
    private val   expiredSnowflakes   = ArrayList<Snowflake>()

    init
    {
        // Asks parents not to intercept touches, so this layout sees them in
        // onInterceptTouchEvent.
        requestDisallowInterceptTouchEvent(true)
    }

    override fun handleSensorEvent(event: SensorEvent, rotation: Int)
    {
        // detect if sensor is accelerometer
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER)
        {
            // accelerometer readings
            val x = -event.values[0]
            val y = -event.values[1]
            val z = -event.values[2]

            var sign = 1

            // sign flips the x bias when the screen is rotated 90 degrees.
            if (rotation == Surface.ROTATION_90)
                sign = -1

            // calculate gravity effect
            val gax = (atan2((-y + yOffset).toDouble(), x.toDouble() + xOffset*sign) * (180.0 / PI)).roundToLong()
            // For example, with the phone upright in portrait, values[1] is about 9.8, so y is
            // about -9.8 and -y+1.5 is 11.3. With x at 0, atan2 gives 90 degrees, so vector is 0
            // and the flakes fall straight down.
            var vector = 90L - gax
            
            // Adds the screen rotation in quarter turns.
            when (rotation)
            {
                Surface.ROTATION_90  -> vector += 90
                Surface.ROTATION_180 -> vector += 180
                Surface.ROTATION_270 -> vector += 270
            }
            
            tiltAngle = Math.toRadians(vector.toDouble()).toFloat()

            val currentTime = System.currentTimeMillis()
            val deltaTime   = currentTime - lastSampleTime

            // intensity of shake effect
            if (deltaTime > 50)
            {
                // Uses the change in the summed axes per millisecond, sampled at most every 50 ms.
                // For example, a change of 10 over 55 ms gives a force of about 1818, which passes
                // the threshold.
                val dx =  abs(x + y + z - lastX - lastY - lastZ) / deltaTime
                val force = dx * 10_000

                // The lastSampleTime check skips the first sample, which has no baseline.
                if (force > 1800f && lastSampleTime != 0L)
                    synchronized(snowflakes)
                    {
                        for (s in snowflakes)
                            // Moves sway halfway toward force/4000 each time.
                            s.sway += ((force / 4) * 0.001f - s.sway) * 0.5f
                    }

                // remember readings for next iteration
                lastX            = x
                lastY            = y
                lastZ            = z
                lastSampleTime   = currentTime
            }
        }
    }

    // Only controls spawning and off-screen removal; drawing is gated separately by
    // snowingEnabled.
    override fun setEffectEnabled(enabled  :Boolean)
    {
        spawning           = enabled
    }

    override fun dispatchDraw(canvas: Canvas)
    {
        super.dispatchDraw(canvas)

        if (snowingEnabled)
        {
            // draw
            synchronized(snowflakes)
            {
                for (s in snowflakes)
                    canvas.drawCircle(s.x, s.y, s.radius, s.paint)
            }

            // update
            scope.launch()
            {
                // Each draw launches one update pass that ends in postInvalidateOnAnimation, so
                // drawing and updating alternate as a loop while snowingEnabled is true.
                val    w  = width
                val    h  = height
                val    d  = 0.4f
                // Gravity has length 0.4: a tilt of 0 gives (0, 0.4), and a tilt of 90 degrees
                // gives (0.4, 0).
                val    gx = (d * sin(tiltAngle.toDouble())).toFloat()
                val    gy = (d * cos(tiltAngle.toDouble())).toFloat()

                // spawn till capacity
                while (spawning && (snowflakes.size < maxSnowflakes))
                    spawnSnowflake(w, h)

                synchronized(snowflakes)
                {
                    for (snowflake in snowflakes)
                    {
                        snowflake.update(w, h, gx, gy, touchPoint, spawning)

                        // With spawning off, flakes whose circle lies fully outside the bounds are
                        // collected here and removed after the loop, so the list is not changed
                        // during iteration.
                        if (!spawning)
                        {
                            val fallen = snowflake.run {
                                !(x + radius >= 0 && x - radius <= w && y + radius >= 0 && y - radius <= h)
                            }

                            if (fallen) expiredSnowflakes.add(snowflake)
                        }
                    }

                    // The touch point survives touchCountdown passes, then is reset to NONTOUCH.
                    if (touchCountdown > 0)
                        touchCountdown--
                    else
                        touchPoint.set(NONTOUCH, NONTOUCH)
                }

                if (!spawning)
                    synchronized(snowflakes)
                    {
                        snowflakes.removeAll(expiredSnowflakes)
                        expiredSnowflakes.clear()
                    }

                postInvalidateOnAnimation()
                delay(REDRAW_DELAY)
            }
        }
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    override fun onInterceptTouchEvent(event : MotionEvent) : Boolean
    {
        when (event.action)
        {
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> { /* action up - don't care to do anything */ }

            else                          -> {
                touchPoint.set(event.x, event.y)
                // Keeps the point for three more update passes after the last down or move event.
                touchCountdown = 3
            }
        }

        // Whether events are intercepted depends on the result of onTouchEvent.
        return onTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int)
    {
        super.onSizeChanged(w, h, oldW, oldH)

        if (snowingEnabled)
        {

            // initial amount of particles
            maxSnowflakes = ((w * h * 0.8f) / 10_000).roundToInt()

            // Every size change discards all flakes and refills to the full count.
            synchronized(snowflakes) { snowflakes.clear() }
            repeat(maxSnowflakes) { spawnSnowflake(w, h) }
        }
    }

    fun spawnSnowflake(w : Int, h : Int)
    {
        synchronized(snowflakes)
        {
            // Size bounds are read from dimension resources on each spawn.
            snowflakes.add(Snowflake(
                context.resources.getDimensionPixelSize(R.dimen.minimum_snowflake_size),
                context.resources.getDimensionPixelSize(R.dimen.maximum_snowflake_size),
                w, h))
        }
    }

    companion object
    {
        // Marks that no touch is active.
        private const val NONTOUCH     = Float.MIN_VALUE
        private const val REDRAW_DELAY = 25L
    }
}
