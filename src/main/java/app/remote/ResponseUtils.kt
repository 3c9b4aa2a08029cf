package app.remote

import app.context.unwrapResponse as unwrapBody
import retrofit2.Response

/**
 * Function form of Response.unwrapResponse(): the body of a successful response, else IOException.
 */
fun <T> unwrapResponse(response: Response<T>): T = response.unwrapBody()
