/*
 * Chooses how the preview loads groups: followed order when the shared view model already holds
 * shared groups, otherwise the other loader.
 */
package app.preview

import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel

class LoadGroupsContinuation(private val viewModel: PreviewViewModel) {

    suspend fun loadGroups() {
        when {
            viewModel.sharedViewModel.sharedGroups.isNotEmpty() -> viewModel.loadGroupsOrderedByFollowed()
            else -> viewModel.loadGroupsWithLegoLifeFirst()
        }
    }
}
