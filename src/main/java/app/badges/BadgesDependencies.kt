/*
 * The three use cases are kept here for whoever builds BadgesViewModelArgs. That factory passes
 * them, together with the user id, to ProfileOthersBadgesViewModel's constructor.
 */
package app.badges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.badges.usecase.GetRewardsUseCase
import app.badges.usecase.RewardsRepositoryHolder
import app.usecase.GetUserUseCase
import java.util.UUID

/**
 * What the other user's badges screen needs; the factory adds the user id from the arguments.
 */
class BadgesDependencies(
    val getUserFlow: GetUserUseCase,
    val rewardsRepoProvider: RewardsRepositoryHolder,
    val rewardsLoader: GetRewardsUseCase,
) {
    class BadgesViewModelArgs(
        private val userId: UUID,
        private val getUserFlow: GetUserUseCase,
        private val rewardsRepoProvider: RewardsRepositoryHolder,
        private val rewardsLoader: GetRewardsUseCase,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so a ProfileOthersBadgesViewModel comes back whatever modelClass
         * asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProfileOthersBadgesViewModel(userId, getUserFlow, rewardsRepoProvider, rewardsLoader) as T
    }
}
