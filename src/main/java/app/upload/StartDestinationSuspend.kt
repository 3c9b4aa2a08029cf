package app.upload

import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

/**
 * Returns the upload flow's start destination as given by UploadFlowActivity.getStartDestination.
 */
private suspend fun UploadFlowActivity.startDestinationSuspend(): Int =
    UploadFlowActivity.getStartDestination(this)
