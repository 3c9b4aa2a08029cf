/*
 * Watches user events and, when the signed-in user goes away or changes, tells every held
 * repository to drop its data. Each event is compared with the user remembered from the previous
 * event. A non-null user followed by null is a logout, and a non-null user followed by a different
 * user is a switch. Each case runs the matching RepositoryInvalidation on all repositories, each
 * in its own coroutine. The first event, a login from no user and a repeat of an equal user only
 * update the remembered user.
 */
package app.tracking

import app.auth.AccountUser as LegoIdUser
import app.auth.UserEvent
import app.auth2.ActionRunner
import app.events.EventDispatcher
import app.favorites.FavoritesRepository
import app.groupdetail2.GroupDetailRepository
import app.repository.FeedRepository
import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import app.repository.MyUploadsRepository
import app.repository.RenleNiaRepository
import app.repository.RewardsRepository
import app.repository.SetRepository2
import app.repository.ShowStrategyHandler
import app.repository.NotificationsRepository
import app.state.AppStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leaf.campaign.response.LeafCampaignState
import likes.LikeRepository

class DataInvalidator internal constructor(
    feedRepository: FeedRepository,
    likeRepository: LikeRepository,
    favoriteRepository: FavoritesRepository,
    groupDetailRepository: GroupDetailRepository,
    friendsRepository: FriendsRepository,
    friendRequestRepository: FriendRequestRepository,
    leafCampaignRepository: LeafCampaignState,
    myUploadsRepository: MyUploadsRepository,
    notificationsRepository: NotificationsRepository,
    infoBannerRepository: ShowStrategyHandler,
    appStateRepository: AppStateRepository,
    rewardsRepository: RewardsRepository,
    setsRepository: SetRepository2,
    renleNiaRepository: RenleNiaRepository
) : EventDispatcher.Listener {

    /**
     * Repositories are used here only as ActionRunner. List order sets launch order, not finish
     * order, since each one runs in its own child coroutine.
     */
    private val repositories = listOf<ActionRunner>(
        feedRepository,
        likeRepository,
        favoriteRepository,
        groupDetailRepository,
        friendsRepository,
        friendRequestRepository,
        leafCampaignRepository,
        myUploadsRepository,
        notificationsRepository,
        infoBannerRepository,
        appStateRepository,
        rewardsRepository,
        setsRepository,
        renleNiaRepository,
    )

    /**
     * Holds the user from the last event; it is null before any event and after a logout.
     */
    private var previousUser: LegoIdUser? = null

    override fun onEvent(event: UserEvent) {
        val previousUser = this.previousUser
        val user = event.user

        // Example: A then null is a logout, A then B is a switch, and null then A matches neither
        // branch. Users are compared with equals, so an equal user object counts as the same user.
        if (previousUser != null && user == null) {
            // Logout
            CoroutineScope(Dispatchers.Default).launch {
                repositories.forEach {
                    // Child launches keep one slow repository from holding up the others. The
                    // outer scope is not kept, so nothing here waits for them or cancels them.
                    launch {
                        it.execute(RepositoryInvalidation.LoggedOut)
                    }
                }
            }
        } else if (previousUser != null && previousUser != user) {
            // Different user
            CoroutineScope(Dispatchers.Default).launch {
                repositories.forEach {
                    launch {
                        it.execute(RepositoryInvalidation.UserSwitched)
                    }
                }
            }
        }

        // Updated only after the checks, because they need the old value.
        this.previousUser = user
    }

    sealed class RepositoryInvalidation {
        object LoggedOut : RepositoryInvalidation()
        object UserSwitched : RepositoryInvalidation()
    }
}
