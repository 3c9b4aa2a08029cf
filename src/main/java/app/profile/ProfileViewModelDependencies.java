/*
 * Collects the services the profile view model needs and provides a ViewModelProvider.Factory that
 * builds OwnProfileViewModel. The outer class only holds references set once in its constructor.
 * The nested factory holds the same services plus a boolean flag. Its create method builds the
 * view model from the flag, a new AccountVerificationManager, and the services from avatarService
 * through appStateChecker.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.avatar.AvatarService;
import app.onboarding.todo.TodoListPreferences;
import app.profile.settings.UserPreferences;
import app.repository.RewardsRepository;
import app.safety.SafetyAwarenessChecker;
import app.usecase.AppStateChecker;
import app.usecase.GetUserUseCase;

import app.sdk.config.ConfigSource;

import events.GlobalEventManager;

import profile.ProfileRepository;

/**
 * All fields are final and set only in the constructor, so an instance never changes after it is
 * built.
 */
public final class ProfileViewModelDependencies {
   public final ConfigSource configurationSource;
   public final AvatarService avatarService;
   public final GetUserUseCase getUserUseCase;
   public final TodoListPreferences todoListPreferences;
   public final RewardsRepository rewardsRepository;
   public final ProfileRepository profileRepository;
   public final GlobalEventManager globalEventManager;
   public final UserPreferences userPreferences;
   public final SafetyAwarenessChecker safetyAwarenessChecker;
   public final AppStateChecker appStateChecker;

   /**
    * Each argument is stored as given with no null checks, so a null reaches whoever later reads
    * that field.
    */
   public ProfileViewModelDependencies(ConfigSource configurationSource, AvatarService avatarService,
                                       GetUserUseCase getUserUseCase, TodoListPreferences todoListPreferences,
                                       RewardsRepository rewardsRepository, ProfileRepository profileRepository,
                                       GlobalEventManager globalEventManager, UserPreferences userPreferences,
                                       SafetyAwarenessChecker safetyAwarenessChecker, AppStateChecker appStateChecker) {
      this.configurationSource = configurationSource;
      this.avatarService = avatarService;
      this.getUserUseCase = getUserUseCase;
      this.todoListPreferences = todoListPreferences;
      this.rewardsRepository = rewardsRepository;
      this.profileRepository = profileRepository;
      this.globalEventManager = globalEventManager;
      this.userPreferences = userPreferences;
      this.safetyAwarenessChecker = safetyAwarenessChecker;
      this.appStateChecker = appStateChecker;
   }

   // Creates the profile view model from the injected dependencies
   public static final class ProfileViewModelFactory implements ViewModelProvider.Factory {
      public final ConfigSource configurationSource;
      /**
       * Passed unchanged as the view model's second constructor argument.
       */
      public final boolean flag;
      public final AvatarService avatarService;
      public final GetUserUseCase getUserUseCase;
      public final TodoListPreferences todoListPreferences;
      public final RewardsRepository rewardsRepository;
      public final ProfileRepository profileRepository;
      public final GlobalEventManager globalEventManager;
      public final UserPreferences userPreferences;
      public final SafetyAwarenessChecker safetyAwarenessChecker;
      public final AppStateChecker appStateChecker;

      /**
       * The boolean sits second, between the config source and the avatar service, so positional
       * callers must keep this order.
       */
      public ProfileViewModelFactory(ConfigSource configurationSource, boolean flag,
                                     AvatarService avatarService, GetUserUseCase getUserUseCase,
                                     TodoListPreferences todoListPreferences, RewardsRepository rewardsRepository,
                                     ProfileRepository profileRepository, GlobalEventManager globalEventManager,
                                     UserPreferences userPreferences, SafetyAwarenessChecker safetyAwarenessChecker,
                                     AppStateChecker appStateChecker) {
         this.configurationSource = configurationSource;
         this.flag = flag;
         this.avatarService = avatarService;
         this.getUserUseCase = getUserUseCase;
         this.todoListPreferences = todoListPreferences;
         this.rewardsRepository = rewardsRepository;
         this.profileRepository = profileRepository;
         this.globalEventManager = globalEventManager;
         this.userPreferences = userPreferences;
         this.safetyAwarenessChecker = safetyAwarenessChecker;
         this.appStateChecker = appStateChecker;
      }

      @Override
      public final <T extends ViewModel> T create(Class<T> modelClass) {
         // A fresh AccountVerificationManager is made for each view model rather than shared
         // between them.
         return (T) (new OwnProfileViewModel(new verification.AccountVerificationManager(), flag, avatarService, getUserUseCase, todoListPreferences,
                 rewardsRepository, profileRepository, globalEventManager, userPreferences, safetyAwarenessChecker,
                 appStateChecker));
      }
   }
}
