/*
 * Sets the target flag true only when the given group list and the shared view model's uploaded
 * ids are both empty.
 */
package com.alnolin.common.legolife.feature.upload.preview

import androidx.lifecycle.MutableLiveData
import app.group.GroupModel

class EmptyGroupsFlagUpdater(
    private val target: MutableLiveData<Boolean>,
    private val viewModel: PreviewViewModel
) : (List<GroupModel>) -> Unit {
    override fun invoke(list: List<GroupModel>) {
        target.value = list.isEmpty() && viewModel.sharedViewModel.uploadedIds.isEmpty()
    }
}
