package com.alnolin.common.legolife.ui.interfaces.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.state.AppStateRepository;

import app.onboarding.todo.TodoListItem;
import app.onboarding.todo.TodoListPreferences;

import app.usecase.GetUserUseCase;

public final class OnboardingViewModelFactories {
    public final TodoListPreferences onboardingRepository;
    public final AppStateRepository tutorialRepository;
    public final GetUserUseCase sessionStore;
    public final AnalyticsTracker eventTracker;

    public OnboardingViewModelFactories(TodoListPreferences onboardingRepository, AppStateRepository tutorialRepository, GetUserUseCase sessionStore, AnalyticsTracker eventTracker) {
        this.onboardingRepository = onboardingRepository;
        this.tutorialRepository = tutorialRepository;
        this.sessionStore = sessionStore;
        this.eventTracker = eventTracker;
    }

    /**
     * Each call returns a new factory; the item varies per call, while the four stored services
     * are shared by every factory made here.
     */
    public OnboardingViewModelFactory onboardingViewModel(TodoListItem onboardingStore) {
        return new OnboardingViewModelFactory(onboardingStore, this.onboardingRepository, this.tutorialRepository, this.sessionStore, this.eventTracker);
    }

    public static final class OnboardingViewModelFactory implements ViewModelProvider.Factory {
        public final TodoListItem onboardingStore;
        public final TodoListPreferences onboardingRepository;
        public final AppStateRepository tutorialRepository;
        public final GetUserUseCase sessionStore;
        public final AnalyticsTracker eventTracker;

        public OnboardingViewModelFactory(TodoListItem onboardingStore, TodoListPreferences onboardingRepository, AppStateRepository tutorialRepository, GetUserUseCase sessionStore, AnalyticsTracker eventTracker) {
            this.onboardingStore = onboardingStore;
            this.onboardingRepository = onboardingRepository;
            this.tutorialRepository = tutorialRepository;
            this.sessionStore = sessionStore;
            this.eventTracker = eventTracker;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read, so the cast holds only when CelebrationViewModel is
            // requested; the item goes first, matching the constructor's order.
            return (T) new CelebrationViewModel(this.onboardingStore, this.onboardingRepository, this.tutorialRepository, this.sessionStore, this.eventTracker);
        }
    }
}
