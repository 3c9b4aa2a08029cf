package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A successful result carrying [data]. */
fun <T> success(data: T): Result<T> = Result.Success(data)

/** A failure caused by the connection, such as a network error. */
fun failure(exception: Exception): Result<Nothing> = Result.Failure.ConnectionFailure(exception)

/** Any other failure. */
fun generalFailure(exception: Exception): Result<Nothing> = Result.Failure.GeneralFailure(exception)

/**
 * Runs [onChanged] whenever any of [sources] changes.
 */
fun <T> MediatorLiveData<T>.addSources(vararg sources: LiveData<*>, onChanged: () -> Unit) {
    sources.forEach { source -> addSource(source) { onChanged() } }
}

/**
 * A live value recomputed by [combine] whenever any of [sources] changes.
 */
fun <T> mediateLatest(vararg sources: LiveData<*>, combine: () -> T): MediatorLiveData<T> =
    MediatorLiveData<T>().apply { addSources(*sources) { value = combine() } }
