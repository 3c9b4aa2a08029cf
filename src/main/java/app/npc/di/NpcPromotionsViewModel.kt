/*
 * Fetches the promotion feed for one NPC and turns it into adapter rows and a screen state. Every
 * emission of the user flow, starting in init, triggers downloadData(false). Each fetch result
 * posts a feedResult event and sets uiState. An observer on uiState rebuilds items for every state
 * except Loaded, using an optional bio row followed by one status row. For Loaded, downloadData
 * has already written the mapped rows itself.
 */
package app.npc.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.detail.adapter.FeedContent
import app.valneza.ProfileNpcContentAdapter.UiModel
import app.usecase.GetValneZaFeedUseCase
import app.usecase.GetUserUseCase
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import app.contentfeed.model.Article
import app.contentfeed.model.Challenge
import app.contentfeed.model.Competition
import app.contentfeed.model.FeedItem
import app.contentfeed.model.NpcAlbum
import app.contentfeed.model.NpcVideo
import app.contentfeed.model.Poll
import app.contentfeed.model.Product
import app.contentfeed.model.Quiz
import app.contentfeed.model.Video

class NpcPromotionsViewModel(
    private val npcData: FeedContent.NpcContent,
    private val getValneZaFeed: GetValneZaFeedUseCase,
    getUserFlow: GetUserUseCase
) : ViewModel() {

    val items = MutableLiveData<List<UiModel>>()
    val feedResult = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * Starts at Initial, so before any fetch finishes the observer fills items with the bio row
     * (if present) and a Loading row.
     */
    val uiState = MutableLiveData<NpcPromotionState>(NpcPromotionState.Initial)
    /**
     * True only for Initial. The fragment uses it to gate swipe refresh.
     */
    val isInitialState = uiState.map { it == NpcPromotionState.Initial }

    init {
        // Each user emission starts a non-reset reload in viewModelScope, so fetches stop when the
        // view model is cleared.
        getUserFlow.getUserFlow()
            .onEach {
                // Reload the feed whenever the user changes
                downloadData(false)
            }
            .launchIn(viewModelScope)
        // Registered without a lifecycle owner, so it receives every uiState change. Example:
        // Empty with a description gives [NpcBio, Empty].
        uiState.observeForever {
            when (it) {
                NpcPromotionState.Empty -> items.value = buildItems(UiModel.Empty(npcData.profileColor))
                NpcPromotionState.GenericError -> items.value = buildItems(
                    UiModel.Error(
                        profileColor = npcData.profileColor,
                        isNetworkError = false
                    )
                )
                NpcPromotionState.Initial -> items.value = buildItems(
                    UiModel.Loading
                )
                NpcPromotionState.NetworkError -> items.value = buildItems(
                    UiModel.Error(
                        profileColor = npcData.profileColor,
                        isNetworkError = true
                    )
                )
                // items must already hold the feed rows here, which is why downloadData writes
                // items before setting Loaded.
                NpcPromotionState.Loaded -> Unit
            }
        }
    }

    /**
     * With fromReset true, the state goes back to Initial first and the list shows the loading
     * row. With false, the current rows stay until the result arrives.
     */
    fun downloadData(fromReset: Boolean) {

        viewModelScope.launch {
            if (fromReset) {
                uiState.value = NpcPromotionState.Initial
            }
            // Runs as a suspending call inside the launched coroutine; the result comes back as
            // Success, ConnectionFailure or GeneralFailure.
            when (val result = getValneZaFeed(npcData.userId)) {
                is Result.Success -> {
                    // Set before the branch, so the refresh spinner stops for both empty and
                    // non-empty results; the failure branches set it as well.
                    feedResult.value = ConsumableEvent(Unit)
                    if (result.data.isEmpty()) {
                        uiState.value = NpcPromotionState.Empty
                    } else {
                        // Unmapped feed types drop out; the bio row goes first when a description exists.
                        items.value = listOfNotNull(npcData.description?.let { UiModel.NpcBio(npcData) }) +
                            result.data.mapNotNull { it.toUiModel() }
                        // Example: with a description and three items, one of them an Article with
                        // no image, the list becomes the bio row plus two rows.
                        uiState.value = NpcPromotionState.Loaded
                    }
                }
                // Network errors show the network error row; anything else shows the generic one.
                is Result.Failure.ConnectionFailure -> {
                    feedResult.value = ConsumableEvent(Unit)
                    uiState.value = NpcPromotionState.NetworkError
                }
                is Result.Failure.GeneralFailure -> {
                    feedResult.value = ConsumableEvent(Unit)
                    uiState.value = NpcPromotionState.GenericError
                }
            }
        }
    }

    /**
     * Feed types without a promotion row map to null; items without an image are dropped too.
     */
    private fun FeedItem.toUiModel(): UiModel? = when (this) {
        is Article -> primaryImage?.let { UiModel.NpcPromotionArticle(id, it, groupColor) }
        is Challenge -> primaryImage?.let { UiModel.NpcPromotionChallenge(id, it, groupColor, challengeType) }
        is Competition -> primaryImage?.let { UiModel.NpcPromotionCompetition(id, it, groupColor) }
        is Poll -> primaryImage?.let { UiModel.NpcPromotionPoll(id, it, groupColor) }
        is Product -> primaryImage?.let { UiModel.NpcPromotionProduct(id, it, groupColor) }
        is Quiz -> primaryImage?.let { UiModel.NpcPromotionQuiz(id, it, groupColor) }
        is Video -> primaryImage?.let { UiModel.NpcPromotionVideo(id, it, groupColor) }
        is NpcAlbum -> UiModel.NpcAlbum(id, primaryImage)
        is NpcVideo -> UiModel.NpcVideo(id, primaryImage, groupColor)
        else -> null
    }

    /**
     * Returns a new list each call, with the bio row first only when description is non-null.
     */
    private fun buildItems(uiModel: UiModel): List<UiModel> {
        val viewItems = mutableListOf<UiModel>()
        npcData.description?.let {
            viewItems.add(UiModel.NpcBio(npcData))
        }
        viewItems.add(uiModel)
        return viewItems
    }

    /**
     * Every state except Loaded is turned into rows by the observer in init.
     */
    sealed class NpcPromotionState {
        object Initial : NpcPromotionState()
        object Empty : NpcPromotionState()
        object NetworkError : NpcPromotionState()
        object GenericError : NpcPromotionState()
        object Loaded : NpcPromotionState()
    }
}
