/*
 * Wires activities to their dependencies within one activity scope: shared objects come from an
 * AppComponent's providers, and activity-level factories and view models are built on demand. The
 * constructor creates twenty SwitchingProvider instances with ids 0 to 19, and a provider's get()
 * switches on its id to build one object, often calling this class's static helpers for use cases.
 * Each inject method assigns provider results to an activity's fields and hands it either a raw
 * SwitchingProvider or a ViewModelFactory over a DoubleCheck-wrapped one. Fragment, view and
 * view-model builders receive the same appComponent and activityModule.
 */
package app.databinding;

import com.alnolin.common.legolife.feature.calltoaction.CallToActionFactories;
import com.alnolin.common.legolife.feature.calltoaction.CtaIntermediateActivity;
import com.alnolin.common.legolife.feature.campaign.peppypals.PeppyPalsRewardActivity;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayFactories;
import com.alnolin.common.legolife.feature.challengepicker.DecorateImagePickerActivity;
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity;
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity;
import com.alnolin.common.legolife.feature.reel.ReelActivity;
import com.alnolin.common.legolife.feature.scan.CodeScanActivity;
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity;
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule;
import com.alnolin.common.legolife.feature.upload.UploadIntentProxyActivity;
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity;
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeModule;
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity;
import com.alnolin.common.legolife.feature.upload.order.stickers.StickersModule;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationModule;
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity;
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadModule;
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity;
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveModule;
import com.alnolin.common.legolife.infrastructure.configuration.FeedConfigurationActivity;
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementsViewModelFactories;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductActivity;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentViewModelFactories;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingModelFactories;
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingViewModelFactories;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListViewModel;
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailViewModelFactories;
import com.alnolin.common.legolife.ui.interfaces.profile.badges.detail.BadgeDetailActivity;
import com.alnolin.common.legolife.ui.interfaces.profile.badges.detail.BadgeDetailViewModelFactories;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity;
import com.alnolin.unity.feature.UploadAvatarRemoteSource;
import com.alnolin.unity.feature.UploadAvatarUseCase;
import com.alnolin.unity.feature.UploadFromUnityActivity;
import com.alnolin.unity.feature.UploadFromUnityActivity_MembersInjector;
import com.alnolin.unity.feature.UploadFromUnityViewModelFactoryBuilder;

import album.upload.UploadAlbumUseCase;
import album.upload.SaveAlbumLocallyUseCase;
import avatar.AvatarApi;
import app.api.ApiFactory;
import app.api.FeedbackApi;
import app.api.GameEventsApi;
import app.network.RemoteApi;
import app.di.AppModule;
import app.auth2.BaseAuthActivityViewModel;
import app.auth2.BaseAuthActivity;
import app.auth2.MainActivity;
import app.browser.BrowserLauncher;
import comment.CommentDelegate;
import app.comments.AddCommentUseCase;
import app.comments.CommentsAdapter;
import app.comments.CommentsRepositoryHolder;
import app.comments.CommentsRepositoryProvider;
import app.comments.DeleteCommentUseCase;
import app.comments.GetCommentsStreamUseCase;
import app.sdk.config.ConfigSource;
import app.imageloading.ImageLoader;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.local.AlbumLocalSource;
import javax.inject.Provider;
import app.renlenia.OpenRenleNiaDoorUseCase;
import app.remote.VpcIncentiveDataRemoteSource;
import app.remote.FeedbackRemoteSource;
import app.remote.GameEventsDependencies;
import app.reporting.ReportCountState;
import app.reporting.ReportStoreHolder;
import productregistration.BarcodeScanConfig;
import productregistration.ScanFragmentViewModel;
import app.activities.SignedCodeOfConductViewModel;
import app.sound.SoundEffectPlayer;
import app.onboarding.todo.TodoListPreferences;
import app.onboarding.todo.TutorialPreferences;
import analytics.AnalyticsTracker;
import app.tutorials.GetTutorialProgressStateUseCase;
import app.tutorials.SaveTutorialCompletionDateUseCase;
import app.usecase.AppStateChecker;
import app.usecase.DeleteUnusedTemporaryFilesUseCase;
import app.usecase.GetUserUseCase;
import app.usecase.HandleErrorUseCase;
import app.usecase.NavigateToContentUseCase;
import app.usecase.GetVpcIncentiveDataUseCase;
import app.usecase.SendFeedbackUseCase;
import app.usecase.SendGameEventUseCase;
import livedata.ViewModelFactory;

