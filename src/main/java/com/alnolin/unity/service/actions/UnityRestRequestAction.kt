/*
 * Runs one REST call for a request ID, writes the result to a private file and broadcasts that ID
 * so a listener can read it. execute picks a call by HTTP method, builds the headers, turns the
 * response into one line of text and hands that to writeResponseToDisk. The file name and the
 * broadcast both carry requestId, so a receiver must match them by that ID.
 */
package com.alnolin.unity.service.actions

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.core.util.Pair
import java.io.FileOutputStream
import java.io.IOException

class UnityRestRequestAction(private val requestId: String, private val requestUri: String, private val httpMethod: String, private val postData: String?) : UnityServiceAction {
    override fun execute(context: Context) {
        val unityRestApi = EntryPointAccessors.fromApplication(
                context,
                AppComponent::class.java
        ).unityRestApi

        val builder = Headers.Builder()

        // Each branch yields a pair of body text and success flag. Any method other than GET,
        // DELETE or POST, in exact upper case, is never sent and ends as FAILED with an empty
        // body.
        val response = when (httpMethod) {
            "GET" -> {
                builder.add("Accept", "application/json")
                unityRestApi.getData(requestUri, builder.build())
            }
            "DELETE" -> {
                unityRestApi.deleteData(requestUri, builder.build())
            }
            "POST" -> {
                builder.add("Content-Type", "application/json; charset=UTF-8")
                builder.add("Accept", "application/json")
                // A null postData is sent as an empty JSON body, not skipped.
                unityRestApi.postData(requestUri, builder.build(), (if (postData != null) postData else "").toRequestBody("application/json; charset=UTF-8".toMediaType()))
            }
            else -> Pair("", false)
        }

        // Pipe-joined result: ID r1 with success and body {} gives r1|COMPLETE|{}. A null flag
        // counts as FAILED.
        val responseBody = "$requestId|${if (response.second == true) "COMPLETE" else "FAILED"}|${response.first}"

        writeResponseToDisk(context, requestId, responseBody)
    }

    private fun writeResponseToDisk(context: Context, requestId: String, responseBody: String) {
        // A failed write removes any partial file and is still broadcast; other failures are dropped.
        try {
            val write = fun(file: FileOutputStream) {
                file.write(responseBody.toByteArray())
            }

            try {
                // The file name is unityRestResponse- plus the ID, and MODE_PRIVATE replaces any
                // earlier file for that ID.
                context.openFileOutput("unityRestResponse-$requestId", Context.MODE_PRIVATE).use { write(it) }
                context.sendBroadcast(Intent(ACTION_UNITY_REST_RESPONSE).putExtra(UNITY_REST_RESPONSE_GUID, requestId))
            } catch (e: IOException) {
                context.deleteFile("unityRestResponse-$requestId")
                context.sendBroadcast(Intent(ACTION_UNITY_REST_RESPONSE).putExtra(UNITY_REST_RESPONSE_GUID, requestId))
            }
        } catch (ex: Exception) {
        }
    }

    companion object {
        const val ACTION_UNITY_REST_RESPONSE = "com.alnolin.unity.unityservice.actions.UnityRestRequestAction.UNITY_REST_RESPONSE"
        const val UNITY_REST_RESPONSE_GUID = "com.alnolin.avatarbuilder.UnityRestRequestAction.ResponseGUID"

        fun create(requestId: String, url: String, httpMethod: String, postData: String?): UnityRestRequestAction {
            return UnityRestRequestAction(requestId, url, httpMethod, postData)
        }
    }
}
