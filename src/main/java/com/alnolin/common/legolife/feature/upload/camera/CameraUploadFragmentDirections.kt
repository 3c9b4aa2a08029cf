package com.alnolin.common.legolife.feature.upload.camera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alnolin.common.legolife.R

/**
 * The upload flow graph's actions from the camera screen (the form Safe Args generates).
 */
class CameraUploadFragmentDirections private constructor() {
    companion object {
        fun toGalleryUpload(): NavDirections = ActionOnlyNavDirections(R.id.toGalleryUpload)

        fun toPresetBackgroundUpload(): NavDirections = ActionOnlyNavDirections(R.id.toPresetBackgroundUpload)

        fun toDecorateOrder(): NavDirections = ActionOnlyNavDirections(R.id.toDecorateOrder)
    }
}
