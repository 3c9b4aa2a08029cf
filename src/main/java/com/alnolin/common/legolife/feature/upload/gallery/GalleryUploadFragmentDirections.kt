package com.alnolin.common.legolife.feature.upload.gallery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alnolin.common.legolife.R

/**
 * The upload flow graph's actions from the gallery screen (the form Safe Args generates).
 */
class GalleryUploadFragmentDirections private constructor() {
    companion object {
        fun toCameraUpload(): NavDirections = ActionOnlyNavDirections(R.id.toCameraUpload)

        fun toPresetBackgroundUpload(): NavDirections = ActionOnlyNavDirections(R.id.toPresetBackgroundUpload)

        fun toDecorateOrder(): NavDirections = ActionOnlyNavDirections(R.id.toDecorateOrder)
    }
}
