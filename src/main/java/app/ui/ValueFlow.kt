package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * ValueFlow is a [MutableSharedFlow] that behaves more like a [MutableLiveData].
 * When you create it with a value, it emits that value.
 * When you access [getValue], it always returns the last emitted value.
 */
class ValueFlow<T>(
    value: T,
) : MutableSharedFlow<T> by MutableSharedFlow(replay = 1) {

    init {
        // With replay 1, tryEmit succeeds without collectors, so value has an element from the
        // start.
        tryEmit(value)
    }

    /**
     * Returns the last emitted value of this flow.
     */
    val value: T
        get() = replayCache.first()
}
