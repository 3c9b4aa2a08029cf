package app.remote

import app.context.unwrapResponse as unwrapBody
import retrofit2.Response

/**
 * Function form of Response.unwrapResponse(): the body of a successful response, else IOException.
 */
@JvmName("unwrapResponseOf")
fun <T> unwrapResponse(response: Response<T>): T = response.unwrapBody()

/**
 * The same check in the extension form that the remote sources of this package call.
 */
fun <T> Response<T>.unwrapResponse(): T = unwrapBody()
