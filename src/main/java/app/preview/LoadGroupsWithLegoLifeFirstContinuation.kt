/*
 * Forwards the call unchanged to the view model's other group loader, adding no logic.
 */
package app.preview

import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel

class LoadGroupsWithLegoLifeFirstContinuation(private val viewModel: PreviewViewModel) {

    suspend fun loadGroupsWithLegoLifeFirst() {
        viewModel.loadGroupsWithLegoLifeFirst()
    }
}
