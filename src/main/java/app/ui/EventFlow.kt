/*
 * Wraps a MutableSharedFlow with no replay and one buffer slot that makes emitters suspend when
 * full, passing every member through to it; send is just emit, and consume collects values for a
 * lifecycle owner.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

//app/ui/EventFlow.kt
/**
 * A [MutableSharedFlow] without replay for one-off events that can be consumed within a lifecycle.
 */
class EventFlow<T> : MutableSharedFlow<T> {
    /**
     * Without replay, a value emitted while nobody collects is dropped, and tryEmit returns false
     * only when subscribers exist and the single slot is taken.
     */
    private val flow = MutableSharedFlow<T>(0, 1, BufferOverflow.SUSPEND)

    override val replayCache: List<T>
        get() = flow.replayCache

    override fun resetReplayCache() = flow.resetReplayCache()

    override fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    override val subscriptionCount: StateFlow<Int>
        get() = flow.subscriptionCount

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)

    override suspend fun emit(value: T) = flow.emit(value)

    suspend fun send(value: T) = emit(value)

    /**
     * Each call starts its own collector in lifecycleScope, so it stops when the owner is
     * destroyed but keeps running while the owner is merely stopped.
     */
    fun consume(lifecycleOwner: LifecycleOwner, consumer: ((T) -> Unit)) {
        onEach {
            consumer(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
    }
}