/**
 * Holds no state beyond its parents and the providers below. Every inject method overwrites the
 * fields it sets, so injecting an activity twice replaces them with values fetched again from the
 * providers.
 */
public final class ActivityComponent extends ActivityComponent2 {
    /**
     * Parent component; repositories, trackers and the API factory are read through its providers
     * at the moment an inject method or a provider runs, never cached in this class.
     */
    public final AppComponent appComponent;
    /**
     * Set by the field initializer, which runs before the constructor body, so it is already
     * non-null when fragmentComponentBuilder or viewComponentBuilder hand it on.
     */
    public final ActivityComponent self = this;
    /**
     * This class never reads this object itself; it only forwards it to the fragment, view and
     * view-model component builders.
     */
    public final ProviderComponent activityModule;
    /**
     * Each SwitchingProvider field is bound to one id in the constructor, and its get() builds a
     * new object on every call; where a caller wraps the field in DoubleCheck.provider, later
     * get() calls on the wrapper return the first object instead.
     */
    public SwitchingProvider baseViewModelFactoryProvider;
    public SwitchingProvider uploadFactoryProvider;
    public SwitchingProvider uploadProvider;
    public SwitchingProvider finalizeUploadProvider;
    public SwitchingProvider stickerPickerProvider;
    public SwitchingProvider successfulUploadProvider;
    public SwitchingProvider incentiveProvider;
    public SwitchingProvider achievementProvider;
    public SwitchingProvider reportProvider;
    public SwitchingProvider renleNiaOverlayProvider;
    public SwitchingProvider callToActionProvider;
    public SwitchingProvider signedCodeOfConductProvider;
    public SwitchingProvider codeOfConductProvider;
    public SwitchingProvider celebrationProvider;
    public SwitchingProvider tutorialListProvider;
    public SwitchingProvider tutorialDetailProvider;
    public SwitchingProvider commentingProvider;
    public SwitchingProvider commentSheetProvider;
    public SwitchingProvider badgeDetailProvider;

    /**
     * Id 19, given raw to UploadFromUnityActivity, so each get() builds a new
     * UploadFromUnityViewModelFactoryBuilder and looks the avatar API up again.
     */
    public SwitchingProvider uploadFromUnityFactoryProvider;

    /**
     * Assigns the parents first, then creates one provider per id. The providers only store this
     * reference, and nothing is built until get() runs, by which time every field here is set.
     */
    public ActivityComponent(AppComponent appComponent_, ProviderComponent activityModule_) {
        appComponent = appComponent_;
        activityModule = activityModule_;

        // These numbers must stay in step with the case labels in SwitchingProvider.get(). Because
        // get() casts its result to T unchecked, a mismatched id hands back the wrong type and
        // fails only where the caller uses it, while an id with no case throws AssertionError.
        // Field declaration order does not matter; only these numbers do.
        callToActionProvider = new SwitchingProvider<>(appComponent_, this, 0);
        renleNiaOverlayProvider = new SwitchingProvider<>(appComponent_, this, 1);
        baseViewModelFactoryProvider = new SwitchingProvider<>(appComponent_, this, 2);
        uploadFactoryProvider = new SwitchingProvider<>(appComponent_, this, 3);
        uploadProvider = new SwitchingProvider<>(appComponent_, this, 4);
        finalizeUploadProvider = new SwitchingProvider<>(appComponent_, this, 5);
        stickerPickerProvider = new SwitchingProvider<>(appComponent_, this, 6);
        successfulUploadProvider = new SwitchingProvider<>(appComponent_, this, 7);
        incentiveProvider = new SwitchingProvider<>(appComponent_, this, 8);
        achievementProvider = new SwitchingProvider<>(appComponent_, this, 9);
        codeOfConductProvider = new SwitchingProvider<>(appComponent_, this, 10);
        signedCodeOfConductProvider = new SwitchingProvider<>(appComponent_, this, 11);
        commentingProvider = new SwitchingProvider<>(appComponent_, this, 12);
        commentSheetProvider = new SwitchingProvider<>(appComponent_, this, 13);
        celebrationProvider = new SwitchingProvider<>(appComponent_, this, 14);
        tutorialListProvider = new SwitchingProvider<>(appComponent_, this, 15);
        tutorialDetailProvider = new SwitchingProvider<>(appComponent_, this, 16);
        badgeDetailProvider = new SwitchingProvider<>(appComponent_, this, 17);
        reportProvider = new SwitchingProvider<>(appComponent_, this, 18);
        uploadFromUnityFactoryProvider = new SwitchingProvider<>(appComponent_, this, 19);

    }

