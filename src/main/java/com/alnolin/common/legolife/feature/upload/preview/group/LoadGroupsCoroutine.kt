/*
 * Fetches the followed groups, pinned group included, on the IO dispatcher. Back on the caller's
 * context, it stores them on the view model, split into groups whose ids are in uploadedIds and
 * all the rest, then sets the UI state from the outcome.
 */
package com.alnolin.common.legolife.feature.upload.preview.group

import app.usecase.FollowedGroupsSplitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import com.alnolin.common.legolife.feature.upload.preview.group.GroupSelectionViewModel.UiState

class LoadGroupsCoroutine(private val viewModel: GroupSelectionViewModel) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            FollowedGroupsSplitter(viewModel.groupRepo, followedOnly = true, showPinnedGroup = true, publicGroups = viewModel.sharedViewModel.uploadedIds)()
        }

        if(result is Result.Success) {
            // Both halves of the splitter's pair are merged, then partition puts groups whose id
            // is in uploadedIds first and all others second.
            val orderedFollowedGroups = (result.data.first + result.data.second)
                    .partition { viewModel.sharedViewModel.uploadedIds.contains(it.id) }
            viewModel.mutableGroups.value = orderedFollowedGroups

            // An empty combined list leaves the screen in Loading, and any group moves it to
            // Saved. A result that is neither Success nor Failure changes nothing.
            viewModel.uiState.value = if (viewModel.mutableGroups.value?.let { it.first + it.second }.isNullOrEmpty()) UiState.Loading else UiState.Saved
        } else if(result is Result.Failure) {
            viewModel.uiState.value = UiState.Error(result)
        }
    }
}
