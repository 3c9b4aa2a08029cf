/*
 * Builds and hands out the app's shared services by hand. The constructor gives each Provider
 * field an integer id, and ServiceFactory.get switches on that id to construct the matching
 * service, taking its dependencies from the other Provider fields, the static remote-source
 * helpers and apiFactory(). Every network API comes from apiFactory(), which combines the HTTP
 * client (case 1), the remote configuration (case 2) and Gson (case 3), so most repositories sit
 * on top of those three. The overriding methods expose parts of the graph to ComponentBase
 * callers, and initialize() installs the worker factory on the application.
 */
package app.databinding;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import androidx.work.WorkerParameters;

import app.achievement.AchievementPreferences;
import app.api.ApiFactory;
import app.api.ContentApi;
import app.api.ContentFeedApi;
import app.api.GalleryApi;
import app.api.MentioningApi;
import app.api.NpcApi;
import app.api.ProductRegistrationApi;
import app.api.RenleNiaApi;
import app.api.RewardsApi;
import app.api.SearchApi;
import app.api.StickersApi;
import app.auth.LegoIdConfiguration;
import app.auth.LegoIdLogger;
import app.auth.LegoIdManager;
import app.auth.RedirectUri;
import app.avatar.AvatarService;
import app.verification.AccountVerificationManager;
import app.category.CategoryRepository;
import app.category.CategoryStore;
import app.comments.KeyboardRepository;
import app.comments2.CommentsApi;
import app.comments2.CommentsRemoteSource;
import app.comments2.CommentsRepository;
import app.comments2.KeyboardService;
import app.comments2.PremoderatedCommentsRemoteSource;
import app.comments2.PremoderatedCommentsRepository;
import app.common.ConfigUtils;
import app.feed.FeedConfigPreferences;
import app.sdk.config.ConfigSource;
import app.sdk.config.SdkConfigSource;
import app.cart.ItemStore;
import app.di.AppModule;
import app.events.EventDispatcher;
import app.experiments.ExperimentsReporter;
import app.favorites.FavoritesRepository;
import app.favorites.model.FavoritesApi;
import app.friends.api.FriendsApi;
import app.friends.store.FriendRequestAndFriendTotalsStore;
import app.friends.store.FriendTotalsStore;
import app.friends.store.LoadingFlagHolder;
import app.friends.store.RequestCaches;
import app.friends.store.ResponseCache;
import events.GlobalEventManager;
import app.groupdetail2.GroupDetailRemoteSource;
import app.groupdetail2.GroupDetailRepository;
import app.groups.GroupApi;
import app.http.LocaleHeaderInterceptor;
import app.http.UserAgentInterceptor;
import app.http.SessionInterceptor;
import app.image2.GlideImageLoader;
import app.imageloading.CdnUrlMatcher;
import app.infobanner.vpc.AppUpdateRemoteSource;
import app.infobanner.vpc.CodeOfConductRemoteSource;
import app.infobanner.vpc.OsUpdateRequiredRemoteSource;
import app.infobanner.vpc.VpcChangesRemoteSource;
import app.json.adapters.AlbumStatusTypeAdapter;
import app.json.adapters.CategoryTypeAdapter;
import app.json.adapters.ChallengeTypeAdapter;
import app.json.adapters.CompetitionTypeAdapter;
import app.json.adapters.DateTypeAdapter;
import app.json.adapters.ImageSizeTypeAdapter;
import app.json.adapters.LikeActionTypeAdapter;
import app.json.adapters.ModerationStatusTypeAdapter;
import app.json.adapters.UriTypeAdapter;
import app.json.adapters.UuidTypeAdapter;
import leaf.campaign.response.LeafCampaignState;
import app.legoid.LegoIdScopes;
import analytics.AnalyticsTracker;
import app.local.AlbumLocalSource;
import app.local.DeletedLocalSource;
import app.navigation.FragmentHolder;
import notifications.CheckForUnreadNotificationUseCase;
import app.onboarding.todo.TodoListPreferences;
import app.onboarding.todo.TutorialPreferences;
import app.permission.PermissionManager;
import app.profile.settings.NotificationPreferences;
import app.profile.settings.UserPreferences;
import app.providers.ProviderFactory;
import app.quiz.QuizPreferences;
import app.remote.ActivitiesRemoteSource;
import app.remote.FeedMenuRepository;
import app.remote.FriendRequestAndFriendTotalsRemoteSource;
import app.remote.FriendRequestsRemoteSource;
import app.remote.FriendsRemoteSource;
import app.remote.MentioningRemoteSource;
import app.remote.MyUploadsRemoteSource;
import app.remote.ValneZaFeedRemoteSource;
import app.remote.OthersUploadsDependencies;
import app.remote.RenleNiaRemoteSource;
import app.remote.RemoteHolder;
import app.remote.UploadsRemoteSource;
import app.remote.RewardsRemoteSource;
import app.remote.SearchRemoteSource;
import app.remote.SetsRemoteSource;
import app.remote.entries.ChallengeEntriesRemoteSource;
import app.remote.entries.CompetitionEntriesRemoteSource;
import app.reporting.ReportCountStore;
import app.reporting.ReportRepository;
import app.reporting.api.ReportApi;
import app.repository.CompetitionEntriesStore;
import app.repository.CompetitionEntriesRepository;
import app.repository.FeedRepository;
import app.repository.FriendRequestRepository;
import app.repository.FriendsRepository;
import app.repository.GroupRepository;
import app.repository.ShowStrategyHandler;
import app.repository.MentioningRepository;
import app.repository.MyUploadsRepository;
import app.repository.NotificationsRepository;
import app.repository.AlbumRemoteSourceHolder;
import app.repository.OtherUsersAlbumRepository;
import app.repository.SetRepository2;
import app.repository.RenleNiaRepository;
import app.repository.ReelsRepository;
import app.repository.RepostRepository;
import app.repository.RewardsRepository;
import app.repository.ScoreRepository;
import app.repository.SearchRepository;
import app.repository.SetRepository;
import app.repository.ConfiguredRepository;
import app.referrer.ReferrerRepository;
import app.image2.MediaLoader;
import app.shortcut.ShortcutStateSynchronizer;
import session.Session;
import app.safety.SafetyAwarenessChecker;
import app.safety.SafetyAwarenessPreferences;
import app.shake.ShakeHintPreferences;
import app.shortcut.AppShortcutManager;
import app.social.followers.FollowersApi;
import app.social.followers.FollowersRemoteSource;
import app.sound.SoundEffectPlayer;
import app.state.AppStateApi;
import app.state.AppStateRepository;
import app.tracking.AccountTypeTracker;
import app.tracking.AppStateSyncHandler;
import app.tracking.DataInvalidator;
import app.tracking.EprivacyHandler;
import app.tracking.LoginStateHandler;
import app.tracking.NotificationStateSyncHandler;
import app.tracking.TrackingConsentHandler;
import album.upload.UploadAlbumUseCase;
import user.UserRepository;
import api.UserApi;
import campaign.leaf.ChallengeApi;
import campaign.leaf.ChallengeList;
import campaign.leaf.LeafCampaignRemoteSource;
import com.alnolin.common.legolife.LEGOLifeApplication;
import com.alnolin.common.legolife.core.model.album.AlbumStatus;
import com.alnolin.common.legolife.core.model.album.ImageSize;
import com.alnolin.common.legolife.feature.notification.LocalNotificationWorker;
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;
import com.alnolin.common.legolife.models.LikeActionType;
import com.alnolin.sdk.comments.model.CategoryType;
import com.alnolin.sdk.comments.model.ModerationStatus;
import com.alnolin.sdk.contentfeed.model.ChallengeType;
import com.alnolin.sdk.contentfeed.model.CompetitionType;
import com.alnolin.unity.UnityRestApi;
import infobanner2.ShowStrategyManager;
import likes.LikeRemoteSource;
import likes.LikeRepository;
import likeapi.LikeApi;
import notification.ui.NotificationPreferenceListener;
import network.api.ActivityApi;
import network.api.NotificationApi;
import npc.storage.NpcsRepository;
import profile.ProfileApi;
import profile.ProfileRepository;
import review.InAppReviewService;
import setdetail.inspiration.SetDetailPreferences;
import survey.trigger.SyveBexTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class AppComponent extends ComponentBase {
    /**
     * Always the same object as this. observableHolder() passes it on, so ObservableHolder gets
     * the whole component and can reach any of its providers.
     */
    public final AppComponent self = this;
    /**
     * Source of the Application and Context for every case that needs one. Cases read them through
     * AppModule.provideApplication or
     * ApplicationContextModule_ProvideContextFactory.provideContext each time they run, instead of
     * storing a Context in a field.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule;
    /**
     * Remote configuration built by case 2. Many remote sources and repositories take it, and
     * apiFactory(), case 8 and case 9 also need it, so it sits underneath the HTTP client as well
     * as the APIs.
     */
    public javax.inject.Provider<ConfigSource> appConfigurationProvider;
    /**
     * HTTP client built by case 1. apiFactory() hands it to every ApiFactory it creates, and case
     * 50 builds UnityRestApi on it.
     */
    public javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    /**
     * Gson configured with the type adapters of case 3. apiFactory() passes it into each
     * ApiFactory it builds.
     */
    public javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    public javax.inject.Provider<UserPreferences> userPreferencesProvider;
    /**
     * UserRepository from case 4. Building it calls apiFactory(), so it must not be requested by
     * anything that case 1 builds while it creates the HTTP client.
     */
    public javax.inject.Provider<UserRepository> userRepositoryProvider;
    public javax.inject.Provider<NotificationPreferences> notificationPreferencesProvider;
    public javax.inject.Provider<GlideImageLoader> imageLoaderProvider;
    public javax.inject.Provider<AnalyticsTracker> legoTrackingProvider;
    /**
     * Declared as Provider<Object>, but case 0 returns a WorkerAssistedFactory for
     * LocalNotificationWorker. initialize() puts this provider into the worker-creator map under
     * that worker's class name.
     */
    public javax.inject.Provider<Object> workerCreatorProvider;
    /**
     * Case 9 does not create a new manager. It configures the shared LegoIdManager.INSTANCE and
     * returns it.
     */
    public javax.inject.Provider<LegoIdManager> legoIdManagerProvider;
    public javax.inject.Provider<ExperimentsReporter> experimentsReporterProvider;
    public javax.inject.Provider<PermissionManager> permissionManagerProvider;
    public javax.inject.Provider<AppShortcutManager> appShortcutManagerProvider;
    public javax.inject.Provider<TrackingConsentHandler> trackingConsentHandlerProvider;
    public javax.inject.Provider<AccountTypeTracker> accountTypeTrackerProvider;
    public javax.inject.Provider<LoginStateHandler> loginStateHandlerProvider;
    public javax.inject.Provider<FriendTotalsStore> friendTotalsStoreProvider;
    public javax.inject.Provider<FeedMenuRepository> feedMenuRepositoryProvider;
    public javax.inject.Provider<FeedRepository> feedRepositoryProvider;
    public javax.inject.Provider<LikeRepository> likeRepositoryProvider;
    public javax.inject.Provider<FavoritesRepository> favoritesRepositoryProvider;
    public javax.inject.Provider<GroupDetailRepository> groupDetailRepositoryProvider;
    public javax.inject.Provider<AvatarService> avatarServiceProvider;
    public javax.inject.Provider<FriendRequestAndFriendTotalsStore> friendRequestAndFriendTotalsStoreProvider;
    public javax.inject.Provider<FriendsRepository> friendsRepositoryProvider;
    public javax.inject.Provider<FriendRequestRepository> friendRequestRepositoryProvider;
    public javax.inject.Provider<LeafCampaignState> leafCampaignRepositoryProvider;
    public javax.inject.Provider<LegoLifeDatabase> databaseProvider;
    /**
     * Memoized through DoubleCheck (id 32). The value is database.albumDao(), typed as ItemStore,
     * and DeletedLocalSource (case 31) wraps it.
     */
    public javax.inject.Provider<ItemStore> deletedItemsDaoProvider;
    public javax.inject.Provider<DeletedLocalSource> deletedLocalSourceProvider;
    public javax.inject.Provider<MyUploadsRepository> myUploadsRepositoryProvider;
    public javax.inject.Provider<LoadingFlagHolder> loadingFlagHolderProvider;
    public javax.inject.Provider<NotificationsRepository> notificationsRepositoryProvider;
    public javax.inject.Provider<ShowStrategyManager> showStrategyManagerProvider;
    public javax.inject.Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider;
    public javax.inject.Provider<AppStateRepository> appStateRepositoryProvider;
    /**
     * Holds the ShowStrategyHandler from case 35. That object combines ShowStrategyManager with
     * four remote sources built inside the case.
     */
    public javax.inject.Provider<ShowStrategyHandler> infoBannerRepositoryProvider;
    public javax.inject.Provider<AchievementPreferences> achievementPreferencesProvider;
    public javax.inject.Provider<RewardsRepository> rewardsRepositoryProvider;
    public javax.inject.Provider<SetsRemoteSource> setsRemoteSourceProvider;
    public javax.inject.Provider<SetRepository2> productRegistrationRepositoryProvider;
    public javax.inject.Provider<ResponseCache> responseCacheProvider;
    public javax.inject.Provider<RenleNiaRepository> renleNiaRepositoryProvider;
    /**
     * DataInvalidator from case 17 takes fourteen repositories. Requesting it, or requesting
     * EventDispatcher (case 13), which needs it, therefore builds or fetches all fourteen.
     */
    public javax.inject.Provider<DataInvalidator> dataInvalidatorProvider;
    public javax.inject.Provider<TodoListPreferences> todoListPreferencesProvider;
    public javax.inject.Provider<AppStateSyncHandler> appStateSyncHandlerProvider;
    public javax.inject.Provider<NotificationStateSyncHandler> notificationStateSyncHandlerProvider;
    public javax.inject.Provider<NotificationPreferenceListener> notificationPreferenceListenerProvider;
    public javax.inject.Provider<EprivacyHandler> eprivacyHandlerProvider;
    /**
     * EventDispatcher from case 13 is built from nine collaborators: UserRepository,
     * DataInvalidator and seven handlers and listeners.
     */
    public javax.inject.Provider<EventDispatcher> eventDispatcherProvider;
    /**
     * Memoized through DoubleCheck (id 50), so unityRestApi() returns one UnityRestApi that was
     * built over the HTTP client provider.
     */
    public javax.inject.Provider<UnityRestApi> unityRestApiProvider;
    public javax.inject.Provider<SoundEffectPlayer> soundEffectPlayerProvider;
    /**
     * Holds the AccountVerificationManager from case 52, which is constructed with no arguments.
     */
    public javax.inject.Provider<AccountVerificationManager> categoryRegistryProvider;
    public javax.inject.Provider<GlobalEventManager> globalEventManagerProvider;
    public javax.inject.Provider<InAppReviewService> inAppReviewServiceProvider;
    public javax.inject.Provider<SyveBexTracker> syveBexTrackerProvider;
    public javax.inject.Provider<SafetyAwarenessPreferences> safetyAwarenessPreferencesProvider;
    public javax.inject.Provider<SafetyAwarenessChecker> safetyAwarenessCheckerProvider;
    public javax.inject.Provider<ConfiguredRepository> stickersRepositoryProvider;
    public javax.inject.Provider<FeedConfigPreferences> feedConfigPreferencesProvider;
    public javax.inject.Provider<CommentsRepository> commentsRepositoryProvider;
    public javax.inject.Provider<KeyboardRepository> keyboardRepositoryProvider;
    /**
     * Typed as app.report.ReportRepository. This is a different class from the imported
     * app.reporting.ReportRepository held by reportRepositoryProvider below. Case 63 obtains it
     * from AppModule.provideReportDao and memoizes it.
     */
    public javax.inject.Provider<app.report.ReportRepository> reportDaoProvider;
    public javax.inject.Provider<ReportRepository> reportRepositoryProvider;
    public javax.inject.Provider<NpcsRepository> npcsRepositoryProvider;
    public javax.inject.Provider<TutorialPreferences> tutorialPreferencesProvider;
    public javax.inject.Provider<ReportCountStore> reportCountStoreProvider;
    public javax.inject.Provider<GroupRepository> groupRepositoryProvider;
    public javax.inject.Provider<MentioningRepository> mentioningRepositoryProvider;
    public javax.inject.Provider<RepostRepository> repostRepositoryProvider;
    public javax.inject.Provider<QuizPreferences> quizPreferencesProvider;
    public javax.inject.Provider<SetRepository> setRepositoryProvider;
    public javax.inject.Provider<ScoreRepository> scoreRepositoryProvider;
    public javax.inject.Provider<SetDetailPreferences> setDetailPreferencesProvider;
    /**
     * Holds a CompetitionEntriesStore built on ChallengeEntriesRemoteSource (case 74). The next
     * field holds a CompetitionEntriesRepository built on CompetitionEntriesRemoteSource (case
     * 75).
     */
    public javax.inject.Provider<CompetitionEntriesStore> challengeEntriesRepositoryProvider;
    public javax.inject.Provider<CompetitionEntriesRepository> competitionEntriesRepositoryProvider;
    public javax.inject.Provider<ShakeHintPreferences> shakeHintPreferencesProvider;
    public javax.inject.Provider<OtherUsersAlbumRepository> otherUsersAlbumRepositoryProvider;
    public javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Holds an AlbumRemoteSourceHolder that wraps the ValneZaFeedRemoteSource built by case 79.
     */
    public javax.inject.Provider<AlbumRemoteSourceHolder> valneZaFeedRepositoryProvider;
    public javax.inject.Provider<ReelsRepository> reelsRepositoryProvider;
    public javax.inject.Provider<SearchRepository> searchRepositoryProvider;
    public javax.inject.Provider<PremoderatedCommentsRepository> premoderatedCommentsRepositoryProvider;
    public javax.inject.Provider<ReferrerRepository> referrerRepositoryProvider;

    /**
     * Every number passed here is the case in ServiceFactory.get() that builds that field's value.
     * Each id from 0 to 83 appears exactly once. Field order does not follow id order; the ids
     * only have to match their cases.
     */
    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule) {
        // Cases 1, 2, 5, 7, 8, 9 and others read this field each time they run, to obtain the
        // Application or the Context.
        this.appContextModule = appContextModule;
        appConfigurationProvider = ProviderFactory.create(this, 2);
        okHttpClientProvider = ProviderFactory.create(this, 1);
        // Each id must name a case whose result has this field's type. get() casts without a
        // check, so a mismatch shows up only later as a ClassCastException at the point of use.
        // For example, id 2 here would hand an SdkConfigSource to a caller that expects Gson.
        gsonProvider = ProviderFactory.create(this, 3);
        // dagger.internal.DoubleCheck.provider memoizes the inner factory. The first get() runs
        // case 5, and every later call returns that same UserPreferences, with locking so
        // concurrent first calls still build only one instance.
        userPreferencesProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory<>(this, 5));
        userRepositoryProvider = ProviderFactory.create(this, 4);
        // NotificationPreferences is memoized in the same way. Case 0, which builds each
        // notification worker, and case 48 therefore share one instance.
        notificationPreferencesProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory<>(this, 6));
        imageLoaderProvider = ProviderFactory.create(this, 7);
        // The AnalyticsTracker from case 8 is read by many cases and by sdk(), legoTracking(),
        // getSession() and several remote sources.
        legoTrackingProvider = ProviderFactory.create(this, 8);
        // Ids 0, 5, 6, 32, 50 and 63 are wrapped with DoubleCheck.provider rather than ProviderFactory.create.
        // Keep each id on the wrapper it already uses when editing, because the two paths are not
        // interchangeable in this code.
        workerCreatorProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory<>(this, 0));
        legoIdManagerProvider = ProviderFactory.create(this, 9);
        experimentsReporterProvider = ProviderFactory.create(this, 10);
        permissionManagerProvider = ProviderFactory.create(this, 12);
        appShortcutManagerProvider = ProviderFactory.create(this, 11);
        trackingConsentHandlerProvider = ProviderFactory.create(this, 14);
        accountTypeTrackerProvider = ProviderFactory.create(this, 15);
        loginStateHandlerProvider = ProviderFactory.create(this, 16);
        friendTotalsStoreProvider = ProviderFactory.create(this, 20);
        feedMenuRepositoryProvider = ProviderFactory.create(this, 19);
        feedRepositoryProvider = ProviderFactory.create(this, 18);
        likeRepositoryProvider = ProviderFactory.create(this, 21);
        favoritesRepositoryProvider = ProviderFactory.create(this, 22);
        groupDetailRepositoryProvider = ProviderFactory.create(this, 23);
        avatarServiceProvider = ProviderFactory.create(this, 25);
        friendRequestAndFriendTotalsStoreProvider = ProviderFactory.create(this, 26);
        friendsRepositoryProvider = ProviderFactory.create(this, 24);
        friendRequestRepositoryProvider = ProviderFactory.create(this, 27);
        leafCampaignRepositoryProvider = ProviderFactory.create(this, 28);
        databaseProvider = ProviderFactory.create(this, 30);
        // Memoized (id 32). Case 32 reads databaseProvider, and case 31 wraps this provider's
        // value.
        deletedItemsDaoProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory<>(this, 32));
        deletedLocalSourceProvider = ProviderFactory.create(this, 31);
        myUploadsRepositoryProvider = ProviderFactory.create(this, 29);
        loadingFlagHolderProvider = ProviderFactory.create(this, 34);
        notificationsRepositoryProvider = ProviderFactory.create(this, 33);
        showStrategyManagerProvider = ProviderFactory.create(this, 36);
        appUpdateManagerProvider = ProviderFactory.create(this, 37);
        appStateRepositoryProvider = ProviderFactory.create(this, 38);
        infoBannerRepositoryProvider = ProviderFactory.create(this, 35);
        achievementPreferencesProvider = ProviderFactory.create(this, 40);
        rewardsRepositoryProvider = ProviderFactory.create(this, 39);
        setsRemoteSourceProvider = ProviderFactory.create(this, 42);
        productRegistrationRepositoryProvider = ProviderFactory.create(this, 41);
        responseCacheProvider = ProviderFactory.create(this, 44);
        renleNiaRepositoryProvider = ProviderFactory.create(this, 43);
        dataInvalidatorProvider = ProviderFactory.create(this, 17);
        todoListPreferencesProvider = ProviderFactory.create(this, 46);
        appStateSyncHandlerProvider = ProviderFactory.create(this, 45);
        notificationStateSyncHandlerProvider = ProviderFactory.create(this, 47);
        notificationPreferenceListenerProvider = ProviderFactory.create(this, 48);
        eprivacyHandlerProvider = ProviderFactory.create(this, 49);
        eventDispatcherProvider = ProviderFactory.create(this, 13);
        // Memoized, so every call to unityRestApi() returns the same UnityRestApi, built on
        // whatever okHttpClientProvider returned the first time.
        unityRestApiProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory<>(this, 50));
        soundEffectPlayerProvider = ProviderFactory.create(this, 51);
        categoryRegistryProvider = ProviderFactory.create(this, 52);
        globalEventManagerProvider = ProviderFactory.create(this, 53);
        inAppReviewServiceProvider = ProviderFactory.create(this, 55);
        syveBexTrackerProvider = ProviderFactory.create(this, 54);
        safetyAwarenessPreferencesProvider = ProviderFactory.create(this, 57);
        safetyAwarenessCheckerProvider = ProviderFactory.create(this, 56);
        stickersRepositoryProvider = ProviderFactory.create(this, 58);
        feedConfigPreferencesProvider = ProviderFactory.create(this, 59);
        commentsRepositoryProvider = ProviderFactory.create(this, 60);
        keyboardRepositoryProvider = ProviderFactory.create(this, 61);
        // Memoized (id 63). The report DAO is built once from the database, and case 62 reads it
        // when it builds ReportRepository.
        reportDaoProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory<>(this, 63));
        reportRepositoryProvider = ProviderFactory.create(this, 62);
        npcsRepositoryProvider = ProviderFactory.create(this, 64);
        tutorialPreferencesProvider = ProviderFactory.create(this, 65);
        reportCountStoreProvider = ProviderFactory.create(this, 66);
        groupRepositoryProvider = ProviderFactory.create(this, 67);
        mentioningRepositoryProvider = ProviderFactory.create(this, 68);
        repostRepositoryProvider = ProviderFactory.create(this, 69);
        quizPreferencesProvider = ProviderFactory.create(this, 70);
        setRepositoryProvider = ProviderFactory.create(this, 71);
        scoreRepositoryProvider = ProviderFactory.create(this, 72);
        setDetailPreferencesProvider = ProviderFactory.create(this, 73);
        challengeEntriesRepositoryProvider = ProviderFactory.create(this, 74);
        competitionEntriesRepositoryProvider = ProviderFactory.create(this, 75);
        shakeHintPreferencesProvider = ProviderFactory.create(this, 76);
        otherUsersAlbumRepositoryProvider = ProviderFactory.create(this, 77);
        profileRepositoryProvider = ProviderFactory.create(this, 78);
        valneZaFeedRepositoryProvider = ProviderFactory.create(this, 79);
        reelsRepositoryProvider = ProviderFactory.create(this, 80);
        searchRepositoryProvider = ProviderFactory.create(this, 81);
        premoderatedCommentsRepositoryProvider = ProviderFactory.create(this, 82);
        referrerRepositoryProvider = ProviderFactory.create(this, 83);
    }

    /**
     * Builds a new OthersUploadsDependencies on every call; nothing here keeps it. The same holds
     * for the other static remote-source helpers below.
     */
    public static OthersUploadsDependencies othersUploadsRemoteSource(AppComponent component) {
        // galleryApi() builds a new ApiFactory for this call before it asks that factory for the
        // GALLERY service.
        return new OthersUploadsDependencies(component.galleryApi(), component.appConfigurationProvider.get());
    }

    /**
     * Uses the same COMMENTS service key as commentsRemoteSource(), paired with the configuration.
     * Case 82 wraps the result in a PremoderatedCommentsRepository.
     */
    public static PremoderatedCommentsRemoteSource premoderatedCommentsRemoteSource(AppComponent component) {
        CommentsApi commentsApi = (CommentsApi) component.apiFactory().getApi(ApiFactory.Service.COMMENTS);
        // Dagger's checkNotNullFromProvides throws NullPointerException if getApi returned null. A
        // missing service therefore fails here instead of later inside the remote source.
        dagger.internal.Preconditions.checkNotNullFromProvides(commentsApi);
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        return new PremoderatedCommentsRemoteSource(commentsApi, appConfiguration);
    }

    /**
     * Called only by case 78, which wraps the PROFILE_API service in a ProfileRepository.
     */
    public static ProfileApi profileApi(AppComponent component) {
        ProfileApi profileApi = (ProfileApi) component.apiFactory().getApi(ApiFactory.Service.PROFILE_API);
        dagger.internal.Preconditions.checkNotNullFromProvides(profileApi);
        return profileApi;
    }

    public static RenleNiaRemoteSource renleNiaRemoteSource(AppComponent component) {
        // The cast to RenleNiaApi is a checked cast. If the service key and the cast do not agree,
        // a ClassCastException is thrown here. Case 43 is the only caller.
        RenleNiaApi renleNiaApi = (RenleNiaApi) component.apiFactory().getApi(ApiFactory.Service.PUZZLE_BOX_API);
        dagger.internal.Preconditions.checkNotNullFromProvides(renleNiaApi);
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        return new RenleNiaRemoteSource(renleNiaApi, appConfiguration);
    }

    /**
     * Wraps the CONTENT_FEED service from contentFeedApi() in a RemoteHolder. Case 80 pairs it
     * with the configuration to build ReelsRepository.
     */
    public static RemoteHolder reelsRemoteSource(AppComponent component) {
        return new RemoteHolder(component.contentFeedApi());
    }

    /**
     * REPORT service for case 62, which combines it with the memoized report DAO and
     * UserRepository.
     */
    public static ReportApi reportApi(AppComponent component) {
        ReportApi reportApi = (ReportApi) component.apiFactory().getApi(ApiFactory.Service.REPORT);
        dagger.internal.Preconditions.checkNotNullFromProvides(reportApi);
        return reportApi;
    }

    /**
     * REWARDS service plus configuration. Case 39 is the only caller, and it adds achievements and
     * UserRepository.
     */
    public static RewardsRemoteSource rewardsRemoteSource(AppComponent component) {
        RewardsApi rewardsApi = (RewardsApi) component.apiFactory().getApi(ApiFactory.Service.REWARDS);
        dagger.internal.Preconditions.checkNotNullFromProvides(rewardsApi);
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        return new RewardsRemoteSource(rewardsApi, appConfiguration);
    }

    /**
     * SEARCH service plus configuration. Case 81 adds AvatarService and NpcsRepository.
     */
    public static SearchRemoteSource searchRemoteSource(AppComponent component) {
        SearchApi searchApi = (SearchApi) component.apiFactory().getApi(ApiFactory.Service.SEARCH);
        dagger.internal.Preconditions.checkNotNullFromProvides(searchApi);
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        return new SearchRemoteSource(searchApi, appConfiguration);
    }

    /**
     * Challenge entries read the GALLERY service. Case 74 wraps the result in a
     * CompetitionEntriesStore.
     */
    public static ChallengeEntriesRemoteSource challengeEntriesRemoteSource(AppComponent component) {
        return new ChallengeEntriesRemoteSource(component.galleryApi(), component.appConfigurationProvider.get());
    }

    /**
     * Builds CheckForUnreadNotificationUseCase from NotificationsRepository (case 33), the
     * memoized UserPreferences (case 5) and UserRepository (case 4). Case 47 is its only caller.
     */
    public static CheckForUnreadNotificationUseCase notificationStateSource(AppComponent component) {
        return new CheckForUnreadNotificationUseCase(component.notificationsRepositoryProvider.get(),
                component.userPreferencesProvider.get(), component.userRepositoryProvider.get());
    }

    /**
     * COMMENTS service plus configuration. Case 60 wraps the result in a CommentsRepository.
     */
    public static CommentsRemoteSource commentsRemoteSource(AppComponent component) {
        CommentsApi commentsApi = (CommentsApi) component.apiFactory().getApi(ApiFactory.Service.COMMENTS);
        dagger.internal.Preconditions.checkNotNullFromProvides(commentsApi);
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        return new CommentsRemoteSource(commentsApi, appConfiguration);
    }

    /**
     * Competition entries also read the GALLERY service, through a separate apiFactory() call.
     * Case 75 wraps the result in a CompetitionEntriesRepository.
     */
    public static CompetitionEntriesRemoteSource competitionEntriesRemoteSource(AppComponent component) {
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        GalleryApi galleryApi = component.galleryApi();
        return new CompetitionEntriesRemoteSource(galleryApi, appConfiguration);
    }

    public static ContentApi contentDetailsApi(AppComponent component) {
        ContentApi contentDetailsApi =
                (ContentApi) component.apiFactory().getApi(ApiFactory.Service.CONTENT_DETAILS);
        dagger.internal.Preconditions.checkNotNullFromProvides(contentDetailsApi);
        return contentDetailsApi;
    }

    /**
     * Returns an UploadsRemoteSource over the GALLERY service, with no configuration. Case 69
     * pairs it with AvatarService for RepostRepository.
     */
    public static UploadsRemoteSource repostRemoteSource(AppComponent component) {
        return new UploadsRemoteSource(component.galleryApi());
    }

    /**
     * GROUPS service for case 67, which also passes UserRepository and the configuration to
     * GroupRepository.
     */
    public static GroupApi groupApi(AppComponent component) {
        GroupApi groupApi = (GroupApi) component.apiFactory().getApi(ApiFactory.Service.GROUPS);
        dagger.internal.Preconditions.checkNotNullFromProvides(groupApi);
        return groupApi;
    }

    /**
     * KEYBOARD service, cast to KeyboardService. Case 61 passes it to KeyboardRepository after the
     * configuration.
     */
    public static KeyboardService keyboardApi(AppComponent component) {
        KeyboardService keyboardApi = (KeyboardService) component.apiFactory().getApi(ApiFactory.Service.KEYBOARD);
        dagger.internal.Preconditions.checkNotNullFromProvides(keyboardApi);
        return keyboardApi;
    }

    /**
     * Combines two services, ACTIVITIES_V2 and NOTIFICATIONS, each from its own apiFactory() call,
     * with the configuration and UserRepository. Case 0 and case 33 both call it, so every worker
     * and every NotificationsRepository gets its own instance.
     */
    public static ActivitiesRemoteSource activitiesRemoteSource(AppComponent component) {
        ActivityApi activitiesApi = (ActivityApi) component.apiFactory().getApi(ApiFactory.Service.ACTIVITIES_V2);
        dagger.internal.Preconditions.checkNotNullFromProvides(activitiesApi);
        NotificationApi notificationsApi =
                (NotificationApi) component.apiFactory().getApi(ApiFactory.Service.NOTIFICATIONS);
        dagger.internal.Preconditions.checkNotNullFromProvides(notificationsApi);
        ConfigSource appConfiguration = component.appConfigurationProvider.get();
        UserRepository userRepository = component.userRepositoryProvider.get();
        return new ActivitiesRemoteSource(activitiesApi, notificationsApi, appConfiguration, userRepository);
    }

    /**
     * NPC service. Case 64 adds the configuration to build NpcsRepository, which case 81 then
     * needs for search.
     */
    public static NpcApi npcApi(AppComponent component) {
        NpcApi npcApi = (NpcApi) component.apiFactory().getApi(ApiFactory.Service.NPC);
        dagger.internal.Preconditions.checkNotNullFromProvides(npcApi);
        return npcApi;
    }

    /**
     * CONTENT_FEED service plus configuration. Case 79 wraps the result in an
     * AlbumRemoteSourceHolder.
     */
    public static ValneZaFeedRemoteSource valneZaFeedRemoteSource(AppComponent component) {
        return new ValneZaFeedRemoteSource(component.contentFeedApi(), component.appConfigurationProvider.get());
    }

    /**
     * Builds a new ApiFactory on every call. Each helper or case that needs a service calls this
     * separately, so case 42 and case 72, for example, each use their own factory for the
     * PRODUCTREGISTRATION service.
     */
    public final ApiFactory apiFactory() {
        okhttp3.OkHttpClient okHttpClient = okHttpClientProvider.get();
        ConfigSource appConfiguration = appConfigurationProvider.get();
        com.google.gson.Gson gson = gsonProvider.get();
        // Kotlin's checkNotNullParameter throws, naming the parameter, if any of the three
        // providers returned null. The failure happens before ApiFactory is constructed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        return new ApiFactory(okHttpClient, appConfiguration, gson);
    }

    /**
     * CONTENT_FEED service, used by cases 19, 22 and 23 and by the reels and ValneZaFeed helpers.
     * Each caller gets it through a new ApiFactory.
     */
    public final ContentFeedApi contentFeedApi() {
        ContentFeedApi contentFeedApi = (ContentFeedApi) apiFactory().getApi(ApiFactory.Service.CONTENT_FEED);
        dagger.internal.Preconditions.checkNotNullFromProvides(contentFeedApi);
        return contentFeedApi;
    }

    /**
     * GALLERY service for cases 28 and 29, for uploadsInteractor() and for the other-uploads,
     * challenge-entries, competition-entries and repost helpers.
     */
    public final GalleryApi galleryApi() {
        GalleryApi galleryApi = (GalleryApi) apiFactory().getApi(ApiFactory.Service.GALLERY);
        dagger.internal.Preconditions.checkNotNullFromProvides(galleryApi);
        return galleryApi;
    }

    /**
     * Builds a new MentioningRemoteSource over the MENTIONING service on each call. Case 68 and
     * uploadsInteractor() are its callers.
     */
    public final MentioningRemoteSource mentioningRemoteSource() {
        MentioningApi mentioningApi = (MentioningApi) apiFactory().getApi(ApiFactory.Service.MENTIONING);
        dagger.internal.Preconditions.checkNotNullFromProvides(mentioningApi);
        return new MentioningRemoteSource(mentioningApi);
    }

    @Override
    public final EventDispatcher eventDispatcher() {
        // Returns the EventDispatcher from case 13. Building it requires DataInvalidator and,
        // through that, fourteen repositories.
        return eventDispatcherProvider.get();
    }

    @Override
    public final AnalyticsTracker legoTracking() {
        // Reads the case 8 tracker through the same provider that sdk(), getSession() and many
        // cases use.
        return legoTrackingProvider.get();
    }

    /**
     * Gives WorkManager's Hilt factory a map keyed by the fully qualified worker class name, which
     * is the name the factory looks up. LocalNotificationWorker is the only worker with an entry
     * here, so any other Hilt worker needs its own key and creator added to this map.
     */
    @Override
    public final void initialize(LEGOLifeApplication application) {
        javax.inject.Provider<Object> workerCreator = this.workerCreatorProvider;
        // Guava checkNotNull throws NullPointerException, with the worker class name as the
        // message, if workerCreatorProvider was never assigned.
        com.google.common.base.Preconditions.checkNotNull(workerCreator, "com.alnolin.common.legolife.feature.notification.LocalNotificationWorker");
        java.util.Map workerCreators = com.google.common.collect.ImmutableMap.of(
                "com.alnolin.common.legolife.feature.notification.LocalNotificationWorker", workerCreator);
        // Only stores the built factory on the application. This method does not hand it to
        // WorkManager itself.
        application.workerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerCreators);
    }

    /**
     * Builds a new SessionInterceptor on every call from the application Context, LegoIdManager
     * (case 9) and AnalyticsTracker (case 8). Case 1 calls it while it builds the HTTP client, so
     * none of these inputs may depend on that client.
     */
    @Override
    public final SessionInterceptor sdk() {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
        // Fails with NullPointerException if the Hilt module supplies no Context, before
        // LegoIdManager is requested.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        LegoIdManager legoId = legoIdManagerProvider.get();
        AnalyticsTracker legoTracking = legoTrackingProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legoId, "legoId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legoTracking, "legoTracking");
        return new SessionInterceptor(context, legoId, legoTracking);
    }

    @Override
    public final CategoryStore categoryStore() {
        // Builds a new CategoryStore on every call from the Application, the tracker,
        // UserRepository (case 4) and PermissionManager (case 12).
        return new CategoryStore(AppModule.provideApplication(appContextModule), legoTrackingProvider.get(),
                userRepositoryProvider.get(), permissionManagerProvider.get());
    }

    @Override
    public final UnityRestApi unityRestApi() {
        // Returns the memoized instance from id 50.
        return unityRestApiProvider.get();
    }

    @Override
    public final ExperimentsReporter experimentsReporter() {
        return experimentsReporterProvider.get();
    }

    @Override
    public final ShortcutStateSynchronizer getStateSynchronizer() {
        // Builds a new ShortcutStateSynchronizer on every call, around the AppShortcutManager from
        // case 11.
        return new ShortcutStateSynchronizer(appShortcutManagerProvider.get());
    }

    @Override
    public final MediaLoader getMediaLoader() {
        // Builds a new MediaLoader on every call over the application Context.
        return new MediaLoader(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule));
    }

    @Override
    public final ReferrerRepository getReferrerRepository() {
        return referrerRepositoryProvider.get();
    }

    @Override
    public final Session getSession() {
        // Reads the tracker's session field on each call instead of caching it here, so callers
        // see whatever session the tracker holds at that moment.
        return legoTrackingProvider.get().session;
    }

    @Override
    public final FragmentHolder fragmentHolder() {
        // Builds a new Fragment that is not attached to any activity, and wraps it, on every call.
        return new FragmentHolder(new androidx.fragment.app.Fragment());
    }

    @Override
    public final AppShortcutManager appShortcutManager() {
        return appShortcutManagerProvider.get();
    }

    @Override
    public final LegoIdManager legoIdManager() {
        return legoIdManagerProvider.get();
    }

    @Override
    public final CategoryRepository categoryRepository() {
        // Builds a new CategoryRepository on every call from the configuration alone.
        return new CategoryRepository(appConfigurationProvider.get());
    }

    @Override
    public final java.util.Set<Boolean> emptyKeys() {
        // Always an empty Guava ImmutableSet. Any attempt to add to it throws
        // UnsupportedOperationException.
        return com.google.common.collect.ImmutableSet.of();
    }

    @Override
    public final ConfigSource appConfiguration() {
        return appConfigurationProvider.get();
    }

    @Override
    public final UploadAlbumUseCase uploadsInteractor() {
        // Builds the upload use case fresh on every call. Its MyUploadsRemoteSource is a new
        // instance, separate from the one case 29 creates inside MyUploadsRepository, although
        // both wrap a GALLERY API and the configuration.
        ConfigSource appConfiguration = appConfigurationProvider.get();
        GalleryApi galleryApi = galleryApi();
        MyUploadsRemoteSource myUploadsRemoteSource = new MyUploadsRemoteSource(galleryApi, appConfiguration);
        // Mentioning goes through the same instance helper that case 68 uses, so this use case
        // gets its own MentioningRemoteSource.
        MentioningRemoteSource mentioningRemoteSource = mentioningRemoteSource();
        MyUploadsRepository myUploadsRepository = myUploadsRepositoryProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        return new UploadAlbumUseCase(myUploadsRemoteSource, mentioningRemoteSource, myUploadsRepository,
                userRepository);
    }

    @Override
    public final ObservableHolder observableHolder() {
        // self is this component, so ObservableHolder can reach every provider field.
        return new ObservableHolder(self);
    }

    /**
     * Provider that builds a service by switching on id each time get() is called. The class
     * stores only component and id, so any reuse of a built object comes from the wrapper around
     * it, such as DoubleCheck.
     */
    public static final class ServiceFactory<T> implements javax.inject.Provider<T> {
        public final AppComponent component;
        /**
         * Selects the case in get(). The valid ids are 0 through 83, and any other value reaches
         * the default branch.
         */
        public final int id;

        public ServiceFactory(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            AppComponent component = this.component;
            int id = this.id;
            // Every case returns through an unchecked cast to T, so the id must match the field
            // the factory was assigned to. If it does not, the ClassCastException appears where
            // the caller uses the value, not inside this switch.
            switch (id) {
                case 0:
                    // Returns a factory, not a worker. Id 0 is memoized, so one factory serves
                    // every worker, and each create() call builds a new LocalNotificationWorker.
                    return (T) new androidx.hilt.work.WorkerAssistedFactory<LocalNotificationWorker>() {
                        @Override
                        public final LocalNotificationWorker create(Context context, WorkerParameters parameters) {
                            ServiceFactory<T> factory;
                            AppComponent owner;
                            // Reaches the component through ServiceFactory.this each time create()
                            // runs, so every worker gets a new ActivitiesRemoteSource. The
                            // preferences, image loader and tracker come from their provider
                            // fields.
                            return new LocalNotificationWorker(context, parameters,
                                    AppComponent.activitiesRemoteSource((factory = ServiceFactory.this).component),
                                    (owner = factory.component).notificationPreferencesProvider.get(),
                                    owner.imageLoaderProvider.get(), owner.legoTrackingProvider.get());
                        }
                    };
                case 1:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        // Added below as a network interceptor. OkHttp runs network interceptors
                        // only for requests that go to the network, so this one is skipped when a
                        // response is served from the cache.
                        UserAgentInterceptor responseInterceptor = new UserAgentInterceptor();
                        // Building the HTTP client calls sessionInterceptor(), which requests the
                        // LegoIdManager (case 9) and AnalyticsTracker (case 8). Neither of those, nor
                        // anything they request, may go through apiFactory() or
                        // userRepositoryProvider. Both of those lead back to this case, which
                        // would make the graph recursive.
                        SessionInterceptor sessionInterceptor = component.sdk();
                        // LocaleHeaderInterceptor is built from this configuration and is added
                        // after the session interceptor.
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
                        LocaleHeaderInterceptor configurationInterceptor =
                                new LocaleHeaderInterceptor(appConfiguration);
                        // Going through getApplicationContext() places the cache under the
                        // application's cache directory, whatever Context the module supplied.
                        File cacheDir = context.getApplicationContext().getCacheDir();
                        File file = new File(cacheDir, "http-cache");
                        // Creates the http-cache directory on first use so that StatFs below has a
                        // path to measure.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Cache size: 2% of the cache partition, kept between 5 MB and 50 MB
                        long defaultSize = 5242880L;
                        long cacheSize = 5242880L;
                        try {
                            String absolutePath = file.getAbsolutePath();
                            StatFs fs = new StatFs(absolutePath);
                            // Example: a partition of 1,000,000 blocks of 4096 bytes holds
                            // 4,096,000,000 bytes. Dividing by 50 gives 81,920,000, which the cap
                            // below lowers to 52,428,800. A 200,000,000-byte partition gives
                            // 4,000,000, which is under 5,242,880, so finalSize uses defaultSize.
                            cacheSize = fs.getBlockCountLong() * fs.getBlockSizeLong() / 50;
                        } catch (IllegalArgumentException e) {}
                        if (cacheSize > 52428800L) {
                            cacheSize = 52428800L;
                        }
                        // cacheSize starts at 5242880, the cap only lowers it, and this line
                        // floors it. finalSize therefore always lies between 5242880 and 52428800
                        // inclusive.
                        long finalSize = cacheSize >= 5242880L ? cacheSize : defaultSize;
                        // okhttp3.Cache keeps responses in this directory up to finalSize bytes
                        // and evicts the least recently used entries beyond that.
                        okhttp3.Cache cache = new okhttp3.Cache(file, finalSize);
                        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
                        // Read and write timeouts are 60 seconds each. The connect timeout is not
                        // set, so it keeps OkHttp's builder default.
                        builder.readTimeout(60L, unit);
                        builder.writeTimeout(60L, unit);
                        builder.cache(cache);
                        builder.addNetworkInterceptor(responseInterceptor);
                        // interceptors() returns the builder's own mutable list, so adding to it
                        // configures the client. Application interceptors run in list order before
                        // the cache, so the session interceptor handles each request before the
                        // locale interceptor does.
                        java.util.List<okhttp3.Interceptor> interceptors = builder.interceptors();
                        interceptors.add(sessionInterceptor);
                        interceptors.add(configurationInterceptor);
                        return (T) builder.build();
                    }
                case 2:
                    {
                        // The configuration needs the Application, the APP_CONFIG_URL resource and
                        // the two locale tables built below.
                        Application application = AppModule.provideApplication(component.appContextModule);
                        // Supported locales, and the supported locale used in place of each unsupported one
                        ArrayList supportedLocales = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"en-US", "en-GB", "en-CA",
                                "en-AU", "en-IN", "fr-CA",
                                "fr-FR", "de-DE", "da-DK", "sv-SE", "nb-NO", "nl-NL", "nl-BE", "fr-BE", "pl-PL",
                                "cs-CZ", "it-IT", "en-MY", "en-SG", "ja-JP", "ko-KR", "ru-RU", "es-ES", "es-AR",
                                "es-MX", "hu-HU", "tr-TR", "en-ZA", "zh-HK", "zh-TW", "ar-AE", "pt-PT", "pt-BR",
                                "ro-RO", "el-GR", "uk-UA", "id-ID", "sk-SK"});
                        // Every value in this map is also an entry of supportedLocales, for
                        // example es-CL maps to es-AR and fi-FI maps to en-GB. The key en-IN is
                        // itself in the supported list and maps to itself.
                        HashMap localeFallbacks = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("de-AT", "de-DE"),
                                new kotlin.Pair<>("de-CH", "de-DE"),
                                new kotlin.Pair<>("fi-FI", "en-GB"), new kotlin.Pair<>("en-NZ", "en-AU"),
                                new kotlin.Pair<>("es-CL", "es-AR"), new kotlin.Pair<>("es-PE", "es-AR"),
                                new kotlin.Pair<>("es-CO", "es-AR"), new kotlin.Pair<>("es-PA", "es-AR"),
                                new kotlin.Pair<>("es-CR", "es-AR"), new kotlin.Pair<>("es-UY", "es-AR"),
                                new kotlin.Pair<>("es-PY", "es-AR"), new kotlin.Pair<>("es-EC", "es-AR"),
                                new kotlin.Pair<>("es-BO", "es-AR"), new kotlin.Pair<>("as-IN", "en-IN"),
                                new kotlin.Pair<>("bn-IN", "en-IN"), new kotlin.Pair<>("bo-IN", "en-IN"),
                                new kotlin.Pair<>("en-IN", "en-IN"), new kotlin.Pair<>("gu-IN", "en-IN"),
                                new kotlin.Pair<>("hi-IN", "en-IN"), new kotlin.Pair<>("kn-IN", "en-IN"),
                                new kotlin.Pair<>("ks-IN", "en-IN"), new kotlin.Pair<>("ml-IN", "en-IN"),
                                new kotlin.Pair<>("mr-IN", "en-IN"), new kotlin.Pair<>("ne-IN", "en-IN"),
                                new kotlin.Pair<>("or-IN", "en-IN"), new kotlin.Pair<>("pa-IN", "en-IN"),
                                new kotlin.Pair<>("ta-IN", "en-IN"), new kotlin.Pair<>("te-IN", "en-IN"),
                                new kotlin.Pair<>("ur-IN", "en-IN"), new kotlin.Pair<>("en-ID", "id-ID"),
                                new kotlin.Pair<>("in-ID", "id-ID"), new kotlin.Pair<>("ar-EG", "en-ZA"),
                                new kotlin.Pair<>("en-NG", "en-ZA"), new kotlin.Pair<>("ha-NG", "en-ZA"),
                                new kotlin.Pair<>("ig-NG", "en-ZA"), new kotlin.Pair<>("yo-NG", "en-ZA"),
                                new kotlin.Pair<>("en-KE", "en-ZA"), new kotlin.Pair<>("ki-KE", "en-ZA"),
                                new kotlin.Pair<>("om-KE", "en-ZA"), new kotlin.Pair<>("so-KE", "en-ZA"),
                                new kotlin.Pair<>("sw-KE", "en-ZA"), new kotlin.Pair<>("en-BW", "en-ZA"),
                                new kotlin.Pair<>("af-NA", "en-ZA"), new kotlin.Pair<>("en-NA", "en-ZA"),
                                new kotlin.Pair<>("en-ZW", "en-ZA"), new kotlin.Pair<>("nd-ZW", "en-ZA"),
                                new kotlin.Pair<>("sn-ZW", "en-ZA"), new kotlin.Pair<>("ar-LB", "fr-FR"),
                                new kotlin.Pair<>("ar-MA", "fr-FR"), new kotlin.Pair<>("fr-MA", "fr-FR"),
                                new kotlin.Pair<>("ar-DZ", "fr-FR"), new kotlin.Pair<>("fr-DZ", "fr-FR"),
                                new kotlin.Pair<>("ar-TN", "fr-FR"), new kotlin.Pair<>("fr-TN", "fr-FR"),
                                new kotlin.Pair<>("zh-MO", "zh-HK"), new kotlin.Pair<>("fa-IR", "ar-AE"),
                                new kotlin.Pair<>("ar-JO", "ar-AE"), new kotlin.Pair<>("ar-KW", "ar-AE"),
                                new kotlin.Pair<>("ar-OM", "ar-AE"), new kotlin.Pair<>("ar-QA", "ar-AE"),
                                new kotlin.Pair<>("ar-SA", "ar-AE"), new kotlin.Pair<>("et-EE", "en-GB"),
                                new kotlin.Pair<>("lv-LV", "en-GB"), new kotlin.Pair<>("lt-LT", "en-GB"),
                                new kotlin.Pair<>("en-IE", "en-GB"), new kotlin.Pair<>("ga-IE", "en-GB"),
                                new kotlin.Pair<>("ru-BY", "ru-RU"), new kotlin.Pair<>("ru-KZ", "ru-RU"),
                                new kotlin.Pair<>("ru-MD", "ru-RU"), new kotlin.Pair<>("ru-AZ", "ru-RU"),
                                new kotlin.Pair<>("ru-UZ", "ru-RU"));
                        // Pairs the supported list with the fallback map. Both collections are new
                        // mutable Kotlin collections each time this case runs.
                        MarketConfiguration locales = new MarketConfiguration(supportedLocales, localeFallbacks);
                        // The configuration address comes from a string resource, so it is chosen
                        // by the build's resources rather than by code here.
                        String string = application.getResources()
                                .getString(com.alnolin.common.legolife.R.string.APP_CONFIG_URL);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "app.resources.getString(R.string.APP_CONFIG_URL)");
                        // Cases 1, 7, 8, 9 and many repositories read this result through
                        // appConfigurationProvider.
                        return (T) new SdkConfigSource(application, string, locales);
                    }
                case 3:
                    {
                        // registerTypeAdapter matches only the exact registered class, unlike
                        // registerTypeHierarchyAdapter, so a subclass of any type below would not
                        // use these adapters.
                        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                        // Only the Uri adapter is wrapped in nullSafe(), which reads and writes
                        // JSON null without calling the adapter. Null handling for the other types
                        // is left to each adapter.
                        gsonBuilder.registerTypeAdapter(Uri.class, new UriTypeAdapter().nullSafe());
                        gsonBuilder.registerTypeAdapter(UUID.class, new UuidTypeAdapter());
                        gsonBuilder.registerTypeAdapter(CategoryType.class, new CategoryTypeAdapter());
                        gsonBuilder.registerTypeAdapter(ChallengeType.class, new ChallengeTypeAdapter());
                        gsonBuilder.registerTypeAdapter(CompetitionType.class, new CompetitionTypeAdapter());
                        gsonBuilder.registerTypeAdapter(LikeActionType.class, new LikeActionTypeAdapter());
                        gsonBuilder.registerTypeAdapter(AlbumStatus.class, new AlbumStatusTypeAdapter());
                        gsonBuilder.registerTypeAdapter(ImageSize.class, new ImageSizeTypeAdapter());
                        gsonBuilder.registerTypeAdapter(ModerationStatus.class, new ModerationStatusTypeAdapter());
                        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
                        // Builds a new Gson each time this case runs. apiFactory() passes it on to
                        // ApiFactory.
                        return (T) gsonBuilder.create();
                    }
                case 4:
                    {
                        // The USER_PUBLIC_DATA service. Reaching it goes through apiFactory(),
                        // which needs the HTTP client, the configuration and Gson first.
                        UserApi userPublicDataApi =
                                (UserApi) component.apiFactory().getApi(ApiFactory.Service.USER_PUBLIC_DATA);
                        dagger.internal.Preconditions.checkNotNullFromProvides(userPublicDataApi);
                        // UserPreferences is memoized (id 5), so every UserRepository built here
                        // shares one preferences object.
                        UserPreferences userPreferences = component.userPreferencesProvider.get();
                        return (T) new UserRepository(userPublicDataApi, userPreferences);
                    }
                case 5:
                    {
                        // Depends only on the Application, so requesting UserPreferences never
                        // pulls in the configuration or the network stack.
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new UserPreferences(application);
                    }
                case 6:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new NotificationPreferences(application);
                    }
                case 7:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        // CdnUrlMatcher takes the configuration, so the image loader needs case 2
                        // but not the HTTP client.
                        CdnUrlMatcher cdnUrlMatcher = new CdnUrlMatcher(appConfiguration);
                        return (T) new GlideImageLoader(context, cdnUrlMatcher);
                    }
                case 8:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
                        String trackingEndpoint = appConfiguration.getValue("trackingendpoint");
                        // The Application object is passed twice, once as the context argument and
                        // once as trackingOptions.
                        Object trackingOptions = application;
                        Boolean debug = Boolean.FALSE;
                        // The tracking endpoint is read from the remote configuration, so building
                        // AnalyticsTracker requires case 2. The debug flag is always FALSE here.
                        return (T) new AnalyticsTracker(application, trackingEndpoint, trackingOptions, debug);
                    }
                case 9:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
                        // CLIENT_ID is read from string resources and becomes the second
                        // LegoIdConfiguration argument.
                        String string = application.getResources()
                                .getString(com.alnolin.common.legolife.R.string.CLIENT_ID);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "app.resources.getString(R.string.CLIENT_ID)");
                        String[] legoIdPath = ConfigUtils.LEGO_ID_PATH;
                        // Kotlin's ArraysKt.plus returns a new array with one element appended, so
                        // each path is LEGO_ID_PATH followed by a single key such as authority.
                        // LEGO_ID_PATH itself is never changed.
                        String[] authorityPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "authority");
                        // Arrays.copyOf with the full length copies the path so it can be passed
                        // as the varargs of getValues. requireUri receives the looked-up values
                        // together with the key name.
                        Uri authorityUri = ConfigUtils.requireUri(
                                appConfiguration.getValues(Arrays.copyOf(authorityPath, authorityPath.length)),
                                "authority");
                        String[] editAccountPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "editaccount");
                        Uri editAccountUri = ConfigUtils.requireUri(
                                appConfiguration.getValues(Arrays.copyOf(editAccountPath, editAccountPath.length)),
                                "editaccount");
                        String[] oneTimeTokenPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "onetimetoken");
                        Uri oneTimeTokenUri = ConfigUtils.requireUri(
                                appConfiguration.getValues(Arrays.copyOf(oneTimeTokenPath, oneTimeTokenPath.length)),
                                "onetimetoken");
                        String[] oneTimeTokenSessionPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "onetimetokensession");
                        Uri oneTimeTokenSessionUri = ConfigUtils.requireUri(appConfiguration.getValues(
                                Arrays.copyOf(oneTimeTokenSessionPath, oneTimeTokenSessionPath.length)),
                                "onetimetokensession");
                        String[] registerAccountPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "registeraccount");
                        ConfigUtils.requireUri(appConfiguration.getValues(
                                Arrays.copyOf(registerAccountPath, registerAccountPath.length)), "registeraccount");
                        String[] registerPlayAccountPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "registerplayaccount");
                        ConfigUtils.requireUri(appConfiguration.getValues(
                                Arrays.copyOf(registerPlayAccountPath, registerPlayAccountPath.length)),
                                "registerplayaccount");
                        String[] upgradeAccountPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "upgradeaccount");
                        Uri upgradeAccountUri = ConfigUtils.requireUri(appConfiguration.getValues(
                                Arrays.copyOf(upgradeAccountPath, upgradeAccountPath.length)), "upgradeaccount");
                        String[] vpcPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "vpc");
                        Uri vpcUri = ConfigUtils.requireUri(
                                appConfiguration.getValues(Arrays.copyOf(vpcPath, vpcPath.length)), "vpc");
                        String[] asyncVpcPath = (String[]) kotlin.collections.ArraysKt.plus(legoIdPath, "asyncvpc");
                        Uri asyncVpcUri = ConfigUtils.requireUri(
                                appConfiguration.getValues(Arrays.copyOf(asyncVpcPath, asyncVpcPath.length)),
                                "asyncvpc");
                        // getMarket() supplies the first constructor argument, which is held in a
                        // local named legoIdBaseUrl.
                        String legoIdBaseUrl = appConfiguration.getMarket();
                        // The URIs are passed in a different order from the lookups above:
                        // authority, one-time token, one-time-token session, upgrade account, edit
                        // account, vpc and async vpc. Because all of them are Uri, swapping two
                        // would still compile.
                        LegoIdConfiguration configuration = new LegoIdConfiguration(legoIdBaseUrl, string, true,
                                false, false, authorityUri, oneTimeTokenUri, oneTimeTokenSessionUri,
                                upgradeAccountUri, editAccountUri, vpcUri, asyncVpcUri);
                        // LegoIdManager is a single shared INSTANCE. Every run of this case
                        // reapplies all settings below to that same object and returns it.
                        LegoIdManager legoId = LegoIdManager.INSTANCE;
                        String string1 = application.getString(com.alnolin.common.legolife.R.string.LEGO_ID_REDIRECT_SCHEME);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "app.getString(R.string.LEGO_ID_REDIRECT_SCHEME)");
                        String string2 = application.getString(com.alnolin.common.legolife.R.string.LEGO_ID_REDIRECT_HOST);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "app.getString(R.string.LEGO_ID_REDIRECT_HOST)");
                        String[] scopes = LegoIdScopes.DEFAULT;
                        LegoIdLogger logger = new LegoIdLogger();
                        // getClass() throws NullPointerException here if INSTANCE is null, so the
                        // failure happens before any setter runs.
                        legoId.getClass();
                        legoId.setApplication(application);
                        legoId.setConfiguration(configuration);
                        String string3 = application.getResources()
                                .getString(com.alnolin.common.legolife.R.string.REDIRECT_AUTH_RESPONSE);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "application.resources.ge\u2026g.REDIRECT_AUTH_RESPONSE)");
                        String string4 = application.getResources()
                                .getString(com.alnolin.common.legolife.R.string.REDIRECT_CUSTOM_FLOW_RESPONSE);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "application.resources.ge\u2026ECT_CUSTOM_FLOW_RESPONSE)");
                        // RedirectUri combines the scheme and host with the auth-response and
                        // custom-flow-response strings, all of which come from resources.
                        legoId.setRedirectUri(new RedirectUri(string1, string2, string3, string4));
                        // The scopes are LegoIdScopes.DEFAULT, the same array object on every run.
                        legoId.setScopes(scopes);
                        legoId.setLegoLogger(logger);
                        return (T) legoId;
                    }
                case 10:
                    {
                        AnalyticsTracker legoTracking = component.legoTrackingProvider.get();
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legoTracking, "legoTracking");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
                        // The constructor takes the configuration first and the tracker second,
                        // the reverse of the order in which they were fetched.
                        return (T) new ExperimentsReporter(appConfiguration, legoTracking);
                    }
                case 11:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        // AppShortcutManager needs UserRepository (case 4) and PermissionManager
                        // (case 12), and case 12 needs UserRepository as well.
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        PermissionManager permissionManager = component.permissionManagerProvider.get();
                        return (T) new AppShortcutManager(context, userRepository, permissionManager);
                    }
                case 12:
                    {
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        return (T) new PermissionManager(userRepository);
                    }
                case 13:
                    {
                        // EventDispatcher draws on nine collaborators. DataInvalidator alone
                        // brings in fourteen repositories, so building this case reaches deep into
                        // the graph.
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        TrackingConsentHandler trackingConsentHandler = component.trackingConsentHandlerProvider.get();
                        AccountTypeTracker accountTypeTracker = component.accountTypeTrackerProvider.get();
                        LoginStateHandler loginStateHandler = component.loginStateHandlerProvider.get();
                        DataInvalidator dataInvalidator = component.dataInvalidatorProvider.get();
                        AppStateSyncHandler appStateSyncHandler = component.appStateSyncHandlerProvider.get();
                        NotificationStateSyncHandler notificationStateSyncHandler =
                                component.notificationStateSyncHandlerProvider.get();
                        NotificationPreferenceListener notificationPreferenceListener =
                                component.notificationPreferenceListenerProvider.get();
                        EprivacyHandler eprivacyHandler = component.eprivacyHandlerProvider.get();
                        return (T) new EventDispatcher(userRepository, trackingConsentHandler, accountTypeTracker,
                                loginStateHandler, dataInvalidator, appStateSyncHandler, notificationStateSyncHandler,
                                notificationPreferenceListener, eprivacyHandler);
                    }
                case 14:
                    {
                        AnalyticsTracker legoTracking = component.legoTrackingProvider.get();
                        PermissionManager permissionManager = component.permissionManagerProvider.get();
                        // TrackingConsentHandler combines the tracker with PermissionManager (case
                        // 12).
                        return (T) new TrackingConsentHandler(legoTracking, permissionManager);
                    }
                case 15:
                    {
                        AnalyticsTracker legoTracking = component.legoTrackingProvider.get();
                        return (T) new AccountTypeTracker(legoTracking);
                    }
                case 16:
                    {
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        // LoginStateHandler depends only on UserRepository, so it is built on top
                        // of the network stack.
                        return (T) new LoginStateHandler(userRepository);
                    }
                case 17:
                    {
                        // All fourteen constructor arguments have distinct types, so a misplaced
                        // argument fails to compile instead of silently swapping repositories.
                        FeedRepository feedRepository = component.feedRepositoryProvider.get();
                        LikeRepository likeRepository = component.likeRepositoryProvider.get();
                        FavoritesRepository favoritesRepository = component.favoritesRepositoryProvider.get();
                        GroupDetailRepository groupDetailRepository = component.groupDetailRepositoryProvider.get();
                        FriendsRepository friendsRepository = component.friendsRepositoryProvider.get();
                        FriendRequestRepository friendRequestRepository =
                                component.friendRequestRepositoryProvider.get();
                        LeafCampaignState leafCampaignRepository =
                                component.leafCampaignRepositoryProvider.get();
                        MyUploadsRepository myUploadsRepository = component.myUploadsRepositoryProvider.get();
                        NotificationsRepository notificationsRepository =
                                component.notificationsRepositoryProvider.get();
                        ShowStrategyHandler infoBannerRepository = component.infoBannerRepositoryProvider.get();
                        AppStateRepository appStateRepository = component.appStateRepositoryProvider.get();
                        RewardsRepository rewardsRepository = component.rewardsRepositoryProvider.get();
                        SetRepository2 productRegistrationRepository =
                                component.productRegistrationRepositoryProvider.get();
                        RenleNiaRepository renleNiaRepository = component.renleNiaRepositoryProvider.get();
                        return (T) new DataInvalidator(feedRepository, likeRepository, favoritesRepository,
                                groupDetailRepository, friendsRepository, friendRequestRepository,
                                leafCampaignRepository, myUploadsRepository, notificationsRepository,
                                infoBannerRepository, appStateRepository, rewardsRepository,
                                productRegistrationRepository, renleNiaRepository);
                    }
                case 18:
                    {
                        // FeedRepository is built over FeedMenuRepository (case 19), which holds
                        // the content-feed API, the configuration and the friend totals.
                        FeedMenuRepository feedMenuRepository = component.feedMenuRepositoryProvider.get();
                        return (T) new FeedRepository(feedMenuRepository);
                    }
                case 19:
                    {
                        ContentFeedApi contentFeedApi = component.contentFeedApi();
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        FriendTotalsStore friendTotalsStore = component.friendTotalsStoreProvider.get();
                        // A new RequestCaches is created for each FeedMenuRepository. It is not
                        // shared through any provider.
                        RequestCaches requestCaches = new RequestCaches();
                        return (T) new FeedMenuRepository(contentFeedApi, appConfiguration, friendTotalsStore,
                                requestCaches);
                    }
                case 20:
                    // Has no dependencies and is constructed directly.
                    return (T) new FriendTotalsStore();
                case 21:
                    {
                        Object companion = LikeRemoteSource.Companion;
                        LikeApi likesApi = (LikeApi) component.apiFactory().getApi(ApiFactory.Service.LIKES);
                        dagger.internal.Preconditions.checkNotNullFromProvides(likesApi);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        // The LIKES service plus the configuration form the remote source, and
                        // LikeRepository receives only that source.
                        LikeRemoteSource likeRemoteSource = new LikeRemoteSource(likesApi, appConfiguration);
                        return (T) new LikeRepository(likeRemoteSource);
                    }
                case 22:
                    {
                        // Uses two services, CONTENT_FEED and FAVORITING, each from a separate
                        // ApiFactory.
                        ContentFeedApi contentFeedApi = component.contentFeedApi();
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        FavoritesApi favoritesApi =
                                (FavoritesApi) component.apiFactory().getApi(ApiFactory.Service.FAVORITING);
                        dagger.internal.Preconditions.checkNotNullFromProvides(favoritesApi);
                        return (T) new FavoritesRepository(contentFeedApi, appConfiguration, favoritesApi);
                    }
                case 23:
                    {
                        FollowersApi followersApi =
                                (FollowersApi) component.apiFactory().getApi(ApiFactory.Service.FOLLOWERS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(followersApi);
                        // The FOLLOWERS service feeds FollowersRemoteSource, while CONTENT_FEED
                        // with the configuration feeds GroupDetailRemoteSource.
                        // GroupDetailRepository receives both.
                        FollowersRemoteSource followersRemoteSource = new FollowersRemoteSource(followersApi);
                        ContentFeedApi contentFeedApi = component.contentFeedApi();
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        GroupDetailRemoteSource groupDetailRemoteSource =
                                new GroupDetailRemoteSource(contentFeedApi, appConfiguration);
                        return (T) new GroupDetailRepository(followersRemoteSource, groupDetailRemoteSource);
                    }
                case 24:
                    {
                        // FRIENDS service. Cases 26 and 27 request the same service, each through
                        // its own apiFactory() call.
                        FriendsApi friendsApi = (FriendsApi) component.apiFactory().getApi(ApiFactory.Service.FRIENDS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(friendsApi);
                        AvatarService avatarService = component.avatarServiceProvider.get();
                        FriendsRemoteSource friendsRemoteSource = new FriendsRemoteSource(friendsApi, avatarService);
                        FriendRequestAndFriendTotalsStore totalsStore =
                                component.friendRequestAndFriendTotalsStoreProvider.get();
                        // avatarServiceProvider.get() is called a second time here for the
                        // repository, separately from the call made for the remote source.
                        AvatarService avatarService1 = component.avatarServiceProvider.get();
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        return (T) new FriendsRepository(friendsRemoteSource, totalsStore, avatarService1,
                                userRepository);
                    }
                case 25:
                    {
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        // Needs only the configuration.
                        return (T) new AvatarService(appConfiguration);
                    }
                case 26:
                    {
                        FriendsApi friendsApi = (FriendsApi) component.apiFactory().getApi(ApiFactory.Service.FRIENDS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(friendsApi);
                        FriendRequestAndFriendTotalsRemoteSource remoteSource =
                                new FriendRequestAndFriendTotalsRemoteSource(friendsApi);
                        // Cases 24 and 27 read this store through
                        // friendRequestAndFriendTotalsStoreProvider.
                        return (T) new FriendRequestAndFriendTotalsStore(remoteSource);
                    }
                case 27:
                    {
                        FriendsApi friendsApi = (FriendsApi) component.apiFactory().getApi(ApiFactory.Service.FRIENDS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(friendsApi);
                        AvatarService avatarService = component.avatarServiceProvider.get();
                        FriendRequestsRemoteSource friendRequestsRemoteSource =
                                new FriendRequestsRemoteSource(friendsApi, avatarService);
                        FriendRequestAndFriendTotalsStore totalsStore =
                                component.friendRequestAndFriendTotalsStoreProvider.get();
                        return (T) new FriendRequestRepository(friendRequestsRemoteSource, totalsStore);
                    }
                case 28:
                    {
                        // A new ChallengeList is created per build and serves as the local source
                        // of LeafCampaignState.
                        ChallengeList localSource = new ChallengeList();
                        ChallengeApi leafCampaignApi =
                                (ChallengeApi) component.apiFactory().getApi(ApiFactory.Service.LEAF_CAMPAIGN);
                        dagger.internal.Preconditions.checkNotNullFromProvides(leafCampaignApi);
                        GalleryApi galleryApi = component.galleryApi();
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        // The remote source combines the LEAF_CAMPAIGN and GALLERY services with
                        // the configuration.
                        LeafCampaignRemoteSource remoteSource =
                                new LeafCampaignRemoteSource(leafCampaignApi, galleryApi, appConfiguration);
                        return (T) new LeafCampaignState(localSource, remoteSource);
                    }
                case 29:
                    {
                        LegoLifeDatabase database = component.databaseProvider.get();
                        // AlbumLocalSource reads the Room database from case 30.
                        AlbumLocalSource albumLocalSource = new AlbumLocalSource(database);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        GalleryApi galleryApi = component.galleryApi();
                        MyUploadsRemoteSource myUploadsRemoteSource =
                                new MyUploadsRemoteSource(galleryApi, appConfiguration);
                        // DeletedLocalSource comes from case 31 and wraps the memoized ItemStore
                        // from case 32, which is taken from the same database provider.
                        DeletedLocalSource deletedLocalSource = component.deletedLocalSourceProvider.get();
                        return (T) new MyUploadsRepository(albumLocalSource, myUploadsRemoteSource,
                                deletedLocalSource);
                    }
                case 30:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        // Room uses LegoLifeDatabase as the database file name in the app's
                        // database directory.
                        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, LegoLifeDatabase.class, "LegoLifeDatabase");
                        // Room runs these migrations in sequence from an installed schema version
                        // up to the current one. A later schema change needs the next Migration
                        // appended here, or Room fails when it opens a database for which it has
                        // no migration path.
                        builder.addMigrations(new LegoLifeDatabase.Migration_1_2(), new LegoLifeDatabase.Migration_2_3(),
                                new LegoLifeDatabase.Migration_3_4(), new LegoLifeDatabase.Migration_4_5(),
                                new LegoLifeDatabase.Migration_5_6(), new LegoLifeDatabase.Migration_6_7(),
                                new LegoLifeDatabase.Migration_7_8(), new LegoLifeDatabase.Migration_8_9(),
                                new LegoLifeDatabase.Migration_9_10());
                        // build() returns the database object. Room opens the file on first use,
                        // not here.
                        return (T) builder.build();
                    }
                case 31:
                    {
                        ItemStore deletedItemsDao = component.deletedItemsDaoProvider.get();
                        return (T) new DeletedLocalSource(deletedItemsDao);
                    }
                case 32:
                    {
                        LegoLifeDatabase database = component.databaseProvider.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
                        // albumDao() supplies the value that deletedItemsDaoProvider holds. Id 32
                        // is memoized, so one ItemStore serves every DeletedLocalSource.
                        ItemStore deletedItemsDao = database.albumDao();
                        dagger.internal.Preconditions.checkNotNullFromProvides(deletedItemsDao);
                        return (T) deletedItemsDao;
                    }
                case 33:
                    {
                        // Gets a new ActivitiesRemoteSource from the static helper, separate from
                        // the one case 0 builds for each worker.
                        ActivitiesRemoteSource activitiesRemoteSource = AppComponent.activitiesRemoteSource(component);
                        LoadingFlagHolder loadingFlagHolder = component.loadingFlagHolderProvider.get();
                        return (T) new NotificationsRepository(activitiesRemoteSource, loadingFlagHolder);
                    }
                case 34:
                    return (T) new LoadingFlagHolder();
                case 35:
                    {
                        // Combines ShowStrategyManager (case 36) with four sources:
                        // AppUpdateRemoteSource over Play's AppUpdateManager (case 37),
                        // OsUpdateRequiredRemoteSource over the configuration,
                        // VpcChangesRemoteSource over UserRepository, and
                        // CodeOfConductRemoteSource over AppStateRepository (case 38).
                        ShowStrategyManager showStrategyManager = component.showStrategyManagerProvider.get();
                        com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = component.appUpdateManagerProvider.get();
                        AnalyticsTracker legoTracking = component.legoTrackingProvider.get();
                        AppUpdateRemoteSource appUpdateRemoteSource =
                                new AppUpdateRemoteSource(appUpdateManager, legoTracking);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        // The tracker is fetched three times, once for each remote source that
                        // takes it.
                        AnalyticsTracker legoTracking1 = component.legoTrackingProvider.get();
                        OsUpdateRequiredRemoteSource osUpdateRequiredRemoteSource =
                                new OsUpdateRequiredRemoteSource(appConfiguration, legoTracking1);
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        AnalyticsTracker legoTracking2 = component.legoTrackingProvider.get();
                        VpcChangesRemoteSource vpcChangesRemoteSource =
                                new VpcChangesRemoteSource(userRepository, legoTracking2);
                        AppStateRepository appStateRepository = component.appStateRepositoryProvider.get();
                        CodeOfConductRemoteSource codeOfConductRemoteSource =
                                new CodeOfConductRemoteSource(appStateRepository);
                        return (T) new ShowStrategyHandler(showStrategyManager, appUpdateRemoteSource,
                                osUpdateRequiredRemoteSource, vpcChangesRemoteSource, codeOfConductRemoteSource);
                    }
                case 36:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        return (T) new ShowStrategyManager(context, userRepository);
                    }
                case 37:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        // Play Core's AppUpdateManagerFactory creates the update manager from the
                        // Context.
                        return (T) com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context);
                    }
                case 38:
                    {
                        // APPSTATE service. AppStateRepository is also read by cases 35 and 45 and
                        // by DataInvalidator.
                        AppStateApi appStateApi =
                                (AppStateApi) component.apiFactory().getApi(ApiFactory.Service.APPSTATE);
                        dagger.internal.Preconditions.checkNotNullFromProvides(appStateApi);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new AppStateRepository(appStateApi, appConfiguration);
                    }
                case 39:
                    {
                        // The REWARDS source comes from the static helper. Achievements (case 40)
                        // and UserRepository complete the repository.
                        RewardsRemoteSource rewardsRemoteSource = AppComponent.rewardsRemoteSource(component);
                        AchievementPreferences achievementPreferences =
                                component.achievementPreferencesProvider.get();
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        return (T) new RewardsRepository(rewardsRemoteSource, achievementPreferences,
                                userRepository);
                    }
                case 40:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new AchievementPreferences(application);
                    }
                case 41:
                    {
                        // SetRepository2 (case 41) and SetRepository (case 71) both
                        // take setsRemoteSourceProvider, so they read from whatever that provider
                        // returns.
                        SetsRemoteSource setsRemoteSource = component.setsRemoteSourceProvider.get();
                        return (T) new SetRepository2(setsRemoteSource);
                    }
                case 42:
                    {
                        // PRODUCTREGISTRATION service. Case 72 requests the same service
                        // separately for ScoreRepository.
                        ProductRegistrationApi productRegistrationApi = (ProductRegistrationApi) component
                                .apiFactory().getApi(ApiFactory.Service.PRODUCTREGISTRATION);
                        dagger.internal.Preconditions.checkNotNullFromProvides(productRegistrationApi);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new SetsRemoteSource(productRegistrationApi, appConfiguration);
                    }
                case 43:
                    {
                        // RenleNiaRepository pairs the PUZZLE_BOX_API source with the
                        // ResponseCache from case 44.
                        RenleNiaRemoteSource renleNiaRemoteSource = AppComponent.renleNiaRemoteSource(component);
                        ResponseCache responseCache = component.responseCacheProvider.get();
                        return (T) new RenleNiaRepository(renleNiaRemoteSource, responseCache);
                    }
                case 44:
                    return (T) new ResponseCache();
                case 45:
                    {
                        TodoListPreferences todoListPreferences = component.todoListPreferencesProvider.get();
                        AppStateRepository appStateRepository = component.appStateRepositoryProvider.get();
                        return (T) new AppStateSyncHandler(todoListPreferences, appStateRepository);
                    }
                case 46:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new TodoListPreferences(application);
                    }
                case 47:
                    {
                        // Builds a new use case from NotificationsRepository, UserPreferences and
                        // UserRepository each time this case runs.
                        CheckForUnreadNotificationUseCase notificationStateSource =
                                AppComponent.notificationStateSource(component);
                        return (T) new NotificationStateSyncHandler(notificationStateSource);
                    }
                case 48:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        NotificationPreferences notificationPreferences =
                                component.notificationPreferencesProvider.get();
                        // NotificationPreferences is memoized (id 6), so this listener and every
                        // LocalNotificationWorker share one instance.
                        return (T) new NotificationPreferenceListener(context, notificationPreferences);
                    }
                case 49:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        LegoLifeDatabase database = component.databaseProvider.get();
                        // EprivacyHandler receives the Context and the Room database from case 30.
                        return (T) new EprivacyHandler(context, database);
                    }
                case 50:
                    {
                        // Uses the client built by case 1, so Unity requests pass through the
                        // session and locale interceptors and use the http-cache.
                        okhttp3.OkHttpClient okHttpClient = component.okHttpClientProvider.get();
                        return (T) new UnityRestApi(okHttpClient);
                    }
                case 51:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        UserPreferences userPreferences = component.userPreferencesProvider.get();
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new SoundEffectPlayer(context, userPreferences, appConfiguration);
                    }
                case 52:
                    // Has no dependencies and is constructed directly.
                    return (T) new AccountVerificationManager();
                case 53:
                    // Has no dependencies. InAppReviewService (case 55) reads it.
                    return (T) new GlobalEventManager();
                case 54:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        // SyveBexTracker depends on InAppReviewService (case 55), which
                        // depends on GlobalEventManager (case 53) and UserPreferences (case 5).
                        InAppReviewService inAppReviewService = component.inAppReviewServiceProvider.get();
                        return (T) new SyveBexTracker(application, inAppReviewService);
                    }
                case 55:
                    {
                        GlobalEventManager globalEventManager = component.globalEventManagerProvider.get();
                        UserPreferences userPreferences = component.userPreferencesProvider.get();
                        return (T) new InAppReviewService(globalEventManager, userPreferences);
                    }
                case 56:
                    {
                        SafetyAwarenessPreferences safetyAwarenessPreferences =
                                component.safetyAwarenessPreferencesProvider.get();
                        // SafetyAwarenessChecker reads only its preferences from case 57.
                        return (T) new SafetyAwarenessChecker(safetyAwarenessPreferences);
                    }
                case 57:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new SafetyAwarenessPreferences(application);
                    }
                case 58:
                    {
                        // STICKERS service plus the configuration. The result is stored in
                        // stickersRepositoryProvider as a ConfiguredRepository.
                        StickersApi stickersApi =
                                (StickersApi) component.apiFactory().getApi(ApiFactory.Service.STICKERS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(stickersApi);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new ConfiguredRepository(stickersApi, appConfiguration);
                    }
                case 59:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new FeedConfigPreferences(application);
                    }
                case 60:
                    {
                        // The COMMENTS source comes from the static helper, and the repository
                        // wraps only that source.
                        CommentsRemoteSource commentsRemoteSource = AppComponent.commentsRemoteSource(component);
                        return (T) new CommentsRepository(commentsRemoteSource);
                    }
                case 61:
                    {
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        // The KEYBOARD service comes through the keyboardApi helper.
                        // KeyboardRepository takes the configuration first.
                        KeyboardService keyboardApi = AppComponent.keyboardApi(component);
                        return (T) new KeyboardRepository(appConfiguration, keyboardApi);
                    }
                case 62:
                    {
                        // Three inputs: the REPORT service, the memoized report DAO (case 63) and
                        // UserRepository.
                        ReportApi reportApi = AppComponent.reportApi(component);
                        app.report.ReportRepository reportDao = component.reportDaoProvider.get();
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        return (T) new ReportRepository(reportApi, reportDao, userRepository);
                    }
                case 63:
                    // AppModule.provideReportDao derives the DAO from the database. Because id 63
                    // is memoized, this runs once.
                    return (T) AppModule.provideReportDao(component.databaseProvider.get());
                case 64:
                    {
                        // The NPC service plus the configuration. SearchRepository (case 81) reads
                        // the result.
                        NpcApi npcApi = AppComponent.npcApi(component);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new NpcsRepository(npcApi, appConfiguration);
                    }
                case 65:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new TutorialPreferences(application);
                    }
                case 66:
                    // Has no dependencies and is constructed directly.
                    return (T) new ReportCountStore();
                case 67:
                    {
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        // GROUPS service through the groupApi helper, passed between
                        // UserRepository and the configuration.
                        GroupApi groupApi = AppComponent.groupApi(component);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new GroupRepository(userRepository, groupApi, appConfiguration);
                    }
                case 68:
                    {
                        // The instance helper returns a new MentioningRemoteSource over the
                        // MENTIONING service.
                        MentioningRemoteSource mentioningRemoteSource = component.mentioningRemoteSource();
                        return (T) new MentioningRepository(mentioningRemoteSource);
                    }
                case 69:
                    {
                        // The repost source reads the GALLERY service, and AvatarService comes
                        // from case 25.
                        UploadsRemoteSource repostRemoteSource = AppComponent.repostRemoteSource(component);
                        AvatarService avatarService = component.avatarServiceProvider.get();
                        return (T) new RepostRepository(repostRemoteSource, avatarService);
                    }
                case 70:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new QuizPreferences(application);
                    }
                case 71:
                    {
                        SetsRemoteSource setsRemoteSource = component.setsRemoteSourceProvider.get();
                        return (T) new SetRepository(setsRemoteSource);
                    }
                case 72:
                    {
                        // Reads the PRODUCTREGISTRATION service directly through its own
                        // apiFactory() call instead of going through SetsRemoteSource.
                        UserRepository userRepository = component.userRepositoryProvider.get();
                        ProductRegistrationApi productRegistrationApi = (ProductRegistrationApi) component
                                .apiFactory().getApi(ApiFactory.Service.PRODUCTREGISTRATION);
                        dagger.internal.Preconditions.checkNotNullFromProvides(productRegistrationApi);
                        return (T) new ScoreRepository(userRepository, productRegistrationApi);
                    }
                case 73:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new SetDetailPreferences(application);
                    }
                case 74:
                    {
                        // Challenge entries back a CompetitionEntriesStore, while case 75 builds a
                        // CompetitionEntriesRepository on competition entries. Both read the
                        // GALLERY service.
                        ChallengeEntriesRemoteSource remoteSource =
                                AppComponent.challengeEntriesRemoteSource(component);
                        return (T) new CompetitionEntriesStore(remoteSource);
                    }
                case 75:
                    {
                        CompetitionEntriesRemoteSource remoteSource =
                                AppComponent.competitionEntriesRemoteSource(component);
                        return (T) new CompetitionEntriesRepository(remoteSource);
                    }
                case 76:
                    {
                        Application application = AppModule.provideApplication(component.appContextModule);
                        return (T) new ShakeHintPreferences(application);
                    }
                case 77:
                    {
                        // Uses the GALLERY service and the configuration through the other-uploads
                        // helper.
                        OthersUploadsDependencies remoteSource = AppComponent.othersUploadsRemoteSource(component);
                        return (T) new OtherUsersAlbumRepository(remoteSource);
                    }
                case 78:
                    {
                        ProfileApi profileApi = AppComponent.profileApi(component);
                        return (T) new ProfileRepository(profileApi);
                    }
                case 79:
                    {
                        // Uses the CONTENT_FEED service and the configuration through the
                        // ValneZaFeed helper.
                        ValneZaFeedRemoteSource remoteSource = AppComponent.valneZaFeedRemoteSource(component);
                        return (T) new AlbumRemoteSourceHolder(remoteSource);
                    }
                case 80:
                    {
                        // The reels source wraps CONTENT_FEED, and the configuration is passed
                        // separately to ReelsRepository.
                        RemoteHolder reelsRemoteSource = AppComponent.reelsRemoteSource(component);
                        ConfigSource appConfiguration = component.appConfigurationProvider.get();
                        return (T) new ReelsRepository(reelsRemoteSource, appConfiguration);
                    }
                case 81:
                    {
                        // Besides the SEARCH source and AvatarService, SearchRepository needs
                        // NpcsRepository (case 64), so the NPC service is built along with it.
                        SearchRemoteSource searchRemoteSource = AppComponent.searchRemoteSource(component);
                        AvatarService avatarService = component.avatarServiceProvider.get();
                        NpcsRepository npcsRepository = component.npcsRepositoryProvider.get();
                        return (T) new SearchRepository(searchRemoteSource, avatarService, npcsRepository);
                    }
                case 82:
                    {
                        // Uses the same COMMENTS service as case 60, through its own helper and
                        // its own ApiFactory.
                        PremoderatedCommentsRemoteSource remoteSource =
                                AppComponent.premoderatedCommentsRemoteSource(component);
                        return (T) new PremoderatedCommentsRepository(remoteSource);
                    }
                case 83:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        // ReferrerRepository takes the Context and the tracker from case 8.
                        return (T) new ReferrerRepository(context, component.legoTrackingProvider.get());
                    }
                default:
                    // Reached only for an id with no case. The constructor uses exactly 0 through
                    // 83, so a new provider needs both a case here and a matching id in the
                    // constructor.
                    throw new AssertionError(id);
            }
        }
    }
}
