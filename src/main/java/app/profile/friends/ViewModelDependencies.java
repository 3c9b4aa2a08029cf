/*
 * Carries the eleven repositories, services and use cases that the other-user profile ViewModel
 * needs, plus a factory that adds the viewed user's content and builds that ViewModel. Both
 * classes only store the references they are given, and nothing is checked or created until create
 * runs. The factory takes the same dependencies in the same order as the outer holder, preceded by
 * the user argument, and passes them positionally to the OtherUserProfileViewModel constructor.
 */
package app.profile.friends;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.avatar.AvatarService;
import app.block.BlockUserUseCase;
import app.block.IsUserBlockedUseCase;
import app.block.UnblockUserUseCase;
import app.detail.adapter.FeedContent;
import app.friendrequest.usecase.AcceptFriendRequestUseCase;
import app.friendrequest.usecase.DeclineFriendRequestUseCase;
import app.friendrequest.usecase.SendFriendRequestUseCase;
import app.friendrequest.usecase.SendUnFriendRequestUseCase;
import app.repository.FriendsRepository;
import app.tutorials.SaveTutorialCompletionDateUseCase;
import user.UserRepository;

/**
 * Plain holder with no behaviour; every field is final and set once in the constructor, so an
 * instance never changes after construction.
 */
public final class ViewModelDependencies {
    public final UserRepository pageLoader;
    public final FriendsRepository sessionStore;
    public final AvatarService cacheService;
    public final AcceptFriendRequestUseCase acceptFriendRequest;
    public final DeclineFriendRequestUseCase declineFriendRequest;
    public final SendFriendRequestUseCase sendFriendRequest;
    public final SendUnFriendRequestUseCase sendUnFriendRequest;
    public final IsUserBlockedUseCase isUserBlocked;
    public final BlockUserUseCase blockUser;
    public final UnblockUserUseCase unblockUser;
    public final SaveTutorialCompletionDateUseCase saveTutorialCompletionDate;

    /**
     * Parameters are stored one to one in declaration order, and no null checks are made here.
     */
    public ViewModelDependencies(UserRepository pageLoader,
                                 FriendsRepository sessionStore,
                                 AvatarService cacheService,
                                 AcceptFriendRequestUseCase acceptFriendRequest,
                                 DeclineFriendRequestUseCase declineFriendRequest,
                                 SendFriendRequestUseCase sendFriendRequest,
                                 SendUnFriendRequestUseCase sendUnFriendRequest,
                                 IsUserBlockedUseCase isUserBlocked,
                                 BlockUserUseCase blockUser,
                                 UnblockUserUseCase unblockUser,
                                 SaveTutorialCompletionDateUseCase saveTutorialCompletionDate) {
        this.pageLoader = pageLoader;
        this.sessionStore = sessionStore;
        this.cacheService = cacheService;
        this.acceptFriendRequest = acceptFriendRequest;
        this.declineFriendRequest = declineFriendRequest;
        this.sendFriendRequest = sendFriendRequest;
        this.sendUnFriendRequest = sendUnFriendRequest;
        this.isUserBlocked = isUserBlocked;
        this.blockUser = blockUser;
        this.unblockUser = unblockUser;
        this.saveTutorialCompletionDate = saveTutorialCompletionDate;
    }

    /**
     * Each factory instance is tied to the argsHolder given at construction, so showing a
     * different user needs a new factory.
     */
    public static final class ViewModelFactory
            implements ViewModelProvider.Factory {
        /**
         * The viewed user's content; it is passed first to the ViewModel, ahead of the eleven
         * dependencies.
         */
        public final FeedContent.UserContent argsHolder;
        public final UserRepository pageLoader;
        public final FriendsRepository sessionStore;
        public final AvatarService cacheService;
        public final AcceptFriendRequestUseCase acceptFriendRequest;
        public final DeclineFriendRequestUseCase declineFriendRequest;
        public final SendFriendRequestUseCase sendFriendRequest;
        public final SendUnFriendRequestUseCase sendUnFriendRequest;
        public final IsUserBlockedUseCase isUserBlocked;
        public final BlockUserUseCase blockUser;
        public final UnblockUserUseCase unblockUser;
        public final SaveTutorialCompletionDateUseCase saveTutorialCompletionDate;

        /**
         * Same dependency list as the outer class with argsHolder in front; all twelve values are
         * stored unchanged for create.
         */
        public ViewModelFactory(FeedContent.UserContent argsHolder,
                                UserRepository pageLoader,
                                FriendsRepository sessionStore,
                                AvatarService cacheService,
                                AcceptFriendRequestUseCase acceptFriendRequest,
                                DeclineFriendRequestUseCase declineFriendRequest,
                                SendFriendRequestUseCase sendFriendRequest,
                                SendUnFriendRequestUseCase sendUnFriendRequest,
                                IsUserBlockedUseCase isUserBlocked,
                                BlockUserUseCase blockUser,
                                UnblockUserUseCase unblockUser,
                                SaveTutorialCompletionDateUseCase saveTutorialCompletionDate) {
            this.argsHolder = argsHolder;
            this.pageLoader = pageLoader;
            this.sessionStore = sessionStore;
            this.cacheService = cacheService;
            this.acceptFriendRequest = acceptFriendRequest;
            this.declineFriendRequest = declineFriendRequest;
            this.sendFriendRequest = sendFriendRequest;
            this.sendUnFriendRequest = sendUnFriendRequest;
            this.isUserBlocked = isUserBlocked;
            this.blockUser = blockUser;
            this.unblockUser = unblockUser;
            this.saveTutorialCompletionDate = saveTutorialCompletionDate;
        }

        /**
         * Ignores clazz and always builds a new OtherUserProfileViewModel, casting it to T
         * unchecked, so asking for any other ViewModel type fails with ClassCastException where
         * the result is used. Each call yields a fresh instance; reuse across calls is left to
         * ViewModelProvider's store.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> clazz) {
            return (T) new OtherUserProfileViewModel(argsHolder, pageLoader, sessionStore, cacheService, acceptFriendRequest, declineFriendRequest, sendFriendRequest, sendUnFriendRequest, isUserBlocked, blockUser, unblockUser, saveTutorialCompletionDate);
        }

    }
}
