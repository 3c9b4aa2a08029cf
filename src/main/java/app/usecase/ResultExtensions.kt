package app.usecase

import livedata.Result

/**
 * Maps the data of a Success; a Failure passes through unchanged.
 */
inline fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Failure -> this
}

/**
 * The data of a Success, or the Failure's exception thrown.
 */
fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.Failure -> throw exception
}
