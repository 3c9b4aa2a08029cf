package app.context

import java.io.IOException
import retrofit2.Response

/**
 * The body of a successful response. A failed response, or one without a body, raises
 * IOException with the server's message, as AppUtils.unwrapResponse does for the Java callers.
 */
fun <T> Response<T>.unwrapResponse(): T {
    val body = body()
    if (isSuccessful && body != null) {
        return body
    }
    throw IOException("Network error: ${message()}")
}

/**
 * For calls whose body is not read: only a failed response raises IOException.
 */
fun Response<*>.checkResponse() {
    if (!isSuccessful) {
        throw IOException("Network error: ${message()}")
    }
}

fun <T> Response<T>.requireBody(): T = unwrapResponse()

fun Response<*>.requireSuccess() = checkResponse()
