package mention;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.friends2.FriendsFlowDependencies;
import app.friends2.GetFriendsUseCase;
import app.friends2.LoadMoreFriendsUseCase;

/**
 * The fields repository, preferences and settings hold a FriendsFlowDependencies, a
 * GetFriendsUseCase and a LoadMoreFriendsUseCase, in that order. Go by type, not by field name.
 */
public final class ViewModelFactoryProvider {
    public final FriendsFlowDependencies repository;
    public final GetFriendsUseCase preferences;
    public final LoadMoreFriendsUseCase settings;

    public ViewModelFactoryProvider(FriendsFlowDependencies friendsFlowDependencies, GetFriendsUseCase getFriendsUseCase, LoadMoreFriendsUseCase loadMoreFriendsUseCase) {
        this.repository = friendsFlowDependencies;
        this.preferences = getFriendsUseCase;
        this.settings = loadMoreFriendsUseCase;
    }

    /**
     * Factory for MentioningViewModel. The dependencies field holds the EmptyStateUiModel, and
     * viewModelState is passed through unchanged.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final int viewModelState;
        public final EmptyStateUiModel dependencies;
        public final MentioningHintUiModel hint;
        public final FriendsFlowDependencies repository;
        public final GetFriendsUseCase preferences;
        public final LoadMoreFriendsUseCase settings;

        public ViewModelFactory(int viewModelState, EmptyStateUiModel emptyStateUiModel, MentioningHintUiModel hint, FriendsFlowDependencies friendsFlowDependencies, GetFriendsUseCase getFriendsUseCase, LoadMoreFriendsUseCase loadMoreFriendsUseCase) {
            this.viewModelState = viewModelState;
            this.dependencies = emptyStateUiModel;
            this.hint = hint;
            this.repository = friendsFlowDependencies;
            this.preferences = getFriendsUseCase;
            this.settings = loadMoreFriendsUseCase;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a MentioningViewModel is always built. If another class
            // was requested, the unchecked cast fails with ClassCastException at the caller.
            return (T) new MentioningViewModel(this.viewModelState, this.hint, this.dependencies, this.repository, this.preferences, this.settings);
        }
    }
}
