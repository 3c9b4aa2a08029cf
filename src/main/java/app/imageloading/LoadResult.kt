/*
 * Outcome passed to load callbacks: the loaded value, or an optional exception.
 */
package app.imageloading

sealed class LoadResult<T> {
    data class Success<T>(val bitmap: T) : LoadResult<T>()
    data class Error<T>(val exception: Exception? = null) : LoadResult<T>()
}
