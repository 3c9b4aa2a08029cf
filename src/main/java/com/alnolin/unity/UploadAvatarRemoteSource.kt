/*
 * Sends the avatar XML string to the avatar API as a text/xml request body on the IO dispatcher,
 * then passes the response to DeviceUtils.checkResponse.
 */
package com.alnolin.unity

import app.core.shared.common.avatar.api.AvatarApi
import app.support.utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadAvatarRemoteSource(private val avatarApi: AvatarApi) {
  suspend fun uploadLEGOGeneratedAvatar(avatarXmlPayload: String) {
    withContext(Dispatchers.IO) {
      val myRequestBody: RequestBody = avatarXmlPayload.toRequestBody("text/xml".toMediaTypeOrNull())
      val response = avatarApi.uploadAvatar(myRequestBody)
      // Nothing here catches failures, so exceptions from the API call or from this check reach
      // the caller.
      DeviceUtils.checkResponse(response)
    }
  }
}
