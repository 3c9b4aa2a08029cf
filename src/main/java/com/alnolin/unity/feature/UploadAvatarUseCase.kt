/*
 * Runs the avatar upload and returns its outcome as a Result instead of letting exceptions escape:
 * Success(Unit) when the upload completes, otherwise a Failure subtype chosen by isNetworkError.
 */
package com.alnolin.unity.feature

import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class UploadAvatarUseCase(private val remoteSourceUpload: UploadAvatarRemoteSource) {

    // Maps upload failures to connection or general failures.
    suspend operator fun invoke(avatarXmlPayload: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                remoteSourceUpload.uploadLEGOGeneratedAvatar(avatarXmlPayload)
                // Reached only when the upload returned without throwing.
                Result.Success(Unit)
            } catch (e: Exception) {
                if (e.isNetworkError())
                    Result.Failure.ConnectionFailure(e)
                else
                    Result.Failure.GeneralFailure(e)
            }
        }
    }
}
