/*
 * Backs the upload preview screen, reading and writing the title, description, tags and albums
 * held by the shared upload flow view model. Text LiveData is mapped into presence flags and
 * remaining-character counts, while mediators derive whether sharing is allowed, whether the title
 * error shows and whether no groups are chosen. A load call fetches groups, and updateGroups turns
 * them into a pair of preview models, selected groups first; later selection changes refresh that
 * pair through a forever observer. Failures and validation results go out as events, and the
 * forever observers added in init must be removed in onCleared.
 */
package com.alnolin.common.legolife.feature.upload.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadTarget
import app.sdk.config.ConfigSource
import constants.GroupIds
import app.group.GroupModel
import app.mentions.MentionedUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.ConsumableEvent
import livedata.FunctionObserver
import livedata.Result
import app.preview.PreviewGroupUiModel
import app.usecase.GetGroupsLegoLifeFirstUseCase
import app.usecase.GetGroupsSeparatedByFollowedUseCase
import app.usecase.GetUserUseCase
import usecase.splitFollowedGroups
import app.detail.action.tracker

class PreviewViewModel(
    val sharedViewModel: UploadFlowViewModel,
    appConfiguration: ConfigSource,
    getUserFlow: GetUserUseCase,
    private val getGroupsLegoLifeFirst: GetGroupsLegoLifeFirstUseCase,
    private val getGroupsSeparatedByFollowed: GetGroupsSeparatedByFollowedUseCase
) : ViewModel() {

    enum class PreviewEvent {
        SHOW_TITLE_HINT,
        SHOW_ERROR,
        SHOW_CONNECTION_ERROR
    }

    val titleText: MutableLiveData<String> = sharedViewModel.title
    val descriptionText: MutableLiveData<String> = sharedViewModel.description

    /**
     * Whitespace-only titles count as present here, while the share handlers treat them as blank.
     */
    val hasTitle = titleText.map(NonBlankTitleCheck)

    val hasDescription = descriptionText.map(NonBlankDescriptionCheck)

    /**
     * A null title counts as empty; with a limit of 100, "abc" gives "97", and text over the limit
     * gives a negative number.
     */
    val titleCharsLeft = titleText.map {
        (sharedViewModel.captionMaxLength - (it ?: "").length).toString()
    }
    val descriptionCharsLeft = descriptionText.map {
        (sharedViewModel.descriptionMaxLength - (it ?: "").length).toString()
    }

    private val isLoading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = isLoading

    /**
     * Evaluated once at construction from the edited URIs, so later edits do not change it.
     */
    val hasMultipleGroups = sharedViewModel.getEditedUris().size > 1
    val isNotEditMode = sharedViewModel.uploadState !is UploadTarget.Repost
    val allowTextComment = appConfiguration.getValue("allowtextcomment").toBoolean()
    val user = getUserFlow.getUserFlow().asLiveData()

    /**
     * Recomputed by ShareEnabledUpdater whenever the user or the loading flag changes.
     */
    val canSubmit = MediatorLiveData<Boolean>()
    /**
     * Set by the share handlers from a blank-title check and reset to false on every title change.
     */
    val isTitleEmpty = MediatorLiveData<Boolean>()
    val titleEmptyStatus: LiveData<Boolean>
        get() = isTitleEmpty
    private val navigationEvents = MutableLiveData<ConsumableEvent<PreviewEvent>>()
    val navigationEventsView: LiveData<ConsumableEvent<PreviewEvent>>
        get() = navigationEvents
    val selectedGroups: LiveData<List<GroupModel>> =
        sharedViewModel.tags.map(UploadListIdentity)
    val pickedGroups: LiveData<List<*>> =
        sharedViewModel.albums.map(GroupListIdentity)
    val defaultLimit: String = "10"
    val groupPair = MutableLiveData<Pair<PreviewGroupUiModel, PreviewGroupUiModel>>()
    val groupPairView: LiveData<Pair<PreviewGroupUiModel, PreviewGroupUiModel>>
        get() = groupPair
    val textCommenting = MutableLiveData(false)
    val textCommentingView: LiveData<Boolean> = textCommenting

    /**
     * Written from two places, the selected groups and the shared sending flag, so whichever
     * changes last decides the value.
     */
    val hasNoGroups = MediatorLiveData<Boolean>()

    val uploadFlowViewModel: UploadFlowViewModel
        get() = sharedViewModel
    val loading: MutableLiveData<Boolean>
        get() = isLoading
    val previewEvents: LiveData<ConsumableEvent<PreviewEvent>>
        get() = navigationEventsView
    val gifPresentation = MutableLiveData<Boolean>()
    val playAsGif: MutableLiveData<Boolean>
        get() = gifPresentation
    val initiallyConfirmed: Boolean
        get() = allowTextComment
    val mentionedUsers: LiveData<List<MentionedUserModel>>
        get() = sharedViewModel.albums

    fun setConfirmed(enabled: Boolean) = trackTextCommenting(enabled)

    suspend fun loadGroupsOrderedByFollowed() = loadGroupsSeparatedByFollowed()

    suspend fun loadGroupsWithLegoLifeFirst() = loadGroupsLegoLifeFirst()

    /**
     * Posts the title hint each time the title-empty flag turns true; a false value posts nothing.
     */
    private val titleHintObserver = ObserverAdapter { shouldShowTitleError ->
        if (shouldShowTitleError as Boolean) navigationEvents.value = ConsumableEvent(PreviewEvent.SHOW_TITLE_HINT)
    }

    private val groupSelectionObserver = ObserverAdapter {
        refreshGroupPair()
    }

    private val sendingObserver = ObserverAdapter {
        hasNoGroups.value = it as Boolean?
    }

    init {
        // Both sources run the same recompute, so a change to either the user or the loading flag
        // re-evaluates share permission.
        canSubmit.addSource(user, FunctionObserver(ShareEnabledUpdater(canSubmit, this)))
        canSubmit.addSource(isLoading, FunctionObserver(ShareEnabledUpdater(canSubmit, this)))

        // Typing into the title clears an error raised by a previous share click.
        isTitleEmpty.addSource(titleText, FunctionObserver(ErrorResetUpdater(isTitleEmpty)))

        // A null selection is treated as an empty list before the empty-groups check.
        hasNoGroups.addSource(
            selectedGroups,
            FunctionObserver<List<GroupModel>> { EmptyGroupsFlagUpdater(hasNoGroups, this)(it.orEmpty()) }
        )

        // These forever observers keep the mediator and the mapped selection active, so their
        // sources run and selectedGroups.value stays current for toggleGroup and updateGroups even
        // with no screen observer.
        titleEmptyStatus.observeForever(titleHintObserver)

        selectedGroups.observeForever(groupSelectionObserver)

        sharedViewModel.isSending.observeForever(sendingObserver)
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so they must be removed
     * here or the shared LiveData keeps referencing this instance.
     */
    override fun onCleared() {
        titleEmptyStatus.removeObserver(titleHintObserver)
        selectedGroups.removeObserver(groupSelectionObserver)
        sharedViewModel.isSending.removeObserver(sendingObserver)
        super.onCleared()
    }

    suspend fun loadGroupsSeparatedByFollowed() {
        // The split runs on the IO dispatcher; the branches below run back on the caller's
        // dispatcher.
        when (val result = withContext(Dispatchers.IO) {
            splitFollowedGroups(
                groupsSeparatedByFollowed = getGroupsSeparatedByFollowed,
                forceRefresh = false,
                firstUpload = true,
                pickedGroups = emptyList()
            )
        }) {
            is Result.Success -> {
                // Both halves are joined, first before second, and passed to updateGroups.
                val (left, right) = result.data
                updateGroups(left + right)
            }
            is Result.Failure.GeneralFailure -> navigationEvents.value =
                ConsumableEvent(PreviewEvent.SHOW_ERROR)
            is Result.Failure.ConnectionFailure -> navigationEvents.value =
                ConsumableEvent(PreviewEvent.SHOW_CONNECTION_ERROR)
        }
        // Reached after each listed result, so loading ends on success and on both failure kinds,
        // which also re-evaluates canSubmit.
        isLoading.value = false
    }

    suspend fun loadGroupsLegoLifeFirst() {
        // Unlike the other loader, this call stays on the caller's dispatcher.
        when (val result = getGroupsLegoLifeFirst.getGroups(fullMode = true)) {
            is Result.Success -> updateGroups(result.data)
            is Result.Failure.GeneralFailure -> navigationEvents.value =
                ConsumableEvent(PreviewEvent.SHOW_ERROR)
            is Result.Failure.ConnectionFailure -> navigationEvents.value =
                ConsumableEvent(PreviewEvent.SHOW_CONNECTION_ERROR)
        }
        isLoading.value = false
    }

    /**
     * Removes a present group or appends an absent one; with [A], toggling B gives [A, B], then
     * toggling A gives [B].
     */
    fun toggleGroup(group: GroupModel) {
        val currentList = selectedGroups.value.orEmpty()
        val updatedList = if (currentList.contains(group)) {
            currentList.filter { it.id != group.id }
        } else {
            currentList + group
        }
        // Writing tags flows back through selectedGroups to groupSelectionObserver, which
        // refreshes the pair's selection marks.
        sharedViewModel.mutableTags.value = updatedList
    }

    fun onPrivateShareClicked() {
        // Blank includes whitespace-only; a true value reaches titleHintObserver, which posts
        // SHOW_TITLE_HINT.
        isTitleEmpty.value = titleText.value.isNullOrBlank()
        if (!titleText.value.isNullOrBlank()) {
            sharedViewModel.legoTracking.tracker().trackAction("imageupload:shareprivate")
            sharedViewModel.mutableUiEvents.value =
                ConsumableEvent(UploadFlowViewModel.UiEvent.ReloadTitleEvent)
        }
    }

    /**
     * Same title check as the private path, but a valid title opens the tags sheet with no
     * tracking call.
     */
    fun onPublicShareClicked() {
        isTitleEmpty.value = titleText.value.isNullOrBlank()
        if (!titleText.value.isNullOrBlank()) {
            sharedViewModel.mutableUiEvents.value =
                ConsumableEvent(UploadFlowViewModel.UiEvent.ShowTagsSheetEvent)
        }
    }

    /**
     * One call passes enabled and the other its negation, so exactly one of the two tags is asked
     * to be added.
     */
    fun trackTextCommenting(enabled: Boolean) {
        sharedViewModel.updateSystemTag(
            addTag = "textCommentingEnabled",
            filterTag = sharedViewModel.getSystemTags(),
            shouldAdd = enabled
        )
        sharedViewModel.updateSystemTag(
            addTag = "textCommentingDisabled",
            filterTag = sharedViewModel.getSystemTags(),
            shouldAdd = enabled.not()
        )
    }

    fun refreshGroupPair() {
        // Does nothing until updateGroups has set a pair.
        val (first, second) = groupPair.value ?: return
        groupPair.value = Pair(withSelection(first), withSelection(second))
    }

    /**
     * A null selection marks the model unselected.
     */
    fun withSelection(model: PreviewGroupUiModel): PreviewGroupUiModel {
        return model.copy(
            isSelected = selectedGroups.value?.contains(model.group) == true
        )
    }

    fun updateGroups(list: List<GroupModel>) {
        // Already uploaded groups are dropped from the candidates, but current selections are kept
        // even if their ids were uploaded.
        val filtered = list.filterNot { sharedViewModel.uploadedIds.contains(it.id) }
        val selected = selectedGroups.value.orEmpty()
        val modeledSelected = selected.map { PreviewGroupUiModel(it, true) }
        val notSelected = filtered.filterNot { selected.contains(it) }.map { PreviewGroupUiModel(it, false) }
        // Selected groups take precedence; the pair is filled up with unselected ones.
        val bothFirst = (modeledSelected + notSelected).let { modeled ->
            val (selectedModels, otherModels) = modeled.filter(PreviewGroupUiModel::selected) to
                    modeled.filterNot(PreviewGroupUiModel::selected)
            // With selection [A] and candidates [A, B, C] the result is [A selected, B]; with
            // three selected groups only the first two are kept.
            val firstSelected = selectedModels.take(2)
            val final = firstSelected + otherModels.take(2 - firstSelected.size)
            final
        }

        // With fewer than two models the previous pair stays in place and an error is posted.
        if (bothFirst.size < 2) {
            navigationEvents.value = ConsumableEvent(PreviewEvent.SHOW_ERROR)
            return
        }

        val (newLeft, newRight) = bothFirst
        groupPair.value = Pair(newLeft, newRight)
        // Re-applies selection marks from the current selection to the new pair.
        refreshGroupPair()

        // Preselect the default group when nothing has been chosen yet.
        if (sharedViewModel.uploadedIds.isEmpty()) {
            if (selected.isEmpty()) {
                // The default group is taken only from candidates not yet uploaded; setting the
                // tags triggers a pair refresh, which marks it selected if it is one of the two
                // shown.
                filtered.find { it.id == GroupIds.DEFAULT_GROUP_ID }?.let {
                    sharedViewModel.mutableTags.value = listOf(it)
                }
            }
        }
    }
}
