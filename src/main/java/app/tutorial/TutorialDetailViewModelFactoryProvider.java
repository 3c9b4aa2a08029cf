package app.tutorial;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.onboarding.todo.TodoListItem;
import app.onboarding.todo.TutorialPreferences;
import app.tutorials.SaveTutorialReadDateUseCase;
import app.usecase.GetUserUseCase;
import app.usecase.SendFeedbackUseCase;

/**
 * Holds the four dependencies of TutorialDetailViewModel. The factory takes the same four, in the
 * same order, after the tutorial's to-do item.
 */
public final class TutorialDetailViewModelFactoryProvider {
    public final TutorialPreferences repository;
    public final GetUserUseCase preferences;
    public final SaveTutorialReadDateUseCase tracker;
    public final SendFeedbackUseCase dispatcher;

    public TutorialDetailViewModelFactoryProvider(TutorialPreferences repository, GetUserUseCase preferences, SaveTutorialReadDateUseCase tracker, SendFeedbackUseCase dispatcher) {
        this.repository = repository;
        this.preferences = preferences;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
    }

    /**
     * todoListItem varies per screen; the other arguments mirror the provider's fields.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final TodoListItem todoListItem;
        public final TutorialPreferences repository;
        public final GetUserUseCase preferences;
        public final SaveTutorialReadDateUseCase tracker;
        public final SendFeedbackUseCase dispatcher;

        public Factory(TodoListItem todoListItem, TutorialPreferences repository, GetUserUseCase preferences, SaveTutorialReadDateUseCase tracker, SendFeedbackUseCase dispatcher) {
            this.todoListItem = todoListItem;
            this.repository = repository;
            this.preferences = preferences;
            this.tracker = tracker;
            this.dispatcher = dispatcher;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: any request gets a TutorialDetailViewModel.
            return (T) new TutorialDetailViewModel(todoListItem, repository, preferences, tracker, dispatcher);
        }
    }
}
