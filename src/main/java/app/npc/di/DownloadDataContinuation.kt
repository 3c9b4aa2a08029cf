/*
 * Loads an NPC user's promotional feed into ProfileNpcPromotionsContentViewModel by writing its
 * uiState, items and feedResult directly. uiState moves from Loading to Content, Empty,
 * GeneralError or ConnectionError according to the fetch Result. On success a private mapper turns
 * each Feed subtype into an adapter row and drops unrecognised types. Because the function
 * suspends on the fetch, it must run inside a coroutine.
 */
package app.npc.di

import app.contentfeed.model.Article
import app.contentfeed.model.Challenge
import app.contentfeed.model.Competition
import app.contentfeed.model.Feed
import app.contentfeed.model.NpcAlbum
import app.contentfeed.model.NpcVideo
import app.contentfeed.model.Poll
import app.contentfeed.model.Product
import app.contentfeed.model.Quiz
import app.contentfeed.model.Video
import app.npc.di.ProfileNpcPromotionsContentViewModel.UiState.ConnectionError
import app.npc.di.ProfileNpcPromotionsContentViewModel.UiState.Content
import app.npc.di.ProfileNpcPromotionsContentViewModel.UiState.Empty
import app.npc.di.ProfileNpcPromotionsContentViewModel.UiState.GeneralError
import app.npc.di.ProfileNpcPromotionsContentViewModel.UiState.Loading
import app.valneza.ProfileNpcContentAdapter
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionArticle
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionChallenge
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionCompetition
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionNpcAlbum
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionNpcVideo
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionPoll
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionProduct
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionQuiz
import app.valneza.ProfileNpcContentAdapter.UiModel.NpcPromotionVideo
import livedata.ConsumableEvent
import livedata.Result

/**
 * When notifyResult is true, a one-shot ConsumableEvent is posted after any outcome, whether
 * success, empty or failure.
 */
internal suspend fun ProfileNpcPromotionsContentViewModel.downloadData(notifyResult: Boolean) {
    uiState.value = Loading

    when (val result = getValneZaFeed.fetch(npcData.userId)) {

        is Result.Success -> {
            // Empty is decided on the raw list before mapping. So a feed whose entries all map to
            // null still gives Content, with items holding at most the bio row.
            if(result.data.isEmpty()) {
                uiState.value = Empty
            } else {
                uiState.value = Content

                items.value = result.data.mapNotNull { it.toUiModel() }.run {
                    // The bio row goes after the promotions only when npcData has a description.
                    // For example, three mappable entries plus a description give four items.
                    if (npcData.description != null) {
                        this + ProfileNpcContentAdapter.UiModel.NpcBio(npcData)
                    } else {
                        this
                    }
                }
            }
        }

        is Result.Failure.GeneralFailure -> uiState.value = GeneralError

        is Result.Failure.ConnectionFailure -> uiState.value = ConnectionError
    }

    if (notifyResult) feedResult.value = ConsumableEvent(Unit)
}

private fun Feed.toUiModel(): ProfileNpcContentAdapter.UiModel? {
    // Unlisted Feed subtypes return null so mapNotNull drops them. NpcAlbum rows carry no group
    // colour.
    return when (this) {
        is Article -> NpcPromotionArticle(primaryImage, groupColor, id)
        is Challenge -> NpcPromotionChallenge(id = id, imageUrl = primaryImage, groupColour = groupColor, challengeType = challengeType)
        is Competition -> NpcPromotionCompetition(id = id, imageUrl = primaryImage, groupColour = groupColor)
        is Poll -> NpcPromotionPoll(primaryImage, groupColor, id)
        is Product -> NpcPromotionProduct(primaryImage, groupColor, id)
        is Quiz -> NpcPromotionQuiz(primaryImage, groupColor, id)
        is Video -> NpcPromotionVideo(primaryImage, groupColor, id)
        is NpcAlbum -> NpcPromotionNpcAlbum(this.primaryImage, this.id)
        is NpcVideo -> NpcPromotionNpcVideo(this.primaryImage, this.groupColor, this.id)
        else -> null
    }
}
