package com.alnolin.common.legolife.feature.upload.camera

/**
 * A camera that can't be bound or can't capture leaves the screen without a working shutter.
 */
class CameraErrorCallback(private val fragment: CameraUploadFragment) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        fragment.cameraViewModel.disableShutter()
        fragment.legoTracking.messageHandler.track("camera:unavailable")
    }
}
