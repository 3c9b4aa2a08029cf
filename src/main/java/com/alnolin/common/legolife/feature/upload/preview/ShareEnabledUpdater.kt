/*
 * Recomputes the share-enabled flag from view model state, ignoring the value passed in.
 */
package com.alnolin.common.legolife.feature.upload.preview

import androidx.lifecycle.MediatorLiveData

class ShareEnabledUpdater(
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: PreviewViewModel
) : (Any?) -> Unit {

    override fun invoke(ignoredSource: Any?) {
        val allowed = if (viewModel.sharedViewModel.uploadState == null) {
            val user = viewModel.user.value
            // Loading must be exactly false, so a null loading state or a null user disables
            // sharing.
            user != null && user.isRestricted && viewModel.loadingState.value == false
        } else false

        target.value = allowed
    }
}
