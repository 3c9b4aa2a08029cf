/*
 * Runs an action only after a cooldown measured from the last setCooldownMillis call, deferring an
 * early action on the main thread until the cooldown ends; ON_STOP cancels any deferred action.
 */
package com.alnolin.common.legolife.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CooldownJob(
    lifecycle: Lifecycle
) : LifecycleObserver {
    private val scope = CoroutineScope(Dispatchers.Default)

    private var lastActionTime: Long = 0L
    private var cooldownMillis: Long = 0L

    init {
        lifecycle.addObserver(this)
    }

    fun setCooldownMillis(millis: Long) {
        lastActionTime = System.currentTimeMillis()
        cooldownMillis = millis
    }

    fun doOnCooldown(action: () -> Unit) {
        val now = System.currentTimeMillis()
        // This is the elapsed time since lastActionTime: with a cooldown of 1000 set at t=0, a
        // call at t=300 gives 300, so the action is delayed by 700.
        val previousActionTime = now - lastActionTime

        // 只有超过冷却时间，才执行操作
        if (previousActionTime > cooldownMillis) {
            action()
        } else {
            // 启动協程延後處理，直到冷卻結束
            if (scope.coroutineContext[Job]?.children?.any() != true) {
                scope.launch(Dispatchers.Main) {
                    delay(cooldownMillis - previousActionTime)
                    action()
                    // After a zero reset, now minus zero is the full clock value, so the next call
                    // normally runs at once.
                    lastActionTime = 0L
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearOnStop() = scope.coroutineContext.cancelChildren()
}