    /**
     * Builds a new CommentDelegate per call from a delete use case, a repository holder and a
     * comment-stream use case, each over commentsRepositoryProvider, plus the tracker; the stream
     * use case also takes the user, keyboard, report and npcs repositories. Id 12 calls this once
     * for every CommentingModelFactories it builds.
     */
    public static CommentDelegate createCommentDependencies(ActivityComponent activityComponent) {
        AppComponent component = activityComponent.appComponent;
        return new CommentDelegate(new DeleteCommentUseCase(component.commentsRepositoryProvider.get()), new CommentsRepositoryHolder(component.commentsRepositoryProvider.get()), new GetCommentsStreamUseCase(component.commentsRepositoryProvider.get(), component.userRepositoryProvider.get(), component.keyboardRepositoryProvider.get(), component.reportRepositoryProvider.get(), component.npcsRepositoryProvider.get()), component.legoTrackingProvider.get());
    }

    /**
     * Builds a new HandleErrorUseCase on each call; the fragment component's feed cases use it.
     */
    public static HandleErrorUseCase handleErrorUseCase(ActivityComponent activityComponent) {
        return new HandleErrorUseCase();
    }

    /**
     * Builds a new NavigateToContentUseCase on each call; the fragment component's feed case uses it.
     */
    public static NavigateToContentUseCase navigateToContentUseCase(ActivityComponent activityComponent) {
        return new NavigateToContentUseCase();
    }

    /**
     * New AppStateChecker over the app-state repository on each call; ids 17 and 18 use it.
     */
    public static AppStateChecker createAppStateChecker(ActivityComponent activityComponent) {
        return new AppStateChecker(activityComponent.appComponent.appStateRepositoryProvider.get());
    }

    /**
     * New GetUserUseCase per call over the user repository; ids 4, 7, 8, 10, 11, 12, 14, 15 and 18
     * each receive their own instance.
     */
    public static GetUserUseCase createUserHelper(ActivityComponent activityComponent) {
        return new GetUserUseCase(activityComponent.appComponent.userRepositoryProvider.get());
    }

    /**
     * New instance per call over appStateRepositoryProvider, the same provider AppStateChecker
     * reads; used by ids 7 and 12.
     */
    public static SaveTutorialCompletionDateUseCase createSaveTutorialCompletionDateUseCase(ActivityComponent activityComponent) {
        return new SaveTutorialCompletionDateUseCase(activityComponent.appComponent.appStateRepositoryProvider.get());
    }

    /**
     * Builds the game-events use case that id 10 needs. The API is fetched by service key and cast
     * before the null check; casting null succeeds in Java, so checkNotNullFromProvides is the
     * step that turns a missing API into a NullPointerException, while an object of the wrong type
     * fails earlier with ClassCastException.
     */
    public static SendGameEventUseCase createGameEventsHelper(ActivityComponent activityComponent) {
        AppComponent component = activityComponent.appComponent;
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        GameEventsApi gameEventsApi = (GameEventsApi) component.apiFactory().getApi(ApiFactory.Service.GAMEEVENTS);
        dagger.internal.Preconditions.checkNotNullFromProvides(gameEventsApi);
        return new SendGameEventUseCase(new GameEventsDependencies(appConfiguration, gameEventsApi));
    }

