package app.feedusecase

import app.common.model.Item
import app.favorites.FavoritesRepository
import app.feed.model.FeedItem
import app.like.LikeableItem
import app.repository.FeedRepository
import app.usecase.ObserveCommentsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import likes.LikeRepository

/**
 * The rows of the main feed: the feed repository's items as UI models, each with the like and
 * favorite state the repositories keep. Emits again whenever one of the three changes.
 */
class RefreshFeedUseCase(
    private val feedRepository: FeedRepository,
    private val likeRepository: LikeRepository,
    private val favoritesRepository: FavoritesRepository,
    private val observeCommentsUseCase: ObserveCommentsUseCase,
) {

    operator fun invoke(): Flow<List<FeedItem>> = combine(
        feedRepository.itemsState,
        likeRepository.likeStates,
        favoritesRepository.favoriteStatesFlow,
    ) { items, likes, favorites ->
        items.mapNotNull { it.toFeedUiModel() }.map { item ->
            // A missing favorite state stays null, so the row asks for it when bound.
            val favorite = if (item is Item) favorites[item.id.toString()] else null
            val withFavorite = if (item is Item && favorite != null) {
                item.copyWithEnabled(favorite) as FeedItem
            } else {
                item
            }
            if (withFavorite is LikeableItem) {
                val like = likes.firstOrNull { it.id == withFavorite.id }
                withFavorite.copyWithLike(like?.isLiked, like?.localLikeCount) as FeedItem
            } else {
                withFavorite
            }
        }
    }
}
