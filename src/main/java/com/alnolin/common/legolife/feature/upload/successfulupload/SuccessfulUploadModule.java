package com.alnolin.common.legolife.feature.upload.successfulupload;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.avatar.AvatarService;
import app.onboarding.todo.TodoListPreferences;
import app.profile.settings.UserPreferences;
import app.repository.RewardsRepository;
import app.tutorials.SaveTutorialCompletionDateUseCase;
import app.usecase.GetUserUseCase;

import events.GlobalEventManager;

import java.util.List;

/**
 * Holds the seven shared dependencies. The factory adds the uploaded URIs and the clip flag for
 * one result screen.
 */
public final class SuccessfulUploadModule {

    public final GetUserUseCase uploadRepo;
    public final AvatarService shareTarget;
    public final TodoListPreferences sessionStore;
    public final RewardsRepository sharer;
    public final GlobalEventManager exporter;
    public final UserPreferences analytics;
    public final SaveTutorialCompletionDateUseCase tracker;

    public SuccessfulUploadModule(
            GetUserUseCase uploadRepo,
            AvatarService shareTarget,
            TodoListPreferences sessionStore,
            RewardsRepository sharer,
            GlobalEventManager exporter,
            UserPreferences analytics,
            SaveTutorialCompletionDateUseCase tracker) {
        this.uploadRepo = uploadRepo;
        this.shareTarget = shareTarget;
        this.sessionStore = sessionStore;
        this.sharer = sharer;
        this.exporter = exporter;
        this.analytics = analytics;
        this.tracker = tracker;
    }

    public GetUserUseCase getGetUserFlow() {
        return uploadRepo;
    }

    public AvatarService getAvatarService() {
        return shareTarget;
    }

    public TodoListPreferences getTodoListManager() {
        return sessionStore;
    }

    public RewardsRepository getRewardsRepository() {
        return sharer;
    }

    public GlobalEventManager getGlobalEventManager() {
        return exporter;
    }

    public UserPreferences getUserPreferenceManager() {
        return analytics;
    }

    public SaveTutorialCompletionDateUseCase getSaveTutorialCompletionDateUseCase() {
        return tracker;
    }

    public static final class SuccessfulUploadViewModelFactory implements ViewModelProvider.Factory {

        public final List<? extends Uri> uploadedImageUri;
        public final boolean isClipBasedUpload;
        public final GetUserUseCase uploadRepo;
        public final AvatarService shareTarget;
        public final TodoListPreferences sessionStore;
        public final RewardsRepository sharer;
        public final GlobalEventManager exporter;
        public final UserPreferences analytics;
        public final SaveTutorialCompletionDateUseCase tracker;

        /**
         * The first two parameters describe the finished upload. The rest mirror the module's
         * fields in the same order, each of a distinct type, so a swap there fails to compile.
         */
        public SuccessfulUploadViewModelFactory(
                List<? extends Uri> uploadedImageUri,
                boolean isClipBasedUpload,
                GetUserUseCase uploadRepo,
                AvatarService shareTarget,
                TodoListPreferences sessionStore,
                RewardsRepository sharer,
                GlobalEventManager exporter,
                UserPreferences analytics,
                SaveTutorialCompletionDateUseCase tracker) {
            this.uploadedImageUri = uploadedImageUri;
            this.isClipBasedUpload = isClipBasedUpload;
            this.uploadRepo = uploadRepo;
            this.shareTarget = shareTarget;
            this.sessionStore = sessionStore;
            this.sharer = sharer;
            this.exporter = exporter;
            this.analytics = analytics;
            this.tracker = tracker;
        }

        /**
         * The modelClass is not consulted. Each call builds a new view model from the same
         * captured list and flag.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SuccessfulUploadViewModel(
                    uploadedImageUri,
                    isClipBasedUpload,
                    uploadRepo,
                    shareTarget,
                    sessionStore,
                    sharer,
                    exporter,
                    tracker,
                    analytics);
        }
    }
}
