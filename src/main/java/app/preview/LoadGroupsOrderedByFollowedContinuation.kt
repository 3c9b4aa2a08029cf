/*
 * Forwards the call unchanged to the view model's followed-order group loader, adding no logic.
 */
package app.preview

import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel

class LoadGroupsOrderedByFollowedContinuation(private val viewModel: PreviewViewModel) {

    suspend fun loadGroupsOrderedByFollowed() {
        viewModel.loadGroupsOrderedByFollowed()
    }
}
