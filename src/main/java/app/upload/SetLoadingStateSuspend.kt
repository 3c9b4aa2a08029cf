package app.upload

import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

/**
 * Passes the loading flag straight to the activity's view model.
 */
private suspend fun UploadFlowActivity.setLoadingStateSuspend(isLoading: Boolean) {
    viewModel.setLoading(isLoading)
}
