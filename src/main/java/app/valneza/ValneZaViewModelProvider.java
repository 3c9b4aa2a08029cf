/*
 * Holds the nine dependencies that every ValneZaViewModel shares, plus a nested factory that takes
 * a FeedContent.NpcContent along with those same nine values and builds the view model from them.
 * The provider only stores what its constructor is given. The factory keeps its own references and
 * passes all ten, in a fixed order, to the ValneZaViewModel constructor on each create call. Every
 * field is final, so nothing changes after construction.
 */
package app.valneza;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.avatar.AvatarService;
import app.detail.adapter.FeedContent;
import app.friendrequest.usecase.AcceptFriendRequestUseCase;
import app.friendrequest.usecase.DeclineFriendRequestUseCase;
import app.friendrequest.usecase.SendFriendRequestUseCase;
import app.friendrequest.usecase.SendUnFriendRequestUseCase;
import app.repository.FriendsRepository;
import app.tutorials.SaveTutorialCompletionDateUseCase;

import user.UserRepository;

/**
 * No argument is checked for null. A null dependency is stored as given and only surfaces when the
 * view model that receives it uses it.
 */
public final class ValneZaViewModelProvider {
    public final UserRepository authRepository;
    public final FriendsRepository profileRepository;
    public final AvatarService messageRepository;
    public final AnalyticsTracker sessionStore;
    public final AcceptFriendRequestUseCase productRepository;
    public final DeclineFriendRequestUseCase priceRepository;
    public final SendFriendRequestUseCase stockRepository;
    public final SendUnFriendRequestUseCase promotionRepository;
    public final SaveTutorialCompletionDateUseCase npcRepository;

    public ValneZaViewModelProvider(UserRepository authRepository, FriendsRepository profileRepository, AvatarService messageRepository, AnalyticsTracker sessionStore, AcceptFriendRequestUseCase productRepository, DeclineFriendRequestUseCase priceRepository, SendFriendRequestUseCase stockRepository, SendUnFriendRequestUseCase promotionRepository, SaveTutorialCompletionDateUseCase npcRepository) {
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.messageRepository = messageRepository;
        this.sessionStore = sessionStore;
        this.productRepository = productRepository;
        this.priceRepository = priceRepository;
        this.stockRepository = stockRepository;
        this.promotionRepository = promotionRepository;
        this.npcRepository = npcRepository;
    }


    /**
     * handleHolder is the only value that belongs to one view model. The other nine fields hold
     * the same kinds of dependencies as the enclosing provider, and the constructor stores all ten
     * unchanged.
     */
    public static final class ValneZaViewModelFactory implements ViewModelProvider.Factory {
        /**
         * The NpcContent the built view model is for. It is passed as the first ValneZaViewModel
         * constructor argument.
         */
        public final FeedContent.NpcContent handleHolder;
        public final UserRepository authRepository;
        public final FriendsRepository profileRepository;
        public final AvatarService messageRepository;
        public final AnalyticsTracker sessionStore;
        public final AcceptFriendRequestUseCase productRepository;
        public final DeclineFriendRequestUseCase priceRepository;
        public final SendFriendRequestUseCase stockRepository;
        public final SendUnFriendRequestUseCase promotionRepository;
        public final SaveTutorialCompletionDateUseCase npcRepository;


        /**
         * Arguments are passed to ValneZaViewModel by position. All ten types differ, so a
         * misordering fails to compile.
         */
        public ValneZaViewModelFactory(FeedContent.NpcContent handleHolder, UserRepository authRepository, FriendsRepository profileRepository, AvatarService messageRepository, AnalyticsTracker sessionStore,  AcceptFriendRequestUseCase productRepository, DeclineFriendRequestUseCase priceRepository, SendFriendRequestUseCase stockRepository, SendUnFriendRequestUseCase promotionRepository, SaveTutorialCompletionDateUseCase npcRepository) {
            this.handleHolder = handleHolder;
            this.authRepository = authRepository;
            this.profileRepository = profileRepository;
            this.messageRepository = messageRepository;
            this.sessionStore = sessionStore;
            this.productRepository = productRepository;
            this.priceRepository = priceRepository;
            this.stockRepository = stockRepository;
            this.promotionRepository = promotionRepository;
            this.npcRepository = npcRepository;
        }

        /**
         * The cast to T is unchecked. If the caller asked for a class that ValneZaViewModel cannot
         * be assigned to, the mismatch appears as a ClassCastException where the caller uses the
         * result, not inside this method.
         */
        @Override()
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted, so every request yields an ValneZaViewModel. Each
            // call makes a new instance, and the ViewModel store handles reuse.
            return (T) new ValneZaViewModel(handleHolder, authRepository, profileRepository, messageRepository, sessionStore, productRepository, priceRepository, stockRepository, promotionRepository, npcRepository);
        }
    }


}
