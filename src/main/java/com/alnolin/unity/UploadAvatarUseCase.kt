/*
 * Turns an avatar upload into an ApiResult instead of a thrown exception: success gives
 * Success(Unit), and a caught Exception becomes a Network or Other failure according to
 * ExceptionChecker.
 */
package com.alnolin.unity

import app.core.shared.common.base.network.result.ApiResult
import app.core.shared.common.base.network.util.ExceptionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fazer upload do avatar na plataforma
 */
class UploadAvatarUseCase(private val remoteSourceUpload: UploadAvatarRemoteSource) {
  suspend operator fun invoke(avatarXmlPayload: String) =
    withContext(Dispatchers.IO) {
      try {
        remoteSourceUpload.uploadLEGOGeneratedAvatar(avatarXmlPayload)
        ApiResult.Success(Unit)
      } catch (e: Exception) {
        // Any exception that ExceptionChecker does not class as a network problem becomes
        // Failure.Other.
        if (ExceptionChecker.isNetworkException(e)) {
          ApiResult.Failure.Network(e)
        } else ApiResult.Failure.Other(e)
      }
    }
}
