/*
 * Carries three friends-flow dependencies; the nested ViewModelFactory combines them with a
 * mention limit, an empty-state model and a hint to build a MentioningViewModel. create does not
 * consult the requested class and returns a new MentioningViewModel on every call, cast to T.
 */
package mention;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.friends2.FriendsFlowDependencies;
import app.friends2.GetFriendsUseCase;
import app.friends2.LoadMoreFriendsUseCase;

/**
 * Holds the dependencies that a ViewModelFactory needs besides the screen's own values.
 */
public final class ViewModelFactoryProvider {
    public final FriendsFlowDependencies friendsFlowDependencies;
    public final GetFriendsUseCase getFriendsUseCase;
    public final LoadMoreFriendsUseCase loadMoreFriendsUseCase;

    /**
     * Stores the references as given; no null checks are made here.
     */
    public ViewModelFactoryProvider(FriendsFlowDependencies friendsFlowDependencies, GetFriendsUseCase getFriendsUseCase, LoadMoreFriendsUseCase loadMoreFriendsUseCase) {
        this.friendsFlowDependencies = friendsFlowDependencies;
        this.getFriendsUseCase = getFriendsUseCase;
        this.loadMoreFriendsUseCase = loadMoreFriendsUseCase;
    }

    /**
     * Factory for MentioningViewModel. maxMentions is passed through unchanged.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final int maxMentions;
        public final EmptyStateUiModel emptyStateUiModel;
        public final MentioningHintUiModel hint;
        public final FriendsFlowDependencies friendsFlowDependencies;
        public final GetFriendsUseCase getFriendsUseCase;
        public final LoadMoreFriendsUseCase loadMoreFriendsUseCase;

        public ViewModelFactory(int maxMentions, EmptyStateUiModel emptyStateUiModel, MentioningHintUiModel hint, FriendsFlowDependencies friendsFlowDependencies, GetFriendsUseCase getFriendsUseCase, LoadMoreFriendsUseCase loadMoreFriendsUseCase) {
            this.maxMentions = maxMentions;
            this.emptyStateUiModel = emptyStateUiModel;
            this.hint = hint;
            this.friendsFlowDependencies = friendsFlowDependencies;
            this.getFriendsUseCase = getFriendsUseCase;
            this.loadMoreFriendsUseCase = loadMoreFriendsUseCase;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read, so callers must request MentioningViewModel or a supertype;
            // the unchecked cast leaves any mismatch to surface where the result is used. Note
            // that hint is passed before emptyStateUiModel, the reverse of this factory's
            // constructor order.
            return (T) new MentioningViewModel(this.maxMentions, this.hint, this.emptyStateUiModel, this.friendsFlowDependencies, this.getFriendsUseCase, this.loadMoreFriendsUseCase);
        }
    }
}
