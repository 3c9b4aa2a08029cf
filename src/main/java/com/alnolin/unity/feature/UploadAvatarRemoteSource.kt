/*
 * Uploads an avatar XML string through AvatarApi as a text/xml request body on the IO dispatcher,
 * then passes the response to unwrapResponse.
 */
package com.alnolin.unity.feature

import app.context.unwrapResponse
import avatar.AvatarApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Remote Avatar upload api call.
 */
class UploadAvatarRemoteSource(private val avatarApi: AvatarApi) {

    suspend fun uploadLEGOGeneratedAvatar(avatarXmlPayload: String) {
        withContext(Dispatchers.IO) {
            val body = avatarXmlPayload.toRequestBody("text/xml".toMediaTypeOrNull())
            // Exceptions from uploadAvatar or unwrapResponse are not caught here and reach the
            // caller.
            avatarApi.uploadAvatar(body).unwrapResponse()
        }
    }

}