    /**
     * The wrapped provider returns the first SignedCodeOfConductViewModel on every later get().
     * Each injection creates a fresh DoubleCheck, so that cache lasts only as long as this
     * factory.
     */
    @Override
    public final void injectActivity(SignedCodeOfConductActivity activity) {
        activity.viewModelFactory = new ViewModelFactory<>(dagger.internal.DoubleCheck.provider(signedCodeOfConductProvider));
        activity.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * Here id 17 is handed over unwrapped: each get() builds a new BadgeDetailViewModelFactories
     * with a new AppStateChecker. For example, two get() calls give two distinct factories.
     */
    @Override
    public final void injectBadgeDetailActivity(BadgeDetailActivity activity) {
        activity.imageLoader = appComponent.imageLoaderProvider.get();
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.viewModelProvider = badgeDetailProvider;
    }

    /**
     * Sets the eight fields that ReelActivity also receives and that ContentFeedActivity receives
     * plus soundService; CodeScanActivity reuses this method directly. baseViewModelFactory comes
     * from createBaseViewModelFactory, so each injection gets its own cached
     * BaseAuthActivityViewModel.
     */
    @Override
    public final void injectMainActivity(MainActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.permissionManager = appComponent.permissionManagerProvider.get();
        activity.globalEventManager = appComponent.globalEventManagerProvider.get();
        activity.surveyService = appComponent.syveBexTrackerProvider.get();
    }

    @Override
    public final void injectFullScreenMedia(FullScreenMediaActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * The report view model is cached per factory through DoubleCheck over id 18; no other field
     * is set.
     */
    @Override
    public final void injectActivity(ReportActivity activity) {
        activity.viewModelFactory = new ViewModelFactory<>(dagger.internal.DoubleCheck.provider(reportProvider));
    }

    /**
     * CelebrationActivity is passed to injectLegoTrackedActivity, so it is a BaseAuthActivity
     * subtype. That call fills the five base fields after the two activity-specific ones; the two
     * sets do not overlap, so their order has no effect.
     */
    @Override
    public final void injectCelebrationActivity(CelebrationActivity activity) {
        activity.viewModelProvider = celebrationProvider;
        activity.soundService = appComponent.soundEffectPlayerProvider.get();
        injectLegoTrackedActivity(activity);
        AnalyticsTracker tracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * The eight fields of injectMainActivity plus soundService, written inline, so a change to the
     * shared fields must be repeated here.
     */
    @Override
    public final void injectContentFeedActivity(ContentFeedActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.permissionManager = appComponent.permissionManagerProvider.get();
        activity.globalEventManager = appComponent.globalEventManagerProvider.get();
        activity.surveyService = appComponent.syveBexTrackerProvider.get();
        activity.soundService = appComponent.soundEffectPlayerProvider.get();
    }

    /**
     * Returns a new builder on each call, carrying this component's parents and this instance, so
     * fragments in this activity are wired against this component.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(appComponent, activityModule, self);
    }

    /**
     * Wraps provider id 2. It builds a BaseAuthActivityViewModel with an authenticator from
     * AppComponent.createAuthenticator.
     */
    public final ViewModelFactory<BaseAuthActivityViewModel> createBaseViewModelFactory() {
        // Each call wraps id 2 in a fresh DoubleCheck, so two activities, or two injections of one
        // activity, never share a BaseAuthActivityViewModel through this factory.
        return new ViewModelFactory<>(dagger.internal.DoubleCheck.provider(baseViewModelFactoryProvider));
    }

    /**
     * The Application comes from AppModule.provideApplication, the key set is empty so no
     * view-model class names are listed, and a new ViewModelCBuilder over the same parents is
     * created on every call.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        java.util.Set<String> emptyKeys = com.google.common.collect.ImmutableSet.of();
        ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(appComponent, activityModule);
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(AppModule.provideApplication(appComponent.appContextModule), emptyKeys, viewModelComponentBuilder);
    }

    @Override
    public final void injectCodeOfConductActivity(CodeOfConductActivity activity) {
        activity.viewModelFactory = new ViewModelFactory<>(dagger.internal.DoubleCheck.provider(codeOfConductProvider));
        activity.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * Id 6 is handed over unwrapped, so each get() builds a new StickersModule around the stickers
     * repository.
     */
    @Override
    public final void injectStickerPickerActivity(StickerPickerActivity activity) {
        activity.imageLoader = appComponent.imageLoaderProvider.get();
        activity.viewModelFactoryProvider = stickerPickerProvider;
    }

    /**
     * TextDecorationModule takes no constructor arguments, so this activity receives nothing from
     * either component.
     */
    @Override
    public final void inject(TextDecorationActivity activity) {
        activity.viewModelFactoryProvider = new TextDecorationModule();
    }

    /**
     * Not routed through injectLegoTrackedActivity; the five base fields are repeated inline, plus
     * soundService, so a change to those fields must be mirrored here.
     */
    @Override
    public final void injectStartScreenActivity(StartScreenActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.soundService = appComponent.soundEffectPlayerProvider.get();
    }

    @Override
    public final void inject(PeppyPalsRewardActivity activity) {
        activity.imageLoader = appComponent.imageLoaderProvider.get();
    }

    /**
     * Shares id 16 with injectTutorialDetailActivity; both receive the raw provider, so each get()
     * yields a new TutorialDetailViewModelFactories, which takes no arguments.
     */
    @Override
    public final void injectOldTutorialDetailActivity(OldTutorialDetailActivity activity) {
        activity.viewModelFactoryProvider = tutorialDetailProvider;
        activity.globalEventManager = appComponent.globalEventManagerProvider.get();
    }

    @Override
    public final void inject(FeedConfigurationActivity activity) {
        activity.feedConfigPreferenceManager = appComponent.feedConfigPreferencesProvider.get();
    }

    @Override
    public final void inject(ForceUpdateActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * The five base fields are assigned directly; the image loader, permission manager and raw id
     * 19 go through UploadFromUnityActivity_MembersInjector's static setters.
     */
    @Override
    public final void injectUploadFromUnityActivity(UploadFromUnityActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        UploadFromUnityActivity_MembersInjector.injectImageLoader(activity, appComponent.imageLoaderProvider.get());
        UploadFromUnityActivity_MembersInjector.injectPermissionManager(activity, appComponent.permissionManagerProvider.get());
        UploadFromUnityActivity_MembersInjector.injectViewModelFactoryProvider(activity, uploadFromUnityFactoryProvider);
    }

    /**
     * Five base fields plus the app update manager; the only SwitchingProvider involved is id 2,
     * reached through createBaseViewModelFactory.
     */
    @Override
    public final void injectLauncherActivity(LauncherActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.appUpdateManager = appComponent.appUpdateManagerProvider.get();
    }

    @Override
    public final void injectUploadIntentProxyActivity(UploadIntentProxyActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.permissionManager = appComponent.permissionManagerProvider.get();
    }

    /**
     * Id 0 is passed raw; CallToActionFactories takes no arguments, so each get() just makes a new
     * instance.
     */
    @Override
    public final void inject(CtaIntermediateActivity activity) {
        activity.viewModelFactoryProvider = callToActionProvider;
        activity.imageLoader = appComponent.imageLoaderProvider.get();
    }

    @Override
    public final void injectDecorateImagePickerActivity(DecorateImagePickerActivity activity) {
        activity.imageLoader = appComponent.imageLoaderProvider.get();
    }

    /**
     * CodeScanActivity is passed to injectMainActivity, so it is a MainActivity subtype. Its
     * viewModelFactory wraps id 3, which builds a ScanFragmentViewModel; injectMainActivity sets
     * baseViewModelFactory rather than viewModelFactory, so the two steps do not overwrite each
     * other.
     */
    @Override
    public final void injectCodeScanActivity(CodeScanActivity activity) {
        activity.viewModelFactory = new ViewModelFactory<>(dagger.internal.DoubleCheck.provider(uploadFactoryProvider));
        injectMainActivity(activity);
    }

    /**
     * Id 5 unwrapped; each get() builds a FinalizeModule from the tracker, the uploads interactor
     * and the global event manager.
     */
    @Override
    public final void injectFinalizeUploadActivity(FinalizeUploadActivity activity) {
        activity.imageLoader = appComponent.imageLoaderProvider.get();
        activity.viewModelFactoryProvider = finalizeUploadProvider;
    }

    @Override
    public final void injectTutorialDetailActivity(TutorialDetailActivity activity) {
        activity.viewModelFactoryProvider = tutorialDetailProvider;
        activity.globalEventManager = appComponent.globalEventManagerProvider.get();
    }

    /**
     * Shared setter for the five base fields. Only injectCelebrationActivity and
     * injectTutorialListActivity call it; the other injectors that set these fields repeat the
     * five lines inline. baseViewModelFactory is rebuilt on each call.
     */
    @Override
    public final void injectLegoTrackedActivity(BaseAuthActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Adds the image loader, the to-do list preferences and raw id 7 to the base fields; each
     * get() on id 7 builds a SuccessfulUploadModule with a new GetUserUseCase and a new
     * SaveTutorialCompletionDateUseCase.
     */
    @Override
    public final void injectSuccessfulUploadActivity(SuccessfulUploadActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.imageLoader = appComponent.imageLoaderProvider.get();
        activity.todoListManager = appComponent.todoListPreferencesProvider.get();
        activity.viewModelProvider = successfulUploadProvider;
    }

    /**
     * Two raw providers: id 12, which builds a new CommentDelegate on each get(), and id 13 for
     * mentioningViewModelFactoryProvider. appConfiguration and appConfig are each read with a
     * separate get() on appConfigurationProvider, and a new CommentsAdapter is built per
     * injection.
     */
    @Override
    public final void injectCommentingActivity(CommentingActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.appConfig = appComponent.appConfigurationProvider.get();
        activity.viewModelFactoryProvider = commentingProvider;
        activity.mentioningViewModelFactoryProvider = commentSheetProvider;
        activity.commentsAdapter = new CommentsAdapter(appComponent.imageLoaderProvider.get(), appComponent.appConfigurationProvider.get());
        activity.permissionManager = appComponent.permissionManagerProvider.get();
    }

    /**
     * Base fields come first through injectLegoTrackedActivity, then a factory over id 15 wrapped
     * in DoubleCheck, giving one TutorialListViewModel per injection. Id 15 throws
     * NullPointerException when the factory first asks for it if the API factory returns no
     * feedback API.
     */
    @Override
    public final void injectTutorialListActivity(TutorialListActivity activity) {
        injectLegoTrackedActivity(activity);
        activity.viewModelFactory = new ViewModelFactory<>(dagger.internal.DoubleCheck.provider(tutorialListProvider));
    }

    /**
     * Id 1 raw; each get() builds RenleNiaOverlayFactories around a new OpenRenleNiaDoorUseCase
     * over the renleNia repository.
     */
    @Override
    public final void injectActivity(RenleNiaOverlayActivity activity) {
        activity.soundService = appComponent.soundEffectPlayerProvider.get();
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.viewModelFactoryProvider = renleNiaOverlayProvider;
        activity.imageLoader = appComponent.imageLoaderProvider.get();
    }

    /**
     * Base fields plus raw id 8 and a new BrowserLauncher per injection; each get() on id 8 looks
     * the VPC incentive API up again and throws NullPointerException if it is missing.
     */
    @Override
    public final void injectIncentiveActivity(IncentiveActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.viewModelFactoryProvider = incentiveProvider;
        activity.legoBrowser = new BrowserLauncher();
    }

    /**
     * Like fragmentComponentBuilder, returns a new builder on each call over the same parents and
     * this instance.
     */
    @Override
    public final dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(appComponent, activityModule, self);
    }

    @Override
    public final void injectReelActivity(ReelActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        activity.permissionManager = appComponent.permissionManagerProvider.get();
        activity.globalEventManager = appComponent.globalEventManagerProvider.get();
        activity.surveyService = appComponent.syveBexTrackerProvider.get();
    }

    /**
     * Base fields plus the image loader and raw id 4; each get() on id 4 builds an
     * UploadViewModelModule with its own GetUserUseCase, a temporary-file cleanup over a new
     * AlbumLocalSource, and an album save use case.
     */
    @Override
    public final void injectUploadFlowActivity(UploadFlowActivity activity) {
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.baseViewModelFactory = createBaseViewModelFactory();
        activity.accountVerificationManager = appComponent.categoryRegistryProvider.get();
        activity.appConfiguration = appComponent.appConfigurationProvider.get();
        SoundEffectPlayer soundEffectPlayer = appComponent.soundEffectPlayerProvider.get();
        activity.imageLoader = appComponent.imageLoaderProvider.get();
        TodoListPreferences todoListManager = appComponent.todoListPreferencesProvider.get();
        activity.viewModelFactoryProvider = uploadProvider;
    }

    /**
     * Id 9 raw; each get() builds AchievementsViewModelFactories over the image loader.
     */
    @Override
    public final void inject(AchievementActivity activity) {
        activity.imageLoader = appComponent.imageLoaderProvider.get();
        activity.soundService = appComponent.soundEffectPlayerProvider.get();
        activity.legoTracking = appComponent.legoTrackingProvider.get();
        activity.viewModelFactoryProvider = achievementProvider;
    }

    /**
     * Builds the dependency that belongs to the given provider id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * For providers made in ActivityComponent's constructor this is the same object as
         * activityComponent.appComponent, since both come from appComponent_, so cases read
         * through either path interchangeably.
         */
        public final AppComponent appComponent;

        /**
         * Never caches: every call runs the matching case again and returns a new top-level
         * object, with dependencies fetched from the providers at that moment.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Example: badgeDetailProvider holds id 17, so its get() lands in case 17 and returns
            // a BadgeDetailViewModelFactories built on a fresh AppStateChecker.
            switch (providerId) {
                case 0: {
                    return (T) new CallToActionFactories();
                }

                case 1: {
                    return (T) new RenleNiaOverlayFactories(new OpenRenleNiaDoorUseCase(activityComponent.appComponent.renleNiaRepositoryProvider.get()));
                }

                // Reached through createBaseViewModelFactory by every injector that sets
                // baseViewModelFactory; notificationStateSource is a static AppComponent helper
                // that is given the parent.
                case 2: {
                    return (T) new BaseAuthActivityViewModel(appComponent.loginStateHandlerProvider.get(), AppComponent.notificationStateSource(appComponent));
                }

                // Reached only through injectCodeScanActivity; the barcode config is rebuilt from
                // the app configuration on each get().
                case 3: {
                    return (T) new ScanFragmentViewModel(AppModule.provideApplication(appComponent.appContextModule), new BarcodeScanConfig(activityComponent.appComponent.appConfigurationProvider.get()));
                }

                case 4: {
                    return (T) new UploadViewModelModule(appComponent.appConfigurationProvider.get(), ActivityComponent.createUserHelper(activityComponent), appComponent.legoTrackingProvider.get(), new DeleteUnusedTemporaryFilesUseCase(new AlbumLocalSource(activityComponent.appComponent.databaseProvider.get()), AppModule.provideApplication(activityComponent.appComponent.appContextModule)), new SaveAlbumLocallyUseCase(activityComponent.appComponent.myUploadsRepositoryProvider.get(), activityComponent.appComponent.userRepositoryProvider.get()), appComponent.safetyAwarenessCheckerProvider.get());
                }

                case 5: {
                    return (T) new FinalizeModule(appComponent.legoTrackingProvider.get(), appComponent.uploadsInteractor(), appComponent.globalEventManagerProvider.get());
                }

                case 6: {
                    return (T) new StickersModule(appComponent.stickersRepositoryProvider.get());
                }

                case 7: {
                    return (T) new SuccessfulUploadModule(ActivityComponent.createUserHelper(activityComponent), appComponent.avatarServiceProvider.get(), appComponent.todoListPreferencesProvider.get(), appComponent.rewardsRepositoryProvider.get(), appComponent.globalEventManagerProvider.get(), appComponent.userPreferencesProvider.get(), ActivityComponent.createSaveTutorialCompletionDateUseCase(activityComponent));
                }

                // appConfigurationProvider is read twice, once for the factory and once for
                // VpcIncentiveDataRemoteSource. The incentive API goes through requireNonNullResult before
                // it is wrapped.
                case 8: {
                    ImageLoader imageLoader = appComponent.imageLoaderProvider.get();
                    ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                    GetUserUseCase getUserUseCase = ActivityComponent.createUserHelper(activityComponent);
                    ConfigSource remoteConfiguration = activityComponent.appComponent.appConfigurationProvider.get();
                    RemoteApi vpcIncentiveApi = (RemoteApi) activityComponent.appComponent.apiFactory().getApi(ApiFactory.Service.VPCINCENTIVE);
                    dagger.internal.Preconditions.checkNotNullFromProvides(vpcIncentiveApi);
                    return (T) new IncentiveModule(imageLoader, appConfiguration, getUserUseCase, new GetVpcIncentiveDataUseCase(new VpcIncentiveDataRemoteSource(vpcIncentiveApi, remoteConfiguration)));
                }

                case 9: {
                    return (T) new AchievementsViewModelFactories(appComponent.imageLoaderProvider.get());
                }

                // Calls createGameEventsHelper, so building this view model also requires the
                // game-events API; a missing one throws NullPointerException from this get().
                case 10: {
                    return (T) new CodeOfConductViewModel(ActivityComponent.createGameEventsHelper(activityComponent), appComponent.rewardsRepositoryProvider.get(), appComponent.appStateRepositoryProvider.get(), ActivityComponent.createUserHelper(activityComponent));
                }

                case 11: {
                    return (T) new SignedCodeOfConductViewModel(ActivityComponent.createUserHelper(activityComponent));
                }

                // Builds a new AddCommentUseCase, repository wrapper, GetUserUseCase,
                // SaveTutorialCompletionDateUseCase and CommentDelegate each time;
                // commentsRepositoryProvider is read five times across them.
                case 12: {
                    return (T) new CommentingModelFactories(new AddCommentUseCase(activityComponent.appComponent.commentsRepositoryProvider.get(), activityComponent.appComponent.userRepositoryProvider.get(), activityComponent.appComponent.keyboardRepositoryProvider.get()), new CommentsRepositoryProvider(activityComponent.appComponent.commentsRepositoryProvider.get()), appComponent.safetyAwarenessCheckerProvider.get(), ActivityComponent.createUserHelper(activityComponent), appComponent.userPreferencesProvider.get(), appComponent.rewardsRepositoryProvider.get(), appComponent.globalEventManagerProvider.get(), ActivityComponent.createSaveTutorialCompletionDateUseCase(activityComponent), ActivityComponent.createCommentDependencies(activityComponent));
                }

                case 13: {
                    return (T) new CommentViewModelFactories();
                }

                case 14: {
                    return (T) new OnboardingViewModelFactories(appComponent.todoListPreferencesProvider.get(), appComponent.appStateRepositoryProvider.get(), ActivityComponent.createUserHelper(activityComponent), appComponent.legoTrackingProvider.get());
                }

                // A null feedback API throws NullPointerException before the view model is
                // constructed; the progress use case wraps the app-state repository.
                case 15: {
                    TutorialPreferences tutorialStore = appComponent.tutorialPreferencesProvider.get();
                    FeedbackApi feedbackApi = (FeedbackApi) activityComponent.appComponent.apiFactory().getApi(ApiFactory.Service.FEEDBACK);
                    dagger.internal.Preconditions.checkNotNullFromProvides(feedbackApi);
                    return (T) new TutorialListViewModel(tutorialStore, new SendFeedbackUseCase(new FeedbackRemoteSource(feedbackApi)), new GetTutorialProgressStateUseCase(activityComponent.appComponent.appStateRepositoryProvider.get()), ActivityComponent.createUserHelper(activityComponent));
                }

                case 16: {
                    return (T) new TutorialDetailViewModelFactories();
                }

                case 17: {
                    return (T) new BadgeDetailViewModelFactories(ActivityComponent.createAppStateChecker(activityComponent));
                }

                // ReportCountState and ReportStoreHolder each wrap a separate get() on
                // reportCountStoreProvider; whether they share one store depends on that provider.
                case 18: {
                    return (T) new ReportViewModel(appComponent.reportRepositoryProvider.get(), appComponent.legoTrackingProvider.get(), new ReportCountState(activityComponent.appComponent.reportCountStoreProvider.get()), new ReportStoreHolder(activityComponent.appComponent.reportCountStoreProvider.get()), ActivityComponent.createUserHelper(activityComponent), ActivityComponent.createAppStateChecker(activityComponent));
                }

                // The uploads interactor and a new UploadAvatarUseCase over the avatar API feed
                // the builder; a missing avatar API throws NullPointerException.
                case 19: {
                    UploadAlbumUseCase globalConfig = appComponent.uploadsInteractor();
                    AvatarApi avatarApi = (AvatarApi) activityComponent.appComponent.apiFactory().getApi(ApiFactory.Service.AVATAR_API);
                    dagger.internal.Preconditions.checkNotNullFromProvides(avatarApi);
                    return (T) new UploadFromUnityViewModelFactoryBuilder(globalConfig, new UploadAvatarUseCase(new UploadAvatarRemoteSource(avatarApi)), appComponent.appConfigurationProvider.get());
                }

                // Reached only for ids outside 0 to 19, which ActivityComponent's constructor
                // never passes; AssertionError(Object) uses the id as its detail message.
                default: {
                    throw new AssertionError(providerId);
                }
            }
        }

        /**
         * The owning component; cases pass it to its static helpers and reach AppComponent through
         * it.
         */
        public final ActivityComponent activityComponent;

        /**
         * Fixed at construction; selects the case that get() runs.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent appComponent,
                                 ActivityComponent activityComponent, int providerId) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.providerId = providerId;
        }
    }
}
