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

/**
 * Maps the NPC feed into adapter rows. Every state except Loaded is turned into rows by the
 * uiState observer.
 */
class NpcPromotionsViewModel(
    private val npcData: FeedContent.NpcContent,
    private val getValneZaFeed: GetValneZaFeedUseCase,
    getUserFlow: GetUserUseCase
) : ViewModel() {

    val items = MutableLiveData<List<UiModel>>()
    val feedResult = MutableLiveData<ConsumableEvent<Unit>>()

    val uiState = MutableLiveData<NpcPromotionState>(NpcPromotionState.Initial)
    val isInitialState = uiState.map { it == NpcPromotionState.Initial }

    /**
     * Every user emission reloads without a reset, so the first emission also does the initial
     * load.
     */
    init {
        getUserFlow.getUserFlow()
            .onEach {
                // Reload the feed whenever the user changes
                downloadData(false)
            }
            .launchIn(viewModelScope)
        // observeForever fires at once with Initial, so items starts as the loading row.
        uiState.observeForever {
            when (it) {
                NpcPromotionState.Empty -> items.value = buildItems(UiModel.Empty(npcData.profileColor))
                NpcPromotionState.GenericError -> items.value = buildItems(
                    UiModel.Error(
                        profileColor = npcData.profileColor,
                        network = false
                    )
                )
                NpcPromotionState.Initial -> items.value = buildItems(
                    UiModel.Loading
                )
                NpcPromotionState.NetworkError -> items.value = buildItems(
                    UiModel.Error(
                        profileColor = npcData.profileColor,
                        network = true
                    )
                )
                // Loaded rows are already set in collect, before the state changes, so nothing is
                // rebuilt here.
                NpcPromotionState.Loaded -> Unit
            }
        }
    }

    fun downloadData(fromReset: Boolean) {

        // Each call starts its own collection; an earlier call is not cancelled.
        viewModelScope.launch {
            getValneZaFeed(
                npcId = npcData.id
            )
                .onStart {
                    if (fromReset) {
                        uiState.value = NpcPromotionState.Initial
                    }
                }
                .catch {
                    // IOException shows the network error row; anything else shows the generic
                    // one.
                    if (it is IOException) {
                        uiState.value = NpcPromotionState.NetworkError
                    } else {
                        uiState.value = NpcPromotionState.GenericError
                    }
                }
                .collect {
                    // Set before the branch, so the refresh spinner stops for both empty and
                    // non-empty results, but not when an error is caught.
                    feedResult.value = ConsumableEvent(Unit)
                    // Empty only when the end is reached with no items; an empty page before the
                    // end still shows an Items row.
                    if (it.state.endReached && it.state.items.isEmpty()) {
                        uiState.value = NpcPromotionState.Empty
                    } else {
                        items.value = buildItems(
                            UiModel.Items(
                                items = it.state.items.map { entry ->
                                    UiModel.Item(entry)
                                },
                                loadMoreItems = ::downloadData
                            )
                        )
                        uiState.value = NpcPromotionState.Loaded
                    }
                }
        }
    }

    /**
     * With a description this gives [NpcBio, uiModel], without one just [uiModel].
     */
    private fun buildItems(uiModel: UiModel): List<UiModel> {
        val viewItems = mutableListOf<UiModel>()
        npcData.description?.let {
            viewItems.add(UiModel.NpcBio(npcData))
        }
        viewItems.add(uiModel)
        return viewItems
    }

    sealed class NpcPromotionState {
        object Initial : NpcPromotionState()
        object Empty : NpcPromotionState()
        object NetworkError : NpcPromotionState()
        object GenericError : NpcPromotionState()
        object Loaded : NpcPromotionState()
    }
}
