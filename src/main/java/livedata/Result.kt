/*
 * An outcome is either Success with data or a connection or general Failure, each exposing its
 * cause through exception.
 */
package livedata

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    sealed class Failure(val exception: Exception) : Result<Nothing>() {
        data class ConnectionFailure(val connectionException: Exception) : Failure(connectionException)
        data class GeneralFailure(val generalException: Exception) : Failure(generalException)
    }
}
