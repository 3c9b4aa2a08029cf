package com.alnolin.unity.feature

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity

/**
 * The success screen's intent under the names this screen passes; the success screen of this
 * version shows the photos alone and reads no audio, AR studio or engagement extras.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SuccessfulUploadActivity.IntentFactory.newIntent(
    context: Context,
    imageUri: List<Uri>,
    isAudioEnabled: Boolean,
    fromArStudio: Boolean,
    engagementTypeCode: Int,
): Intent = newIntent(context = context, photoUris = imageUri)
