package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Suspends until this flow emits a non-null value and returns it.
 */
suspend fun <T : Any> Flow<T?>.firstNonNull(): T = filterNotNull().first()
