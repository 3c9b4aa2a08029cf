/*
 * Holds seven dependencies for the successful-upload step. It also defines a factory that combines
 * them with the uploaded image URIs and a clip flag to build a SuccessfulUploadViewModel. The
 * module exposes each dependency through a getter but has no method that builds the factory.
 * Callers therefore read the getters or fields and pass all nine values to the factory
 * constructor.
 */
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

public final class SuccessfulUploadModule {

    public final GetUserUseCase getUserFlow;
    public final AvatarService avatarService;
    public final TodoListPreferences todoListManager;
    public final RewardsRepository rewardsRepository;
    public final GlobalEventManager globalEventManager;
    public final UserPreferences userPreferenceManager;
    public final SaveTutorialCompletionDateUseCase saveTutorialCompletionDateUseCase;

    /**
     * The parameters arrive in the same order as the fields, and each has its own type, so a swap
     * would not compile.
     */
    public SuccessfulUploadModule(
            GetUserUseCase getUserFlow,
            AvatarService avatarService,
            TodoListPreferences todoListManager,
            RewardsRepository rewardsRepository,
            GlobalEventManager globalEventManager,
            UserPreferences userPreferenceManager,
            SaveTutorialCompletionDateUseCase saveTutorialCompletionDateUseCase) {
        this.getUserFlow = getUserFlow;
        this.avatarService = avatarService;
        this.todoListManager = todoListManager;
        this.rewardsRepository = rewardsRepository;
        this.globalEventManager = globalEventManager;
        this.userPreferenceManager = userPreferenceManager;
        this.saveTutorialCompletionDateUseCase = saveTutorialCompletionDateUseCase;
    }

    /**
     * The getters return the same instances as the public final fields, and both stay fixed after
     * construction.
     */
    public GetUserUseCase getGetUserFlow() {
        return getUserFlow;
    }

    public AvatarService getAvatarService() {
        return avatarService;
    }

    public TodoListPreferences getTodoListManager() {
        return todoListManager;
    }

    public RewardsRepository getRewardsRepository() {
        return rewardsRepository;
    }

    public GlobalEventManager getGlobalEventManager() {
        return globalEventManager;
    }

    public UserPreferences getUserPreferenceManager() {
        return userPreferenceManager;
    }

    public SaveTutorialCompletionDateUseCase getSaveTutorialCompletionDateUseCase() {
        return saveTutorialCompletionDateUseCase;
    }

    /**
     * Nothing in create depends on modelClass, so any request returns a SuccessfulUploadViewModel.
     */
    public static final class SuccessfulUploadViewModelFactory implements ViewModelProvider.Factory {

        /**
         * The image list is stored without copying, so the view model gets the caller's list
         * itself. The clip flag is a primitive, so it cannot be null.
         */
        public final List<? extends Uri> uploadedImageUri;
        public final boolean isClipBasedUpload;
        public final GetUserUseCase getUserFlow;
        public final AvatarService avatarService;
        public final TodoListPreferences todoListManager;
        public final RewardsRepository rewardsRepository;
        public final GlobalEventManager globalEventManager;
        public final UserPreferences userPreferenceManager;
        public final SaveTutorialCompletionDateUseCase saveTutorialCompletionDateUseCase;

        /**
         * uploadedImageUri and isClipBasedUpload vary per upload, while the other seven match the
         * module's dependencies.
         */
        public SuccessfulUploadViewModelFactory(
                List<? extends Uri> uploadedImageUri,
                boolean isClipBasedUpload,
                GetUserUseCase getUserFlow,
                AvatarService avatarService,
                TodoListPreferences todoListManager,
                RewardsRepository rewardsRepository,
                GlobalEventManager globalEventManager,
                UserPreferences userPreferenceManager,
                SaveTutorialCompletionDateUseCase saveTutorialCompletionDateUseCase) {
            this.uploadedImageUri = uploadedImageUri;
            this.isClipBasedUpload = isClipBasedUpload;
            this.getUserFlow = getUserFlow;
            this.avatarService = avatarService;
            this.todoListManager = todoListManager;
            this.rewardsRepository = rewardsRepository;
            this.globalEventManager = globalEventManager;
            this.userPreferenceManager = userPreferenceManager;
            this.saveTutorialCompletionDateUseCase = saveTutorialCompletionDateUseCase;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // The last two arguments go in the reverse of this factory's parameter order,
            // saveTutorialCompletionDateUseCase before userPreferenceManager. Their types differ,
            // so a wrong order against SuccessfulUploadViewModel's constructor would not compile.
            return (T) new SuccessfulUploadViewModel(
                    uploadedImageUri,
                    isClipBasedUpload,
                    getUserFlow,
                    avatarService,
                    todoListManager,
                    rewardsRepository,
                    globalEventManager,
                    saveTutorialCompletionDateUseCase,
                    userPreferenceManager);
        }
    }
}
