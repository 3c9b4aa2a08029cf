/*
 * Holds the state of a screen that chooses groups for an upload, working on a local copy of the
 * tags from the shared upload flow view model. Loading is launched in viewModelScope, so it is
 * cancelled when this view model is cleared. Callers edit selectedGroups directly and then call
 * save, which publishes a snapshot back to the shared tags and emits the saved event. A single
 * uiState flow feeds the isSaved, isIdle, isLoading and errorType LiveData.
 */
package com.alnolin.common.legolife.feature.upload.preview.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import app.group.GroupModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import livedata.ConsumableEvent
import livedata.Result
import app.usecase.GetGroupsSeparatedByFollowedUseCase

class GroupSelectionViewModel(
    internal val sharedViewModel: UploadFlowViewModel,
    private val getGroupsSeparatedByFollowed: GetGroupsSeparatedByFollowedUseCase,
) : ViewModel() {
    internal val mutableGroups =
        MutableLiveData<Pair<List<GroupModel>, List<GroupModel>>>()
    private val mutableState = MutableLiveData<ConsumableEvent<ViewModelEvent>>()
    /**
     * Copied at construction so edits stay local until save. A null tags value starts the list
     * empty.
     */
    internal val selectedGroups = ArrayList(sharedViewModel.tags.value ?: emptyList())
    internal val uiState = MutableStateFlow<UiState>(UiState.Idle)

    val groups: LiveData<Pair<List<GroupModel>, List<GroupModel>>>
        get() = mutableGroups
    val state: LiveData<ConsumableEvent<ViewModelEvent>>
        get() = mutableState

    /**
     * Every flag maps the same state, so at most one of isSaved, isIdle and isLoading is true, and
     * errorType is null in every state except Error.
     */
    val isSaved = uiState.map { it is UiState.Saved }.asLiveData()
    val isIdle = uiState.map { it is UiState.Idle }.asLiveData()

    val isLoading = uiState.map { it is UiState.Loading }.asLiveData()
    val errorType = uiState.map { (it as? UiState.Error)?.errorType }.asLiveData()

    internal val groupRepo: GetGroupsSeparatedByFollowedUseCase get() = getGroupsSeparatedByFollowed

    fun loadGroups() {
        viewModelScope.launch { LoadGroupsCoroutine(this@GroupSelectionViewModel)() }
    }

    /**
     * The chosen groups become the upload's tags, and the screen is told to close.
     */
    fun save() {
        // toList hands over a snapshot, so later edits to selectedGroups do not reach the tags
        // until save runs again.
        sharedViewModel.mutableTags.value = selectedGroups.toList()
        mutableState.value = ConsumableEvent(ViewModelEvent.ON_SAVED)
    }

    sealed class UiState {
        object Idle : UiState()

        object Saved : UiState()

        object Loading : UiState()

        data class Error(val errorType: Result.Failure) : UiState()
    }

    enum class ViewModelEvent {
        ON_SAVED,
    }
}
