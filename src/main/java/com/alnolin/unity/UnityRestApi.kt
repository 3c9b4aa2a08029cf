/*
 * Makes blocking OkHttp GET, POST and DELETE calls on the calling thread and returns each result
 * as a Pair of body text and a success flag. A call that throws yields an empty string and false,
 * so callers cannot tell a failure to send from an unsuccessful response with an empty body.
 */
package com.alnolin.unity

import androidx.core.util.Pair
import java.util.Objects
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.EMPTY_REQUEST

class UnityRestApi(private val okHttpClient: OkHttpClient) {
    private fun handleUnityRequestError(e: Exception): Pair<String, Boolean> {
        Objects.toString(e)
        return Pair("", false)
    }

    private fun sendRequest(request: Request): Pair<String, Boolean> {
        // use closes the response even when reading the body throws. A null body becomes an empty
        // string, and the flag is true only for 2xx codes.
        okHttpClient.newCall(request).execute().use { response ->
            return Pair<String, Boolean>(response.body?.string() ?: "", response.isSuccessful)
        }
    }

    fun getData(url: String, headers: Headers): Pair<String, Boolean> {
        return try {
            // headers() replaces the builder's whole header set, so only the given headers are
            // sent.
            val request = Request.Builder()
                .url(url)
                .headers(headers)
                .build()

            sendRequest(request)
        } catch (e: Exception) {
            handleUnityRequestError(e)
        }
    }

    fun postData(url: String, headers: Headers, body: RequestBody): Pair<String, Boolean> {
            return try {
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .headers(headers)
                    .build()

                sendRequest(request)
            } catch (e: Exception) {
                handleUnityRequestError(e)
            }
        }

    fun deleteData(
        url: String,
        headers: Headers,
    ): Pair<String, Boolean> {
            return try {
                val request = Request.Builder()
                    .url(url)
                    .method("DELETE", EMPTY_REQUEST)
                    .headers(headers)
                    .build()

                sendRequest(request)
            } catch (e: Exception) {
                handleUnityRequestError(e)
            }
        }

}
