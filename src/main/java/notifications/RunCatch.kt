package notifications

import app.ui.isNetworkError
import livedata.Result

/**
 * Runs [block] and wraps its value in a Success; an exception becomes a ConnectionFailure when it
 * is a network error, else a GeneralFailure.
 */
internal inline fun <T> runCatch(block: () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (ex: Exception) {
        if (ex.isNetworkError()) Result.Failure.ConnectionFailure(ex)
        else Result.Failure.GeneralFailure(ex)
    }
