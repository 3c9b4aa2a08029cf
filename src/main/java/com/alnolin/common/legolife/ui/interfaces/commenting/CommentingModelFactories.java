/*
 * Holds the shared services a commenting screen needs and combines them with per-post values into
 * a ViewModelProvider.Factory for CommentingViewModel. The outer object is built once with nine
 * services. create(postId, text, author) copies those references into a new CommentingModelFactory
 * along with the three per-call values. When the lifecycle library asks that factory for a model,
 * it passes all twelve into the CommentingViewModel constructor.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import comment.CommentDelegate;

import app.comments.AddCommentUseCase;
import app.comments.CommentsRepositoryProvider;

import events.GlobalEventManager;

import app.group.GroupColor;

import app.repository.RewardsRepository;

import app.safety.SafetyAwarenessChecker;

import app.profile.settings.UserPreferences;

import app.tutorials.SaveTutorialCompletionDateUseCase;

import app.usecase.GetUserUseCase;

import java.util.UUID;

public final class CommentingModelFactories {
    /**
     * Each field is set once in the constructor and handed on unchanged to every factory made by
     * create.
     */
    public final AddCommentUseCase commentRepository;
    public final CommentDelegate remoteConfig;
    public final CommentsRepositoryProvider commentConfig;
    public final SafetyAwarenessChecker commentMapper;
    public final GetUserUseCase sessionStore;
    public final UserPreferences tokenProvider;
    public final RewardsRepository userRepository;
    public final GlobalEventManager analytics;
    public final SaveTutorialCompletionDateUseCase imageLoader;

    /**
     * remoteConfig is the last parameter here, though it is declared second among the fields; the
     * nested factory and CommentingViewModel also take it last.
     */
    public CommentingModelFactories(AddCommentUseCase commentRepository, CommentsRepositoryProvider commentConfig, SafetyAwarenessChecker commentMapper, GetUserUseCase sessionStore, UserPreferences tokenProvider, RewardsRepository userRepository, GlobalEventManager analytics, SaveTutorialCompletionDateUseCase imageLoader, CommentDelegate remoteConfig) {
        this.commentRepository = commentRepository;
        this.commentConfig = commentConfig;
        this.commentMapper = commentMapper;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.userRepository = userRepository;
        this.analytics = analytics;
        this.imageLoader = imageLoader;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Example: create(id, "hi", color) gives a factory whose postId is id, text is "hi" and author
     * is color, while the nine service references are the same ones every other factory from this
     * object holds.
     */
    public final CommentingModelFactory create(UUID postId, String text, GroupColor author) {
        return new CommentingModelFactory(postId, text, author, commentRepository, commentConfig, commentMapper, sessionStore, tokenProvider, userRepository, analytics, imageLoader, remoteConfig);
    }

    public static final class CommentingModelFactory implements ViewModelProvider.Factory {
        public final GroupColor author;
        public final AddCommentUseCase commentRepository;
        public final CommentDelegate remoteConfig;
        public final CommentsRepositoryProvider commentConfig;
        public final SafetyAwarenessChecker commentMapper;
        public final GetUserUseCase sessionStore;
        public final UserPreferences tokenProvider;
        public final RewardsRepository userRepository;
        public final GlobalEventManager analytics;
        public final SaveTutorialCompletionDateUseCase imageLoader;
        public final UUID postId;
        public final String text;

        /**
         * The per-post values come first, then the services in the outer constructor's order,
         * ending with remoteConfig.
         */
        public CommentingModelFactory(UUID postId, String text, GroupColor author, AddCommentUseCase commentRepository, CommentsRepositoryProvider commentConfig, SafetyAwarenessChecker commentMapper, GetUserUseCase sessionStore, UserPreferences tokenProvider, RewardsRepository userRepository, GlobalEventManager analytics, SaveTutorialCompletionDateUseCase imageLoader, CommentDelegate remoteConfig) {
            this.postId = postId;
            this.text = text;
            this.author = author;
            this.commentRepository = commentRepository;
            this.commentConfig = commentConfig;
            this.commentMapper = commentMapper;
            this.sessionStore = sessionStore;
            this.tokenProvider = tokenProvider;
            this.userRepository = userRepository;
            this.analytics = analytics;
            this.imageLoader = imageLoader;
            this.remoteConfig = remoteConfig;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not read; each call builds a new CommentingViewModel from the stored
            // values, so callers must request that class for the cast to hold.
            return (T) new CommentingViewModel(this.postId, this.text, this.author, this.commentRepository, this.commentConfig, this.commentMapper, this.sessionStore, this.tokenProvider, this.userRepository, this.analytics, this.imageLoader, this.remoteConfig);
        }
    }
}
