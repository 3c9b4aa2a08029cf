/*
 * Calls execute on the like, favorite, leaf-data and feed repositories concurrently.
 */
package app.feed.usecase

import app.favorites.FavoritesRepository
import app.repository.FeedRepository
import app.usecase.GetLeafDataUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import likes.LikeRepository

class FeedDataInvalidatorUseCase(
    private val feedRepository: FeedRepository,
    private val likeRepository: LikeRepository,
    private val favoriteRepository: FavoritesRepository,
    private val cacheRepository: GetLeafDataUseCase
) {
    suspend operator fun invoke() {
        // Returns only after all four calls finish; a failure in one cancels the others and is
        // rethrown.
        coroutineScope {
            launch {
                likeRepository.execute()
            }
            launch {
                favoriteRepository.execute()
            }
            launch {
                cacheRepository.repository.execute()
            }
            // Runs in the calling coroutine alongside the launched jobs.
            feedRepository.execute()
        }
    }
}
