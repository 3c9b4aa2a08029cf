/*
 * Supplies each fragment's dependencies: every inject method writes values read from the
 * application component (singletonComponent) or the activity component (activityModule) into the
 * fragment's fields, or hands the fragment a provider that builds view-model dependencies on
 * demand. SwitchingProvider carries the per-screen graphs. Each instance stores an id and, on
 * every get(), runs that id's case to build new objects, often through the static delegate
 * helpers. The constructor must set both component fields before initialize creates the providers.
 * Two SingleCheck fields give ids 29, 44 and 46 shared group use cases for the component's
 * lifetime, while DoubleCheck wrappers made inside inject methods cache only for one injection.
 */
package app.databinding;

import android.content.Context;

import album.detail2.AlbumDetailFragment;
import app.api.ContentApi;
import app.api.ApiFactory;
import app.api.StickersApi;
import app.api.UserBlockingApi;
import app.injection.ArticleDetailFragment;
import app.avatar.AvatarService;
import app.usecase.SetDetailUseCase;
import setdetail.inspiration.SetDetailPreferences;
import app.usecase.AddSetToInventoryUseCase;
import app.repository.SetRepository;
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2;
import video.detail.VideoDetailViewModelProvider;
import app.config3.VpcContentIdentifier;
import app.reporting.ReportRepository;
import app.contentaction.ContentActionViewModelDelegate;
import app.block.BlockUserUseCase;
import app.block.IsUserBlockedUseCase;
import app.block.UnblockUserUseCase;
import app.browser.LegoBrowserProvider;
import app.challenge.ChallengeEntriesFragment;
import app.challenge.detail.ChallengeDetailFragment;
import comment.CommentDelegate;
import competition.detail.CompetitionDetailFragment;
import app.sdk.config.ConfigSource;
import app.coroutines.CoroutineDispatchers;
import app.album.usecase2.ArticleDetailUseCase;
import app.album.usecase2.CompetitionDetailUseCase;
import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.GetVideoDetailUseCase;
import app.album.usecase2.NpcAlbumDetailUseCase;
import app.dialog.LifeDialogFragment;
import app.entries.GetEntriesUseCase;
import app.favorite.FavoriteViewModelDelegate;
import app.favorites.FavoritesRepository;
import favorites.ObserveFavoriteStatesUseCase;
import favorites.FetchFavoriteStateUseCase;
import favorites.UpdateFavoriteUseCase;
import feed2.FeedFragment;
import feed2.FeedViewModel;
import app.feed.usecase.FeedDataInvalidatorUseCase;
import app.feed.usecase.GetFeedMenuItemsUseCase;
import app.feed.usecase.LoadFeedItemsUseCase;
import app.feed.usecase.LoadMoreFeedItemsUseCase;
import app.feedusecase.RefreshFeedUseCase;
import app.friendrequest.usecase.AcceptFriendRequestUseCase;
import app.friendrequest.usecase.DeclineFriendRequestUseCase;
import app.friendrequest.usecase.SendFriendRequestUseCase;
import app.friends2.GetFriendsUseCase;
import app.friends2.LoadMoreFriendsUseCase;
import app.groupdetail.GroupDetailFragment;
import profile.groups.ProfileGroupsFragment;
import profile.groups.ProfileGroupsViewModel;
import app.comments.KeyboardRepository;
import app.usecase.SendGameEventUseCase;
import app.usecase.GetLeafDataUseCase;
import app.like3.LikeDelegate;
import likes.LikeRepository;
import mention.MentioningFragment;
import app.profile.sets.ProfileSetsFragment;
import app.profile.sets.ProfileSetsViewModel;
import notifications.GetMoreNotificationsUseCase;
import notifications.GetNotificationsUseCase;
import notifications.ReadAllNotificationUseCase;
import app.valneza.ValneZaFragment;
import app.profile.friends.OtherUserProfileFragment;
import poll.detail.PollDetailFragment;
import app.profile.settings.UserPreferences;
import product.detail.ProductDetailFragment;
import app.profile.OwnProfileFragment;
import app.comments.viewmodel.AddCommentViewModel;
import renlenia.RenleNiaFragment;
import quiz.QuizDetailFragment;
import reel.ReelDetailFragment;
import app.usecase.GetMoreReelsUseCase;
import app.usecase.GetReelsUseCase;
import app.remote.ArticleDetailRemoteSource;
import app.remote.CompetitionDetailRemoteSource;
import app.remote.NpcAlbumRemoteSource;
import app.remote.RelatedRemoteSource;
import app.remote.PresetBackgroundsDependencies;
import app.remote.UserBlockingRemoteSource;
import app.remote.VideoDetailRemoteSource;
import app.repository.FeedRepository;
import app.repository.FriendRequestRepository;
import app.repository.FriendsRepository;
import app.repository.GroupRepository;
import app.repository.NotificationsRepository;
import npc.storage.NpcsRepository;
import profile.ProfileRepository;
import app.repository.RenleNiaRepository;
import app.repository.ReelsRepository;
import app.repository.RewardsRepository;
import app.badges.usecase.GetRewardsUseCase;
import app.safety.SafetyAwarenessChecker;
import app.sets.GetMoreSetsUseCase;
import app.sets.GetSetsUseCase;
import app.repository.SetRepository2;
import app.profile.settings.SettingsFragment;
import app.profile.settings.SettingsViewModel;
import notification.ui.NotificationCenterFragment;
import notification.ui.NotificationCenterViewModel;
import app.onboarding.todo.TodoListPreferences;
import analytics.AnalyticsTracker;
import app.usecase.ContextHolder;
import app.usecase.GetGroupsLegoLifeFirstUseCase;
import app.usecase.GetGroupsSeparatedByFollowedUseCase;
import app.usecase.GetPresetBackgroundsUseCase;
import app.renlenia.GetRenleNiaUseCase;
import app.usecase.GetUserUseCase;
import app.usecase.HandleErrorUseCase;
import app.usecase.NavigateToContentUseCase;
import app.usecase.ObserveCommentsUseCase;
import app.usecase.ObserveUserUseCase;
import app.usecase.RefreshUserUseCase;
import app.renlenia.SavePuzzlePositionsUseCase;
import user.UserRepository;
import video.detail.VideoDetailFragment;
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment;
import com.alnolin.common.legolife.feature.search.SearchFragment;
import com.alnolin.common.legolife.feature.upload.camera.CameraModule;
import com.alnolin.common.legolife.feature.upload.camera.CameraUploadFragment;
import com.alnolin.common.legolife.feature.upload.gallery.GalleryModule;
import com.alnolin.common.legolife.feature.upload.gallery.GalleryUploadFragment;
import com.alnolin.common.legolife.feature.upload.mention.UploadFlowMentioningFragment;
import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment;
import com.alnolin.common.legolife.feature.upload.presetbackground.PresetBackgroundModule;
import com.alnolin.common.legolife.feature.upload.presetbackground.PresetBackgroundUploadFragment;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;
import com.alnolin.common.legolife.feature.upload.preview.PreviewModule;
import com.alnolin.common.legolife.feature.upload.preview.group.GroupSelectionFragment;
import com.alnolin.common.legolife.feature.upload.preview.group.PreviewGroupModule;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingFragment;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel;
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import livedata.ViewModelFactory;

/**
 * One instance is the fragment-level graph. It implements Hilt's FragmentComponent plus one
 * injector interface per screen family. Each interface method returns nothing and instead writes
 * into the public fields of the fragment it is given, so a fragment's fields are only filled once
 * its inject method has run. The instance is also handed to every SwitchingProvider it creates, so
 * the providers can reach the two SingleCheck fields and the static delegate helpers through it.
 */
public final class FragmentComponentImpl extends MultiListenerBase
        implements dagger.hilt.android.components.FragmentComponent, app.tutorial.TutorialDetailFragmentInjector,
        com.alnolin.common.legolife.feature.detail.common.share.ShareFragmentInjector,
        com.alnolin.common.legolife.feature.detail.set.SetDetailFragmentInjector,
        album.detail.NpcAlbumFragmentInjector, app.dialog.FragmentInjector,
        app.fragment.PresetBackgroundUploadFragmentInjector, app.groupdetail.GroupDetailFragmentInjector,
        app.profile.friends.FragmentInjector, app.profile.settings.SettingsInjector,
        app.reporting.ReportFragmentInjector, app.ui2.GalleryUploadFragmentInjector,
        app.upload.di.UploadMentioningFragmentInjector, app.valneza.ValneZaFragmentInjector,
        notification.ui.NotificationCenterFragmentInjector, profile.groups.FragmentInjector,
        reel.FragmentInjector, video.detail.VideoDetailFragmentInjector,
        app.search2.SearchFragmentComponent, app.gallery.GalleryInjector,
        notification.ui.NotificationSettingsFragmentInjector,
        inspirational.InspirationalDetailFragmentInjector, cyvolor.CyvoLorFragmentInjector,
        app.badges.ProfileOthersBadgesInjector, renlenia.FragmentInjector,
        mentioning.CommentingFragmentInjector, app.profile.albums.OwnAlbumsFragmentInjector,
        app.profile.albums.OthersAlbumsFragmentInjector, app.profile.settings.SettingsContainerInjector,
        app.profile.favorites.ProfileFavoritesFragmentInjector,
        profile.friends.ProfileFriendsFragmentInjector, repost.RepostsInjector, app.npc.di.NpcPromotionFragmentInjector,
        app.fullscreen.SlideShowInjector, app.injection.ArticleDetailComponent,
        album.detail2.AlbumDetailFragmentInjector, app.fullscreen2.FullscreenVideoInjector,
        app.permission2.PermissionInjector, app.ui3.FragmentInjector, productregistration.ScanFragmentInjector,
        app.profile.sets.ProfileSetsComponent {
    // The application-level graph that inject methods and SwitchingProvider cases read singletons
    // and providers from. It is assigned in the constructor before initialize, because initialize
    // passes this field, not a parameter, into every SwitchingProvider.
    public final AppComponent singletonComponent;

    // The enclosing activity's component. It supplies the upload-flow provider shared by the
    // upload steps, the comment, report and scan view-model providers, the game-event use case for
    // id 5, the error-handling use case for ids 17 and 22, navigation for id 17, and the Hilt
    // factory factory.
    public final ActivityComponent activityModule;

    // Id 1, handed unchanged to ReelDetailFragment. It caches nothing, so every get() returns new
    // ReelDependencies with new use cases and delegates.
    public SwitchingProvider reelDetailProvider;

    // Id 3, handed to VideoDetailFragment. Every get() builds a new VideoDetailViewModelProvider
    // with its own remote source, four delegates and related-content use case.
    public SwitchingProvider videoDetailProvider;

    // Id 5, handed to RenleNiaFragment. It builds the puzzle view-model factory provider from two
    // repository reads, the activity's game-event use case and the rewards repository.
    public SwitchingProvider renleNiaProvider;

    // Id 6, handed to MentioningFragment. Each get() builds the friends-flow dependencies and the
    // two friends paging use cases.
    public SwitchingProvider mentioningProvider;

    // Id 8, handed to CompetitionDetailFragment. Every get() builds a new report source and new
    // like, favourite, comment and content-action delegates.
    public SwitchingProvider competitionDetailProvider;

    // Id 9. It is read by the NPC album screen, album.detail.AlbumDetailFragment, not by the user
    // album screen in album.detail2, which builds its own factory inside a lambda.
    public SwitchingProvider albumDetailProvider;

    // Id 13, stored in SetDetailFragment2.viewModelProvider. Each get() returns new
    // SetDetailFactories with four set-repository reads.
    public SwitchingProvider detailSetProvider;

    // Id 15, handed to ArticleDetailFragment. Each get() builds a new ArticleDetailRemoteSource
    // and all four delegates.
    public SwitchingProvider articleDetailProvider;

    // Id 16, handed to ChallengeEntriesFragment. Its case is the one that calls getEntriesUseCase.
    public SwitchingProvider challengeEntriesProvider;

    // Id 17. FeedFragment never receives this object itself: injectFeedFragment wraps it in a new
    // DoubleCheck and passes that to a ViewModelFactory.
    public SwitchingProvider feedProvider;

    // Id 21, the provider behind ProfileContainerFragment. Each get() builds
    // ProfileViewModelFactories from a new user use case and the NPC repository.
    public SwitchingProvider profileScreenProvider;

    // Id 22. injectNotificationCenter wraps it in a fresh DoubleCheck per injection before giving
    // it to a ViewModelFactory.
    public SwitchingProvider notificationCenterProvider;

    // Id 24. This one object is handed to five fragments under different field names:
    // OwnProfileFragment, ProfileOwnAlbumsFragment2, ProfileFriendsFragment, ProfileGroupsFragment
    // and ProfileSetsFragment. It does not cache, so each get() from any of them still builds new
    // ProfileViewModelDependencies.
    public SwitchingProvider profileDependenciesProvider;

    // SingleCheck over id 30. Ids 29, 44 and 46 read it inside their get(), so once built, all
    // three receive the same GetGroupsSeparatedByFollowedUseCase for as long as this component
    // lives.
    public Provider<GetGroupsSeparatedByFollowedUseCase> groupsSeparatedByFollowedProvider;

    // Id 29. injectFragment2 wraps it in a DoubleCheck per injection, so ProfileGroupsViewModel is
    // cached per fragment injection, not per component.
    public SwitchingProvider profileGroupsProvider;

    // Id 33, handed to ValneZaFragment. Each get() builds four friend-request use cases and a
    // tutorial completion saver.
    public SwitchingProvider valneZaProvider;

    // Id 34, handed to OtherUserProfileFragment. Each get() performs three USER_BLOCKING lookups
    // through userBlockingRemoteSource().
    public SwitchingProvider otherUserProfileProvider;

    // Id 35, wrapped in a per-injection DoubleCheck for ProfileSetsFragment.
    public SwitchingProvider profileSetsProvider;

    // Id 39, wrapped in a per-injection DoubleCheck for SettingsFragment.
    public SwitchingProvider settingsProvider;

    // Id 40. Every get() returns a new CameraModule built with no arguments.
    public SwitchingProvider cameraProvider;

    // Id 41. Every get() wraps the application Context in a new ContextHolder and GalleryModule.
    public SwitchingProvider galleryModuleProvider;

    // Id 42, DecorateOrderFragment's own factory provider. It is separate from the activity's
    // upload-flow provider, which the same fragment also receives.
    public SwitchingProvider decorateOrderProvider;

    // Id 43, PresetBackgroundUploadFragment's provider. Each get() asks the API factory for the
    // stickers API and throws NullPointerException if the factory returns null.
    public SwitchingProvider backgroundProvider;

    /**
     * Cached the same way as groupsSeparatedByFollowedProvider; only id 44 reads it.
     */
    public Provider<GetGroupsLegoLifeFirstUseCase> groupsLegoLifeFirstProvider;

    // Id 44, the upload preview provider. Its case reads both SingleCheck fields, so the preview
    // shares its group use cases with the profile groups and group selection screens.
    public SwitchingProvider previewScreenProvider;

    // Id 46, handed to GroupSelectionFragment alongside the activity's upload-flow provider.
    public SwitchingProvider groupProvider;

    // Id 47. injectKeyboardFragment wraps it in a per-injection DoubleCheck.
    public SwitchingProvider keyboardProvider;

    // Id 48. injectBottomNavigation wraps it in a per-injection DoubleCheck.
    public SwitchingProvider bottomNavigationProvider;

    // Id 11, handed to ProductDetailFragment. Each get() builds the product dependencies with all
    // four delegates.
    public SwitchingProvider productProvider;

    // Id 12, stored in QuizDetailFragment.viewModelProvider rather than a field named
    // viewModelFactoryProvider.
    public SwitchingProvider quizProvider;

    // Id 10, handed to PollDetailFragment. Each get() builds a new Args with a new poll
    // repository.
    public SwitchingProvider pollProvider;

    public FragmentComponentImpl(AppComponent singletonComponent,
            ProviderComponent providerComponent, ActivityComponent activityModuleParam) {
        // Both component fields are assigned before initialize runs. initialize reads these fields
        // when it builds every SwitchingProvider, so calling it first would leave each provider
        // holding null components and fail on its first get().
        this.singletonComponent = singletonComponent;
        this.activityModule = activityModuleParam;
        initialize(providerComponent, activityModuleParam);

    }

    /**
     * Each id given here must have a case in SwitchingProvider.get. An id without a case is not
     * caught here; it throws AssertionError on its first get(). The
     * unchecked suppression covers the raw SwitchingProvider assignments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProviderComponent providerComponent,
            final ActivityComponent activityModuleParam) {
        // Constructing a SwitchingProvider only stores its four arguments. This method therefore
        // builds no dependency, touches no repository and cannot fail on a bad binding; all that
        // work moves to each provider's get().
        this.reelDetailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 1);
        this.videoDetailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 3);
        this.renleNiaProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 5);
        this.mentioningProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 6);
        this.competitionDetailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 8);
        this.albumDetailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 9);
        this.detailSetProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 13);
        this.articleDetailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 15);
        this.challengeEntriesProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 16);
        // The feed provider is stored uncached; caching is added per injection in
        // injectFeedFragment, not at field level.
        this.feedProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 17);
        this.profileScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 21);
        this.notificationCenterProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 22);
        this.profileDependenciesProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 24);
        // Source order here does not matter. Providers read component.groupsSeparatedByFollowedProvider only when their
        // get() runs, which is after initialize has returned. Id 30 appears only inside this
        // SingleCheck, so its use case is never built uncached.
        this.groupsSeparatedByFollowedProvider = SingleCheck.provider(new SwitchingProvider<GetGroupsSeparatedByFollowedUseCase>(singletonComponent, activityModule, FragmentComponentImpl.this, 30));
        this.profileGroupsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 29);
        this.valneZaProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 33);
        this.otherUserProfileProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 34);
        this.profileSetsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 35);
        this.settingsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 39);
        this.cameraProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 40);
        this.galleryModuleProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 41);
        this.decorateOrderProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 42);
        this.backgroundProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 43);
        // Created before id 44 for the same reason as groupsSeparatedByFollowedProvider. Order is irrelevant because id
        // 44 reads groupsLegoLifeFirstProvider only inside get().
        this.groupsLegoLifeFirstProvider = SingleCheck.provider(new SwitchingProvider<GetGroupsLegoLifeFirstUseCase>(singletonComponent, activityModule, FragmentComponentImpl.this, 45));
        this.previewScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 44);
        this.groupProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 46);
        this.keyboardProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 47);
        this.bottomNavigationProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 48);
        // Ids 11, 12 and 10 come last. Their position does not matter, since a case is chosen only
        // by the stored id when get() runs.
        this.productProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 11);
        this.quizProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 12);
        this.pollProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 10);
    }

    /**
     * Builds a new CommentDelegate and new comment use cases on every call. Nothing caches them,
     * so each view model that takes a comment delegate gets its own.
     */
    public static CommentDelegate commentDelegate(FragmentComponentImpl component) {
        // commentsRepositoryProvider is read three times per call, once for each of the delete use
        // case, the holder and the stream use case. Whether they share one repository depends on
        // that provider, not on this method.
        AppComponent appComponent = component.singletonComponent;
        // The stream use case takes the comments, user, keyboard, report and NPC repositories in
        // that order. Tracking is the delegate's last argument. Callers include ids 3, 8, 9, 10,
        // 11, 12 and 15 and the challenge detail and user album lambdas.
        return new CommentDelegate(new app.comments.DeleteCommentUseCase(appComponent.commentsRepositoryProvider.get()), new app.comments.CommentsRepositoryHolder(appComponent.commentsRepositoryProvider.get()),
                new app.comments.GetCommentsStreamUseCase(appComponent.commentsRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.keyboardRepositoryProvider.get(), appComponent.reportRepositoryProvider.get(), appComponent.npcsRepositoryProvider.get()), appComponent.legoTrackingProvider.get());
    }

    /**
     * Every call makes a new delegate with new observe, fetch and update favorite use cases. Each
     * use case gets its own favoritesRepositoryProvider.get() result.
     */
    public static FavoriteViewModelDelegate favoriteViewModelDelegate(FragmentComponentImpl component) {
        // favoritesRepositoryProvider is read three times, once per use case. Observe, fetch and
        // update therefore share a repository only if that provider returns the same object each
        // time.
        AppComponent appComponent = component.singletonComponent;
        // Callers include ids 1, 3, 8, 9, 10, 11, 12, 15 and 17 and the challenge detail, group
        // detail and user album lambdas, so each of those screens gets its own favourite delegate
        // on every get().
        return new FavoriteViewModelDelegate(new ObserveFavoriteStatesUseCase(appComponent.favoritesRepositoryProvider.get()), new FetchFavoriteStateUseCase(appComponent.favoritesRepositoryProvider.get()), new UpdateFavoriteUseCase(appComponent.favoritesRepositoryProvider.get()), appComponent.legoTrackingProvider.get());
    }

    /**
     * RelatedRemoteSource is built fresh per call. The feed API, the configuration, the feed config
     * preferences and both repositories come from the application component.
     */
    public static GetRelatedContentUseCase getRelatedContentUseCase(FragmentComponentImpl component) {
        // contentFeedApi() is called on every invocation, so each new RelatedRemoteSource receives
        // whatever the application component returns at that moment. Ids 3, 9, 10, 11, 12 and 15
        // and the user album lambda call this.
        AppComponent appComponent = component.singletonComponent;
        return new GetRelatedContentUseCase(new RelatedRemoteSource(appComponent.contentFeedApi(), appComponent.appConfigurationProvider.get(), appComponent.feedConfigPreferencesProvider.get()), appComponent.reportRepositoryProvider.get(), appComponent.npcsRepositoryProvider.get());
    }

    /**
     * Challenge and competition entries come from the application component's two entries
     * repositories. Ids 4 and 8 both call this, and each gets a new use case.
     */
    public static GetEntriesUseCase getEntriesUseCase(FragmentComponentImpl component) {
        // Id 16 calls this. Each call builds a new use case over six dependencies: both entries
        // repositories, reports, the deleted-items store, users and avatars.
        AppComponent appComponent = component.singletonComponent;
        return new GetEntriesUseCase(appComponent.challengeEntriesRepositoryProvider.get(), appComponent.competitionEntriesRepositoryProvider.get(), appComponent.reportRepositoryProvider.get(),
                appComponent.deletedLocalSourceProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.avatarServiceProvider.get());
    }

    /**
     * The like repository holders, user use case, tracking, rewards, to-do list and global events
     * come from the application component. Every call builds a new delegate and new holders.
     */
    public static LikeDelegate likeDelegate(FragmentComponentImpl component) {
        // Ids 1, 3, 8, 9, 10, 11, 12, 15 and 17 call this, as do the challenge detail, group
        // detail and user album lambdas, so every one of those builds a new LikeDelegate on each
        // get().
        AppComponent appComponent = component.singletonComponent;
        // likeRepositoryProvider is read three times, for the wrapper, the holder and the carrier.
        // The GetUserUseCase built here is separate from any user use case the caller builds for
        // itself.
        return new LikeDelegate(new app.like2.LikeRepositoryWrapper(appComponent.likeRepositoryProvider.get()), new app.like2.LikeRepositoryHolder(appComponent.likeRepositoryProvider.get()), new app.usecase.GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.like2.LikeRepositoryCarrier(appComponent.likeRepositoryProvider.get()), appComponent.legoTrackingProvider.get(), appComponent.rewardsRepositoryProvider.get(), appComponent.todoListPreferencesProvider.get(), appComponent.globalEventManagerProvider.get());
    }

    /**
     * Every call builds a new delegate over a new album-delete use case; the uploads repository,
     * the deleted-items store and the mentioning remote source come from the application component.
     */
    public static ContentActionViewModelDelegate contentActionViewModelDelegate(FragmentComponentImpl component) {
        // Ids 1, 3, 8, 9, 10, 11, 12, 15 and 16 call this, as do the challenge detail and user
        // album lambdas. Group detail and reposts build their own DeleteMyAlbumUseCase inline
        // instead.
        AppComponent appComponent = component.singletonComponent;
        // The same three-argument DeleteMyAlbumUseCase construction appears here and inline in the
        // repost and group detail lambdas. A change to its constructor has to be made in all three
        // places.
        return new ContentActionViewModelDelegate(new album.upload.DeleteMyAlbumUseCase(appComponent.myUploadsRepositoryProvider.get(), appComponent.deletedLocalSourceProvider.get(), appComponent.mentioningRemoteSource()),
                appComponent.legoTrackingProvider.get());
    }

    /**
     * The competition entries source: challenge and competition entries remote sources built per
     * call, the rest from the application component.
     */
    public static app.entries.ReportSource reportSource(FragmentComponentImpl component) {
        // Id 8 and the challenge detail lambda call this. Each call builds both entries remote
        // sources through the static AppComponent helpers, so two calls never share a remote
        // source.
        AppComponent appComponent = component.singletonComponent;
        return new app.entries.ReportSource(appComponent.reportRepositoryProvider.get(), appComponent.deletedLocalSourceProvider.get(), AppComponent.challengeEntriesRemoteSource(appComponent),
                AppComponent.competitionEntriesRemoteSource(appComponent), appComponent.userRepositoryProvider.get(), appComponent.avatarServiceProvider.get());
    }

    /**
     * The share factories take a mention use case over the mentioning remote source.
     */
    @Override
    public final void injectShareFragment(com.alnolin.common.legolife.feature.detail.common.share.ShareFragment fragment) {
        // mentioningRemoteSource() runs only when the lambda's get() is called, not at injection.
        // Each get() returns new ShareViewModelFactories around a new mention use case.
        AppComponent appComponent = singletonComponent;
        fragment.fragmentViewModelProvider = () -> new com.alnolin.common.legolife.feature.detail.common.share.ShareViewModelFactories(
                new app.share.ShareMentionUseCase(appComponent.mentioningRemoteSource()));
    }

    @Override
    public final void inject(app.tutorial.TutorialDetailFragment fragment) {
        // The feedback API is looked up once, at injection time, and the factory provider object
        // is built right away. Screens that receive a lambda or a SwitchingProvider defer that
        // work until get().
        AppComponent appComponent = singletonComponent;
        app.api.FeedbackApi feedbackApi = (app.api.FeedbackApi) appComponent.apiFactory().getApi(ApiFactory.Service.FEEDBACK);
        // Tutorial preferences, the user use case, the read-date saver and the feedback sender are
        // each created once here and held by this one factory provider object for the fragment's
        // lifetime.
        fragment.viewModelFactoryProvider = new app.tutorial.TutorialDetailViewModelFactoryProvider(
                appComponent.tutorialPreferencesProvider.get(),
                new GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.tutorials.SaveTutorialReadDateUseCase(appComponent.appStateRepositoryProvider.get()),
                new app.usecase.SendFeedbackUseCase(new app.remote.FeedbackRemoteSource(feedbackApi)));
        // tutorialHelper receives the image loader read from the application component.
        fragment.tutorialHelper = appComponent.imageLoaderProvider.get();
    }

    /**
     * Each get() of the factory provider builds the search factories over the application
     * component's search repository.
     */
    @Override
    public final void inject2(SearchFragment fragment) {
        // The image loader, tracking and sound player are read once at injection. Only the
        // view-model factories are deferred to the lambda.
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        // Each get() reads the search and report repositories and wraps
        // deletedLocalSourceProvider's result in a new DeletedLocalSourceHolder.
        fragment.viewModelFactoryProvider = () -> new com.alnolin.common.legolife.feature.search.SearchViewModelFactories(appComponent.searchRepositoryProvider.get(),
                appComponent.reportRepositoryProvider.get(), new album.upload.DeletedLocalSourceHolder(appComponent.deletedLocalSourceProvider.get()));
    }

    /**
     * Id 42 builds UploadViewModelProviders with no dependencies. The upload-flow provider is the
     * same activity-level provider object handed to every upload step here: decorate order, group
     * selection, preset background, camera, gallery, preview and upload mentioning.
     */
    @Override
    public final void injectDecorateOrderFragment(DecorateOrderFragment fragment) {
        // Two factory providers are set on this step: the activity's upload-flow provider, the
        // same object every upload step receives, and id 42 for this step's own view models.
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = decorateOrderProvider;
    }

    /**
     * Id 10 builds the poll view-model dependencies (its Args); the fragment adds the poll id.
     */
    public final void injectPollDetailFragment(PollDetailFragment fragment) {
        // The provider is assigned before the singletons are read. The order of these writes has
        // no effect, because nothing behind pollProvider is built until get() is called.
        fragment.viewModelFactoryProvider = pollProvider;
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        // LegoBrowserProvider.get() is a static call, not a component provider, so this and the
        // other detail screens read their browser from the same static source.
        fragment.legoBrowser = LegoBrowserProvider.get();
    }

    /**
     * Id 8 builds the competition view-model dependencies; each get() on the provider builds new ones.
     */
    @Override
    public final void injectCompetitionDetailFragment(CompetitionDetailFragment fragment) {
        // Same field set as the poll, quiz, product, article, video and challenge detail screens:
        // configuration, tracking, images, sound, permissions and browser, then the view-model
        // provider.
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelFactoryProvider = competitionDetailProvider;
    }

    /**
     * Id 9 builds the NPC album view-model factory holder. This fragment receives no browser.
     */
    @Override
    public final void inject(album.detail.AlbumDetailFragment fragment) {
        // Besides having no browser, this screen gets no permission manager; only configuration,
        // tracking, images, sound and id 9 are set.
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.viewModelFactoryProvider = albumDetailProvider;
    }

    /**
     * Its view-model provider waits for the dependency holder the fragment reads.
     */
    @Override
    public final void injectChallengeDetailFragment(ChallengeDetailFragment fragment) {
        // The factory provider here is a lambda, not a SwitchingProvider, so every get() rebuilds
        // the whole challenge graph: a new remote source, five helper calls for the report source
        // and four delegates, and new user use case.
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        // The challenge view model's collaborators; its Factory adds the challenge id and detail per screen.
        fragment.viewModelFactoryProvider = () -> new app.challenge.detail.ChallengeDetailViewModelDeps(
                new GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.album.usecase2.ChallengeDetailUseCase(new app.remote.ChallengeDetailRemoteSource(
                        AppComponent.contentDetailsApi(appComponent), appComponent.appConfigurationProvider.get())),
                FragmentComponentImpl.reportSource(this), FragmentComponentImpl.likeDelegate(this),
                FragmentComponentImpl.favoriteViewModelDelegate(this), FragmentComponentImpl.commentDelegate(this),
                FragmentComponentImpl.contentActionViewModelDelegate(this), appComponent.reportRepositoryProvider.get(),
                appComponent.legoTrackingProvider.get(), appComponent.imageLoaderProvider.get());
    }

    @Override
    public final void injectFeedFragment(FeedFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.safetyAwarenessChecker = appComponent.safetyAwarenessCheckerProvider.get();
        fragment.feedPreferences = appComponent.feedConfigPreferencesProvider.get();
        // A new CoroutineDispatchers is constructed per injection rather than read from a
        // component.
        fragment.dispatchers = new app.coroutines.CoroutineDispatchers();
        fragment.legoBrowser = LegoBrowserProvider.get();
        // DoubleCheck.provider returns a caching wrapper. Its first get() runs id 17, and later
        // get() calls on the same wrapper return that FeedViewModel. The wrapper is new per
        // injection, so injecting two FeedFragments gives two view models.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(feedProvider));
    }

    /**
     * Id 46 builds PreviewGroupModule around the cached use case from groupsSeparatedByFollowedProvider.
     */
    public final void injectGroupSelection(GroupSelectionFragment fragment) {
        // Group selection gets images, sound and tracking, the activity's upload-flow provider
        // shared with the other upload steps, and id 46 for its own module.
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = groupProvider;
    }

    /**
     * Id 43 builds PresetBackgroundModule. Each get() repeats the stickers API lookup in the
     * API factory.
     */
    @Override
    public final void inject(PresetBackgroundUploadFragment fragment) {
        // Only images and tracking are set here. The camera and decorate order steps also receive
        // a sound player; this step does not.
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = backgroundProvider;
    }

    /**
     * The comment view-model factories come from the activity component (its id 13).
     */
    @Override
    public final void injectCommenting(CommentingFragment fragment) {
        // This is the only field written. The fragment receives nothing from the application
        // component through this method.
        fragment.mentioningViewModelFactoryProvider = activityModule.commentSheetProvider;
    }

    /**
     * Id 5 builds the puzzle-box view-model factory; each get() on the provider builds a new one.
     */
    @Override
    public final void injectRenleNiaFragment(RenleNiaFragment fragment) {
        // Id 5 reaches into activityModule for its game-event use case, so this screen's view
        // models depend on the activity component as well as the application one.
        fragment.viewModelFactoryProvider = renleNiaProvider;
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
    }

    /**
     * Id 1 builds the reel dependencies; each get() on the provider builds new ones.
     */
    @Override
    public final void injectFragment(ReelDetailFragment fragment) {
        // Reels get tracking, images, configuration and sound. No permission manager or browser is
        // set, unlike the article and video screens.
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.viewModelFactoryProvider = reelDetailProvider;
    }

    /**
     * Id 6 builds the mentioning view-model factory provider.
     */
    @Override
    public final void injectMentioningFragment(MentioningFragment fragment) {
        // Only the image loader and id 6 are set.
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
        fragment.viewModelFactoryProvider = mentioningProvider;
    }

    /**
     * Id 34 builds the other user's profile dependencies; the comment view model shared with the
     * activity takes nothing.
     */
    @Override
    public final void injectFragment(OtherUserProfileFragment fragment) {
        fragment.viewModelFactoryProvider = otherUserProfileProvider;
        // AddCommentViewModel::new is a constructor reference used as the Provider, so the
        // ViewModelFactory builds that view model with no arguments each time it asks the
        // provider.
        fragment.activityViewModelFactory = new ViewModelFactory<>(AddCommentViewModel::new);
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundEffectPlayer = appComponent.soundEffectPlayerProvider.get();
    }

    /**
     * Each get() of the factory provider builds the own-albums use cases over the application
     * component's uploads and user repositories. Id 24 is the profile provider the other profile
     * tabs receive.
     */
    @Override
    public final void inject(app.profile.albums.ProfileOwnAlbumsFragment2 fragment) {
        // On each get() the lambda reads myUploadsRepositoryProvider three times and
        // userRepositoryProvider twice. The two use cases and the factory's direct repository
        // argument share one instance only if that provider returns one.
        AppComponent appComponent = singletonComponent;
        fragment.viewModelFactory = () -> new app.profile.albums.OwnAlbumsViewModelFactory(
                new album.upload.GetUploadsUseCase(appComponent.myUploadsRepositoryProvider.get(), appComponent.userRepositoryProvider.get()),
                new album.upload.GetMoreUploadsUseCase(appComponent.myUploadsRepositoryProvider.get()),
                appComponent.myUploadsRepositoryProvider.get(), new GetUserUseCase(appComponent.userRepositoryProvider.get()));
        fragment.profileViewModelFactory = profileDependenciesProvider;
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Each get() of the factory provider builds the other user's album use cases over the
     * application component's other-users album repository.
     */
    @Override
    public final void inject(app.profile.albums.OthersAlbumsFragment fragment) {
        // Each get() reads otherUsersAlbumRepositoryProvider twice, once per use case, then adds
        // the report repository and a new user use case.
        AppComponent appComponent = singletonComponent;
        fragment.viewModelFactory = () -> new app.profile.albums.OthersAlbumsViewModelFactory(
                new app.album.usecase.GetOtherUserUploadsUseCase(appComponent.otherUsersAlbumRepositoryProvider.get()),
                new app.album.usecase.GetOtherUserMoreUploadsUseCase(appComponent.otherUsersAlbumRepositoryProvider.get()),
                appComponent.reportRepositoryProvider.get(), new GetUserUseCase(appComponent.userRepositoryProvider.get()));
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * The settings container's view model reads only the user.
     */
    @Override
    public final void inject(app.profile.settings.ProfileSettingsFragment fragment) {
        // The ViewModelFactory is built now, but its lambda constructs ProfileViewModel only when
        // called, with a new GetUserUseCase each time.
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(() -> new app.profile.settings.ProfileViewModel(new GetUserUseCase(appComponent.userRepositoryProvider.get())));
    }

    /**
     * The friends tab builds its view model per injection; its repositories come from the
     * application component. Id 24 is the shared profile provider.
     */
    @Override
    public final void inject(profile.friends.ProfileFriendsFragment fragment) {
        AppComponent appComponent = singletonComponent;
        // Four friend objects each wrap the friends and friend-request repositories, and the first
        // also takes NPCs. Argument order differs: FriendsWithRequestsDependencies takes friends
        // first, while the other three take requests first, so swapping them by type would not
        // compile-check if both share a supertype.
        fragment.viewModelFactory = new ViewModelFactory<>(() -> new profile.friends.ProfileFriendsViewModel(
                new GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.friends2.FriendsWithRequestsDependencies(appComponent.friendsRepositoryProvider.get(), appComponent.friendRequestRepositoryProvider.get(), appComponent.npcsRepositoryProvider.get()),
                new app.friends2.GetFriendsWithFriendRequestsUseCase(appComponent.friendRequestRepositoryProvider.get(), appComponent.friendsRepositoryProvider.get()),
                new app.friends2.LoadMoreFriendsWithFriendRequestsUseCase(appComponent.friendRequestRepositoryProvider.get(), appComponent.friendsRepositoryProvider.get()),
                new app.friends2.FriendsRepositories(appComponent.friendRequestRepositoryProvider.get(), appComponent.friendsRepositoryProvider.get())));
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.userProvider = profileDependenciesProvider;
    }

    /**
     * The favourites tab builds its view model per injection over the application component's
     * favourites repository.
     */
    @Override
    public final void inject(app.profile.favorites.ProfileFavoritesFragment fragment) {
        AppComponent appComponent = singletonComponent;
        // FavoritesViewModel takes the favourites repository directly, not the use cases that
        // favoriteViewModelDelegate builds for the detail screens.
        fragment.viewModelFactory = new ViewModelFactory<>(() -> new app.profile.favorites.FavoritesViewModel(appComponent.favoritesRepositoryProvider.get()));
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Each get() of the factory provider builds the repost use cases over the application
     * component's repost repository.
     */
    @Override
    public final void inject(repost.RepostsFragment fragment) {
        // repostRepositoryProvider is read three times per get(): for the load use case, the
        // load-more use case and the factory's last argument.
        AppComponent appComponent = singletonComponent;
        fragment.viewModelFactoryProvider = () -> new repost.RepostsViewModelFactoryProvider(
                new app.usecase.GetRepostsUseCase(appComponent.repostRepositoryProvider.get()),
                new app.usecase.GetMoreRepostUseCase(appComponent.repostRepositoryProvider.get()),
                new album.upload.DeleteMyAlbumUseCase(appComponent.myUploadsRepositoryProvider.get(), appComponent.deletedLocalSourceProvider.get(), appComponent.mentioningRemoteSource()),
                appComponent.reportRepositoryProvider.get(), new GetUserUseCase(appComponent.userRepositoryProvider.get()), appComponent.repostRepositoryProvider.get());
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Each get() of the factory provider builds the NPC feed use case over the application
     * component's NPC feed repository.
     */
    @Override
    public final void inject(app.npc.di.NpcPromotionsFragment fragment) {
        // Each get() builds the ValneZa feed use case and a new user use case. Sound, images and
        // configuration are read once at injection.
        AppComponent appComponent = singletonComponent;
        fragment.viewModelFactory = () -> new app.npc.di.NpcPromotionViewModelDeps(
                new app.usecase.GetValneZaFeedUseCase(appComponent.valneZaFeedRepositoryProvider.get()), new GetUserUseCase(appComponent.userRepositoryProvider.get()));
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    @Override
    public final void inject(app.fullscreen.FullScreenSlideShowFragment fragment) {
        // The slide show takes only the image loader; this method gives it no view-model provider.
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
    }

    /**
     * Fills SetDetailFragment2. Id 13 builds the set detail factories.
     */
    @Override
    public final void injectReviews(SetDetailFragment2 fragment) {
        // Id 13 is assigned before the singletons are read. This fragment receives no sound
        // player, permission manager or browser.
        fragment.viewModelProvider = detailSetProvider;
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
    }

    /**
     * Id 16 builds the challenge entries dependencies; each get() on the provider builds new ones.
     */
    @Override
    public final void injectChallengeEntriesFragment(ChallengeEntriesFragment fragment) {
        // The entries screen gets tracking, images, configuration and sound but no permission
        // manager or browser. Id 16 supplies its view-model dependencies.
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.viewModelFactoryProvider = challengeEntriesProvider;
    }

    /**
     * Id 12 builds the quiz view-model dependencies; the fragment adds the quiz id.
     */
    public final void injectQuizDetailFragment(QuizDetailFragment fragment) {
        // Quiz uses the same six-field detail set as poll and product, with the provider stored
        // under viewModelProvider.
        fragment.viewModelProvider = quizProvider;
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
    }

    @Override
    public final void injectCameraUploadFragment(CameraUploadFragment fragment) {
        // Camera is the only upload step whose sound field is named soundEffectPlayer. Id 40 gives
        // it an argument-less CameraModule on every get().
        AppComponent appComponent = singletonComponent;
        fragment.soundEffectPlayer = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = cameraProvider;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments in this component use the activity component's default Hilt view-model
        // factories, not a set of their own.
        return activityModule.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(app.gallery.FullScreenGalleryFragment fragment) {
        // The gallery viewer takes only the image loader.
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
    }

    @Override
    public final void inject(notification.ui.NotificationSettingsFragment fragment) {
        // No view-model provider is set. The fragment gets notification preferences, sound and
        // tracking straight from the application component.
        AppComponent appComponent = singletonComponent;
        fragment.notificationPreference = appComponent.notificationPreferencesProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * The view-model holder takes nothing, so each get() of the provider makes a new one.
     */
    @Override
    public final void inject(inspirational.InspirationalDetailFragment fragment) {
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
        // InspirationalViewModels::new is a constructor reference used as the provider, so no
        // component object is involved in building it.
        fragment.viewModelFactoryProvider = inspirational.InspirationalViewModels::new;
    }

    /**
     * Each get() of the factory provider builds the leaf submissions factory from the application
     * component's leaf campaign, user and report repositories.
     */
    @Override
    public final void injectCyvoLorFragment(cyvolor.CyvoLorFragment fragment) {
        // On each get(), leafCampaignRepositoryProvider is read three times and
        // reportRepositoryProvider twice: the dependencies object, the load-more use case and the
        // factory each take their own read.
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.viewModelFactoryProvider = () -> new cyvolor.LeafSubmissionsViewModelFactory(
                new welridex.LanviNixDependencies(appComponent.leafCampaignRepositoryProvider.get(),
                        appComponent.userRepositoryProvider.get(), appComponent.reportRepositoryProvider.get()),
                new welridex.LoadMoreLanviNixContributionsUseCase(appComponent.leafCampaignRepositoryProvider.get()),
                appComponent.reportRepositoryProvider.get(), appComponent.leafCampaignRepositoryProvider.get());
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * Each get() of the factory provider builds the badges dependencies over the application
     * component's user and rewards repositories.
     */
    @Override
    public final void injectProfileOthersBadgesFragment(app.badges.ProfileOthersBadgesFragment fragment) {
        // rewardsRepositoryProvider is read twice per get(), once for the holder and once for
        // GetRewardsUseCase. Sound, images and configuration are read once at injection.
        AppComponent appComponent = singletonComponent;
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.viewModelFactoryProvider = () -> new app.badges.BadgesDependencies(
                new app.usecase.GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.badges.usecase.RewardsRepositoryHolder(appComponent.rewardsRepositoryProvider.get()),
                new app.badges.usecase.GetRewardsUseCase(appComponent.rewardsRepositoryProvider.get()));
    }

    @Override
    public final void inject(GalleryUploadFragment fragment) {
        // Id 41 gives this step a GalleryModule around the application context. The upload-flow
        // provider is the activity's shared one.
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = galleryModuleProvider;
    }

    /**
     * Id 15 builds the article view-model dependencies; each get() on the provider builds new ones.
     */
    @Override
    public final void inject(ArticleDetailFragment fragment) {
        // Article detail gets the standard six detail fields; id 15 supplies a new dependency set
        // on every get().
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelFactoryProvider = articleDetailProvider;
    }

    /**
     * Id 29 builds ProfileGroupsViewModel through a per-injection Lazy. That view model uses the
     * use case cached by groupsSeparatedByFollowedProvider.
     */
    @Override
    public final void injectFragment2(ProfileGroupsFragment fragment) {
        // The DoubleCheck is per injection, but the use case inside the view model comes from the
        // component-wide SingleCheck. For example, two injections of this fragment give two
        // ProfileGroupsViewModel instances that hold one shared
        // GetGroupsSeparatedByFollowedUseCase.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(profileGroupsProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.eventSource = profileDependenciesProvider;
    }

    /**
     * Fills ProfileContainerFragment. Id 21 builds its view-model factories, and this is the only
     * field set.
     */
    @Override
    public final void injectProfileSettings(ProfileContainerFragment fragment) {
        fragment.viewModelFactoryProvider = profileScreenProvider;
    }

    /**
     * Id 48 builds the bottom navigation's ContentViewModel through a per-injection provider.
     */
    @Override
    public final void injectBottomNavigation(BottomNavigationFragment fragment) {
        // Only the sound player and the cached view-model factory are set.
        fragment.soundService = singletonComponent.soundEffectPlayerProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(bottomNavigationProvider));
    }

    /**
     * Id 24 builds the profile view-model dependencies, the same provider handed to the groups and
     * sets fragments.
     */
    @Override
    public final void injectProfileFragment(OwnProfileFragment fragment) {
        // Id 24 is passed uncached, so each get() builds new ProfileViewModelDependencies even
        // though five fragments hold this same provider object.
        fragment.viewModelFactoryProvider = profileDependenciesProvider;
        fragment.activityViewModelFactory = new ViewModelFactory<>(AddCommentViewModel::new);
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        // Own profile also receives user preferences, which the other profile tabs do not get
        // here.
        fragment.userPreference = appComponent.userPreferencesProvider.get();
    }

    /**
     * The upload-flow provider comes from the activity component.
     */
    @Override
    public final void inject(UploadFlowMentioningFragment fragment) {
        // Only the shared upload-flow provider is set; the step has no view-model provider from
        // this component.
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
    }

    @Override
    public final void injectPreviewFragment(PreviewFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        // analyticsHelper is filled from permissionManagerProvider, the same source other screens
        // use for permissionManager.
        fragment.analyticsHelper = appComponent.permissionManagerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        // Id 44 reads both group SingleChecks, so the preview module shares its group use cases
        // with ids 29 and 46.
        fragment.viewModelFactoryProvider = previewScreenProvider;
    }

    /**
     * Id 33 builds the ValneZa view-model provider; each get() on the provider builds a new one.
     */
    @Override
    public final void injectValneZa(ValneZaFragment fragment) {
        fragment.viewModelFactoryProvider = valneZaProvider;
        fragment.activityViewModelFactory = new ViewModelFactory<>(AddCommentViewModel::new);
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        // The tracking field is named analyticsTracker here, but it holds the same
        // legoTrackingProvider result that other screens store as legoTracking.
        fragment.analyticsTracker = appComponent.legoTrackingProvider.get();
    }

    /**
     * Id 22 builds NotificationCenterViewModel, at most once per injection.
     */
    @Override
    public final void inject(NotificationCenterFragment fragment) {
        // A second injection creates a fresh DoubleCheck, so two fragment instances never share
        // one NotificationCenterViewModel through this factory.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(notificationCenterProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.globalEventManager = appComponent.globalEventManagerProvider.get();
        // The safety checker is stored as childSafetyAwarenessManager here; the feed stores the
        // same provider's result as safetyAwarenessChecker.
        fragment.childSafetyAwarenessManager = appComponent.safetyAwarenessCheckerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.notificationPreferences = appComponent.notificationPreferencesProvider.get();
    }

    /**
     * Id 3 builds the video view-model provider; each get() on the provider builds a new one.
     */
    @Override
    public final void injectFragment(VideoDetailFragment fragment) {
        // Video gets the standard six detail fields; id 3 supplies a new dependency set on every
        // get().
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelFactoryProvider = videoDetailProvider;
    }

    @Override
    public final void injectKeyboardFragment(KeyboardFragment fragment) {
        AppComponent appComponent = singletonComponent;
        // localeProvider receives the app configuration object read from appConfigurationProvider.
        fragment.localeProvider = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        // Id 47 builds KeyboardFragmentViewModel directly, and the DoubleCheck keeps that one
        // instance for this injection's factory.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(keyboardProvider));
    }

    /**
     * New use case per call. Id 17 calls it twice and ends up with two separate instances.
     */
    public final ObserveCommentsUseCase observeCommentsUseCase() {
        return new ObserveCommentsUseCase();
    }

    /**
     * Each get() of the factory provider builds the group detail use cases over the application
     * component's group detail repository and a group items repository over its feed menu source.
     */
    @Override
    public final void inject(GroupDetailFragment fragment) {
        // Images, tracking, sound, configuration and the to-do list are read at injection.
        // Everything for the view model is deferred to the lambda.
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.todoListManager = appComponent.todoListPreferencesProvider.get();
        fragment.viewModelFactoryProvider = () -> {
            // One GroupItemsRepository is built per get() and shared by three consumers: the hub
            // campaign use case, CampaignSubSectionsSource and GroupItemsDependencies. Within one
            // factory holder they see the same repository object.
            app.repository.GroupItemsRepository groupItemsRepository = new app.repository.GroupItemsRepository(appComponent.feedMenuRepositoryProvider.get());
            // This use case is passed twice, directly to the holder and inside
            // GroupItemsDependencies, which also gets new AppUtils and the IO dispatcher.
            app.groupdetail3.GetHubCampaignSubSectionsUseCase getHubCampaignSubSectionsUseCase = new app.groupdetail3.GetHubCampaignSubSectionsUseCase(groupItemsRepository);
            // groupDetailRepositoryProvider is read three times, for follow, unfollow and detail.
            // reportRepositoryProvider is read three times, for the direct argument, ReportUseCase
            // and ReportHolder.
            return new app.groupdetail.GroupDetailViewModelFactoryHolder(getHubCampaignSubSectionsUseCase,
                    new app.groupdetail3.CampaignSubSectionsSource(groupItemsRepository),
                    new app.groupdetail3.FollowGroupUseCase(appComponent.groupDetailRepositoryProvider.get()),
                    new app.groupdetail3.UnFollowGroupUseCase(appComponent.groupDetailRepositoryProvider.get()),
                    new app.groupdetail3.GetGroupDetailUseCase(appComponent.groupDetailRepositoryProvider.get()),
                    appComponent.legoTrackingProvider.get(), appComponent.reportRepositoryProvider.get(),
                    new album.upload.DeleteMyAlbumUseCase(appComponent.myUploadsRepositoryProvider.get(), appComponent.deletedLocalSourceProvider.get(), appComponent.mentioningRemoteSource()),
                    new app.groupdetail4.GroupItemsDependencies(groupItemsRepository, new util.AppUtils(), getHubCampaignSubSectionsUseCase, kotlinx.coroutines.Dispatchers.getIO()),
                    new app.usecase.ReportUseCase(appComponent.reportRepositoryProvider.get()), new app.usecase.ReportHolder(appComponent.reportRepositoryProvider.get()),
                    new GetUserUseCase(appComponent.userRepositoryProvider.get()), FragmentComponentImpl.likeDelegate(this),
                    FragmentComponentImpl.favoriteViewModelDelegate(this));
        };
    }

    /**
     * The video player's sources keep the resume position in the user preferences.
     */
    @Override
    public final void inject(app.fullscreen2.FullScreenVideoFragment fragment) {
        AppComponent appComponent = singletonComponent;
        // On each get() the lambda reads userPreferencesProvider twice, for VideoSource and
        // PlaybackSource; the fragment's own userPreferenceManager field takes a third read at
        // injection.
        fragment.viewModelFactoryProvider = () -> new app.fullscreen2.FullscreenDependencies(
                new media.VideoSource(appComponent.userPreferencesProvider.get()),
                new media.PlaybackSource(appComponent.userPreferencesProvider.get()), new media.SettingsSource());
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.globalEventManager = appComponent.globalEventManagerProvider.get();
        fragment.userPreferenceManager = appComponent.userPreferencesProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * The permission view model reports only to tracking.
     */
    @Override
    public final void inject(app.permission2.PermissionFragment fragment) {
        // legoTrackingProvider is read inside the lambda, once per get(), not at injection.
        fragment.viewModelFactoryProvider = () -> new app.permission2.PermissionViewModelFactoryProvider(singletonComponent.legoTrackingProvider.get());
    }

    /**
     * Each get() of the factory provider builds the search use cases over the application
     * component's search repository.
     */
    @Override
    public final void inject(app.ui3.SearchDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        // Each get() builds fetch and load-more search use cases over two searchRepositoryProvider
        // reads, plus a new DeletedLocalSourceHolder, the same holder SearchFragment's factories
        // receive.
        fragment.viewModelFactoryProvider = () -> new app.ui3.ViewModelDependencies(
                new app.search.usecase.FetchSearchItems(appComponent.searchRepositoryProvider.get()),
                new app.search.usecase.LoadMoreSearchItems(appComponent.searchRepositoryProvider.get()),
                appComponent.reportRepositoryProvider.get(), new album.upload.DeletedLocalSourceHolder(appComponent.deletedLocalSourceProvider.get()));
    }

    /**
     * The scan view model lives in the activity component (its id 3), so the scan screen shares
     * it with the activity.
     */
    @Override
    public final void injectScanFragment(productregistration.ScanFragment fragment) {
        // The DoubleCheck wraps a provider owned by the activity, but the wrapper itself is new
        // per injection, so its caching lasts only for this fragment's factory.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(activityModule.uploadFactoryProvider));
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * The user's album screen. Each get() of the factory provider builds the album detail use case
     * over the content and gallery APIs and the database, and the mention use cases over the
     * mentioning repository.
     */
    @Override
    public final void inject(album.detail2.AlbumDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        // A local alias for this, used inside the lambda when it calls the static delegate
        // helpers.
        FragmentComponentImpl component = this;
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        // Each get() runs four delegate helpers and getRelatedContentUseCase, so every factory
        // gets its own like, favourite, comment and content-action delegates.
        // userRepositoryProvider is read four times, and leafCampaignRepositoryProvider,
        // mentioningRepositoryProvider and userPreferencesProvider twice each.
        fragment.viewModelFactoryProvider = () -> new album.detail2.AlbumDetailViewModelFactory(
                appComponent.legoTrackingProvider.get(), new GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.album.usecase2.GetAlbumDetailUseCase(
                        new app.repository.AlbumDetailStore(AppComponent.contentDetailsApi(appComponent), appComponent.galleryApi(), appComponent.databaseProvider.get()),
                        appComponent.userRepositoryProvider.get(), appComponent.groupRepositoryProvider.get(), appComponent.avatarServiceProvider.get(),
                        new GetLeafDataUseCase(appComponent.leafCampaignRepositoryProvider.get()), new lanvinix.LeafUseCase(appComponent.leafCampaignRepositoryProvider.get()),
                        appComponent.npcsRepositoryProvider.get(), appComponent.userPreferencesProvider.get()),
                FragmentComponentImpl.getRelatedContentUseCase(component), appComponent.reportRepositoryProvider.get(),
                FragmentComponentImpl.likeDelegate(component), FragmentComponentImpl.favoriteViewModelDelegate(component),
                FragmentComponentImpl.commentDelegate(component), FragmentComponentImpl.contentActionViewModelDelegate(component),
                new app.usecase.GetMentionedUsersUseCase(appComponent.mentioningRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.avatarServiceProvider.get(), appComponent.npcsRepositoryProvider.get()),
                new app.usecase.RemoveMentionUseCase(appComponent.mentioningRepositoryProvider.get(), appComponent.userRepositoryProvider.get()),
                appComponent.rewardsRepositoryProvider.get(), appComponent.globalEventManagerProvider.get(),
                appComponent.userPreferencesProvider.get(), new app.usecase.AppStateChecker(appComponent.appStateRepositoryProvider.get()));
    }

    /**
     * Id 39 builds SettingsViewModel through a per-injection provider.
     */
    @Override
    public final void inject(SettingsFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(settingsProvider));
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.userPreference = appComponent.userPreferencesProvider.get();
        // Settings gets a new BrowserLauncher, while the detail screens read
        // LegoBrowserProvider.get().
        fragment.legoBrowser = new app.browser.BrowserLauncher();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        // analyticsService and legoTracking both come from legoTrackingProvider, read twice in
        // this method.
        fragment.analyticsService = appComponent.legoTrackingProvider.get();
    }

    // Each call asks the API factory for the USER_BLOCKING service, casts it and wraps it in a new
    // remote source. checkNotNullFromProvides throws NullPointerException if the factory returns
    // null. Id 34 calls this three times per get().
    public final UserBlockingRemoteSource userBlockingRemoteSource() {
        UserBlockingApi userBlockingApi = (UserBlockingApi) singletonComponent.apiFactory().getApi(ApiFactory.Service.USER_BLOCKING);
        dagger.internal.Preconditions.checkNotNullFromProvides(userBlockingApi);
        return new UserBlockingRemoteSource(userBlockingApi);
    }

    @Override
    public final void inject(ProfileSetsFragment fragment) {
        // One ProfileSetsViewModel per DoubleCheck, so caching is per injection of this fragment.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(profileSetsProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        // pendingNavigation receives id 24, the same provider object the other profile tabs hold.
        fragment.pendingNavigation = profileDependenciesProvider;
    }

    /**
     * The dialog takes only the image loader.
     */
    @Override
    public final void inject(LifeDialogFragment fragment) {
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
    }

    @Override
    public final void injectFragment(ReportFragment fragment) {
        // The report view model comes from the activity's reportProvider, wrapped in a
        // per-injection DoubleCheck; no other field is set.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(activityModule.reportProvider));
    }

    /**
     * Id 11 builds the product view-model dependencies; the fragment adds the product id.
     */
    public final void injectProductDetailFragment(ProductDetailFragment fragment) {
        // Product uses the same six-field detail set as poll and quiz; id 11 supplies a new
        // dependency set on every get().
        fragment.viewModelFactoryProvider = productProvider;
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
    }

    // One Provider class serves many bindings: the id chosen at construction selects a case in
    // get(). T is only asserted by the unchecked cast there, and erasure means the cast checks
    // nothing, so a field typed to the wrong id would fail later with ClassCastException where the
    // value is used.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The two parent graphs, captured at construction from the owning component's fields.
         */
        public final AppComponent singletonComponent;

        public final ActivityComponent activityModule;

        /**
         * The owning component, used for its static delegate helpers, its SingleCheck fields and
         * userBlockingRemoteSource().
         */
        public final FragmentComponentImpl fragmentComponentImpl;

        /**
         * Selects the case in get(); it is fixed at construction and never changes.
         */
        public final int id;

        public SwitchingProvider(AppComponent singletonComponent, ActivityComponent activityModule,
                FragmentComponentImpl fragmentComponentImpl, int id) {
            this.singletonComponent = singletonComponent;
            this.activityModule = activityModule;
            this.fragmentComponentImpl = fragmentComponentImpl;
            this.id = id;
        }

        // Builds the binding registered under this provider's id.
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // These locals copy the final fields. component.singletonComponent and appComponent
            // are the same object, since initialize passes the component's own field, so cases
            // that mix the two read one graph.
            ActivityComponent activityComponent = activityModule;
            AppComponent appComponent = singletonComponent;
            FragmentComponentImpl component = fragmentComponentImpl;
            int index = id;
            // Every id registered in initialize has a case here. Ids 2, 4, 7, 14, 18 to 20, 23, 25
            // to 28, 31, 32 and 36 to 38 have none and would reach default.
            switch (index) {
                // Reel detail. The load and load-more use cases and the holder each read
                // reelsRepositoryProvider separately.
                case 1:
                    {
                        // reelsRepositoryProvider is read three times: for the load use case, the
                        // load-more use case and the ReelDependencies argument. Reels take like,
                        // favourite and content-action delegates but no comment delegate.
                        ReelsRepository reelsRepository = component.singletonComponent.reelsRepositoryProvider.get();
                        GetReelsUseCase getReelsUseCase = new GetReelsUseCase(reelsRepository);
                        ReelsRepository reelsRepository2 = component.singletonComponent.reelsRepositoryProvider.get();
                        GetMoreReelsUseCase getMoreReelsUseCase = new GetMoreReelsUseCase(reelsRepository2);
                        ReelsRepository reelsRepository3 = appComponent.reelsRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        return (T) new reel.ReelDependencies(getReelsUseCase, getMoreReelsUseCase, reelsRepository3, getUserUseCase, likeDelegate, favoriteViewModelDelegate, contentActionDelegate, reportRepository);
                    }
                // Video detail. The remote source and the detail use case are built fresh for each
                // provider.
                case 3:
                    {
                        // Video takes all four delegates plus related content.
                        // userRepositoryProvider and appConfigurationProvider are each read twice
                        // here, the second time for VpcContentIdentifier.
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(userRepository);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        VideoDetailRemoteSource videoDetailRemoteSource = new VideoDetailRemoteSource(contentApi, appConfigurationRemote);
                        GetVideoDetailUseCase getVideoDetailUseCase = new GetVideoDetailUseCase(videoDetailRemoteSource);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        VpcContentIdentifier vpcContentIdentifier = new VpcContentIdentifier(appConfiguration, appComponent.userRepositoryProvider.get());
                        return (T) new VideoDetailViewModelProvider(legoTracking, getUserUseCase, getVideoDetailUseCase, getRelatedContentUseCase, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionDelegate, reportRepository, vpcContentIdentifier, appComponent.imageLoaderProvider.get());
                    }
                // Puzzle box. The load and save use cases each read renleNiaRepositoryProvider
                // separately; the game events use case comes from the activity component.
                case 5:
                    {
                        RenleNiaRepository renleNiaRepository = component.singletonComponent.renleNiaRepositoryProvider.get();
                        GetRenleNiaUseCase getRenleNiaUseCase = new GetRenleNiaUseCase(renleNiaRepository);
                        RenleNiaRepository renleNiaRepository2 = component.singletonComponent.renleNiaRepositoryProvider.get();
                        SavePuzzlePositionsUseCase savePuzzlePositionsUseCase = new SavePuzzlePositionsUseCase(renleNiaRepository2);
                        // A static helper on the activity component builds the game-event use
                        // case, so this case needs activityModule set.
                        SendGameEventUseCase sendGameEventUseCase = ActivityComponent.createGameEventsHelper(activityComponent);
                        RewardsRepository rewardsRepository = appComponent.rewardsRepositoryProvider.get();
                        return (T) new renlenia.ViewModelFactoryProvider(getRenleNiaUseCase, savePuzzlePositionsUseCase, sendGameEventUseCase, rewardsRepository);
                    }
                // Mentioning. A new instance per get().
                case 6:
                    {
                        // friendsRepositoryProvider is read three times, and the friends-flow
                        // dependencies also take the NPC repository. singleton and singleton2 are
                        // the same application component.
                        AppComponent singleton = component.singletonComponent;
                        FriendsRepository friendsRepository = singleton.friendsRepositoryProvider.get();
                        app.friends2.FriendsFlowDependencies friendsFlowDependencies = new app.friends2.FriendsFlowDependencies(friendsRepository, singleton.npcsRepositoryProvider.get());
                        AppComponent singleton2 = component.singletonComponent;
                        FriendsRepository friendsRepository2 = singleton2.friendsRepositoryProvider.get();
                        GetFriendsUseCase getFriendsUseCase = new GetFriendsUseCase(friendsRepository2);
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        LoadMoreFriendsUseCase loadMoreFriendsUseCase = new LoadMoreFriendsUseCase(friendsRepository3);
                        return (T) new mention.ViewModelFactoryProvider(friendsFlowDependencies, getFriendsUseCase, loadMoreFriendsUseCase);
                    }
                // Competition detail. Its entries come from a report source built per get().
                case 8:
                    {
                        // Competition detail builds a new CompetitionDetailRemoteSource over the
                        // content details API on every get(). The image loader is the last
                        // argument to the dependencies.
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(userRepository);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        CompetitionDetailRemoteSource competitionDetailRemoteSource = new CompetitionDetailRemoteSource(contentApi, appConfigurationRemote);
                        CompetitionDetailUseCase competitionDetailUseCase = new CompetitionDetailUseCase(competitionDetailRemoteSource);
                        app.entries.ReportSource reportSource = FragmentComponentImpl.reportSource(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        return (T) new competition.detail.ViewModelDependencies(getUserUseCase, competitionDetailUseCase, reportSource, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionDelegate, reportRepository, appComponent.imageLoaderProvider.get());
                    }
                // NPC album detail. Mentions are read and removed through the mentioning
                // repository.
                case 9:
                    {
                        // The user and report repositories and user preferences go to the factory
                        // holder directly. The video and article cases instead wrap the user
                        // repository in GetUserUseCase.
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        NpcAlbumRemoteSource npcAlbumRemoteSource = new NpcAlbumRemoteSource(contentApi, appConfigurationRemote);
                        NpcAlbumDetailUseCase npcAlbumDetailUseCase = new NpcAlbumDetailUseCase(npcAlbumRemoteSource);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        // Each mention use case takes its own reads of the mentioning and user
                        // repositories; GetMentionedUsersUseCase also takes avatars and NPCs.
                        app.usecase.GetMentionedUsersUseCase getMentionedUsersUseCase = new app.usecase.GetMentionedUsersUseCase(singleton.mentioningRepositoryProvider.get(), singleton.userRepositoryProvider.get(), singleton.avatarServiceProvider.get(), singleton.npcsRepositoryProvider.get());
                        app.usecase.RemoveMentionUseCase removeMentionUseCase = new app.usecase.RemoveMentionUseCase(singleton.mentioningRepositoryProvider.get(), singleton.userRepositoryProvider.get());
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new album.detail.NpcAlbumViewModelFactoryHolder(userRepository, reportRepository, npcAlbumDetailUseCase, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionDelegate, userPreferences, getRelatedContentUseCase, getMentionedUsersUseCase, removeMentionUseCase, legoTracking);
                    }
                // Poll detail. The detail and submit use cases share one repository over the
                // content and poll answer APIs.
                case 10:
                    {
                        AppComponent singleton = component.singletonComponent;
                        // The POLLS service is fetched from the API factory on every get() and
                        // cast to PollAnswerApi.
                        api.PollAnswerApi pollAnswerApi = (api.PollAnswerApi) singleton.apiFactory().getApi(ApiFactory.Service.POLLS);
                        app.repository.AppConfigRepository pollRepository = new app.repository.AppConfigRepository(AppComponent.contentDetailsApi(singleton), pollAnswerApi, singleton.appConfigurationProvider.get());
                        // All four delegate helpers and getRelatedContentUseCase run while the
                        // Args arguments are evaluated, so each Args gets new delegate objects.
                        return (T) new poll.detail.Args(appComponent.legoTrackingProvider.get(), FragmentComponentImpl.likeDelegate(component),
                                FragmentComponentImpl.favoriteViewModelDelegate(component), FragmentComponentImpl.commentDelegate(component),
                                FragmentComponentImpl.contentActionViewModelDelegate(component), new app.album.usecase2.PollDetailUseCase(pollRepository),
                                appComponent.reportRepositoryProvider.get(), appComponent.imageLoaderProvider.get(), new app.album.usecase2.SubmitPollUseCase(pollRepository),
                                FragmentComponentImpl.getRelatedContentUseCase(component), new GetUserUseCase(appComponent.userRepositoryProvider.get()));
                    }
                case 11:
                    {
                        // Product detail builds a new ProductRemoteSource over the content details
                        // API on every get(). Its dependencies take the favourite delegate before
                        // the like delegate, unlike the video case's order.
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        app.remote.ProductRemoteSource productRemoteSource = new app.remote.ProductRemoteSource(contentApi, appConfigurationRemote);
                        app.album.usecase2.ProductDetailUseCase productDetailUseCase = new app.album.usecase2.ProductDetailUseCase(productRemoteSource);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new product.detail.ProductDetailDependencies(productDetailUseCase, getRelatedContentUseCase, getUserUseCase, favoriteViewModelDelegate, likeDelegate, contentActionDelegate, commentDelegate, reportRepository, appComponent.imageLoaderProvider.get(), legoTracking);
                    }
                // Quiz detail. Quiz preferences are read twice, once for the detail use case and
                // once held for the view model.
                case 12:
                    {
                        // Quiz detail builds a new QuizRemoteSource on every get() and takes all
                        // four delegates, related content, the global event manager and the image
                        // loader.
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        app.remote.QuizRemoteSource quizRemoteSource = new app.remote.QuizRemoteSource(contentApi, appConfigurationRemote);
                        app.album.usecase2.QuizDetailUseCase quizDetailUseCase = new app.album.usecase2.QuizDetailUseCase(quizRemoteSource, singleton.quizPreferencesProvider.get());
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        app.quiz.QuizPreferences quizPreferences = appComponent.quizPreferencesProvider.get();
                        events.GlobalEventManager globalEventManager = appComponent.globalEventManagerProvider.get();
                        return (T) new quiz.QuizDetailDependencies(legoTracking, getUserUseCase, reportRepository, quizDetailUseCase, getRelatedContentUseCase, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionDelegate, quizPreferences, globalEventManager, appComponent.imageLoaderProvider.get());
                    }
                // Set detail. The detail use cases and the add and remove use cases each take their
                // own reads of the set, set-registration and score repositories.
                case 13:
                    {
                        // setRepositoryProvider is read four times. The add and remove use cases
                        // take the same three providers in the same order: set, product
                        // registration, score. GetScoresUseCase reads the score provider a third
                        // time.
                        SetRepository setRepository = component.singletonComponent.setRepositoryProvider.get();
                        app.album.usecase2.GetSetDetailUseCase getSetDetailUseCase = new app.album.usecase2.GetSetDetailUseCase(setRepository);
                        AppComponent singleton = component.singletonComponent;
                        SetRepository setRepository2 = singleton.setRepositoryProvider.get();
                        SetDetailUseCase setDetailUseCase = new SetDetailUseCase(setRepository2);
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        SetRepository setRepository3 = singleton.setRepositoryProvider.get();
                        AddSetToInventoryUseCase addSetToInventoryUseCase = new AddSetToInventoryUseCase(setRepository3, singleton.productRegistrationRepositoryProvider.get(), singleton.scoreRepositoryProvider.get());
                        SetRepository setRepository4 = singleton.setRepositoryProvider.get();
                        app.usecase.RemoveSetFromInventoryUseCase removeSetFromInventoryUseCase = new app.usecase.RemoveSetFromInventoryUseCase(setRepository4, singleton.productRegistrationRepositoryProvider.get(), singleton.scoreRepositoryProvider.get());
                        SetDetailPreferences setDetailPreferences = appComponent.setDetailPreferencesProvider.get();
                        app.usecase.GetScoresUseCase getScoresUseCase = new app.usecase.GetScoresUseCase(singleton.scoreRepositoryProvider.get());
                        return (T) new com.alnolin.common.legolife.feature.detail.set.SetDetailFactories(getSetDetailUseCase, setDetailUseCase, legoTracking, userRepository, addSetToInventoryUseCase, removeSetFromInventoryUseCase, setDetailPreferences, getScoresUseCase);
                    }
                // Article detail. The configuration holders and the app-state checker are built
                // fresh for each provider.
                case 15:
                    {
                        // The article detail use case combines a new ArticleDetailRemoteSource
                        // with a new GetLeafDataUseCase over the leaf campaign repository.
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(userRepository);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        ArticleDetailRemoteSource articleDetailRemoteSource = new ArticleDetailRemoteSource(contentApi, appConfigurationRemote);
                        ArticleDetailUseCase articleDetailUseCase = new ArticleDetailUseCase(articleDetailRemoteSource, new GetLeafDataUseCase(singleton.leafCampaignRepositoryProvider.get()));
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        // This configuration read is passed three ways: directly, inside
                        // VpcContentIdentifier and inside AppConfigurationHolder.
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        VpcContentIdentifier vpcContentIdentifier = new VpcContentIdentifier(appConfiguration, appComponent.userRepositoryProvider.get());
                        app.config3.AppConfigurationHolder codeOfConductContentIdentifier = new app.config3.AppConfigurationHolder(appConfiguration);
                        app.usecase.AppStateChecker appStateChecker = new app.usecase.AppStateChecker(appComponent.appStateRepositoryProvider.get());
                        return (T) new app.injection.ViewModelDependencies(legoTracking, getUserUseCase, articleDetailUseCase, getRelatedContentUseCase, reportRepository, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionDelegate, appConfiguration, vpcContentIdentifier, codeOfConductContentIdentifier, appStateChecker, appComponent.imageLoaderProvider.get());
                    }
                // Challenge entries. The entries use case and the entry repositories both use the
                // challenge and competition entries stores.
                case 16:
                    {
                        // Challenge entries take only the content-action delegate; no like,
                        // favourite or comment delegates are built.
                        ContentActionViewModelDelegate contentActionDelegate = FragmentComponentImpl.contentActionViewModelDelegate(component);
                        ReportRepository reportRepository = appComponent.reportRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        GetEntriesUseCase getEntriesUseCase = FragmentComponentImpl.getEntriesUseCase(component);
                        AppComponent singleton = component.singletonComponent;
                        // Both entries providers are read twice per get(): once inside
                        // getEntriesUseCase and once here.
                        app.entries.EntryRepositories entryRepositories = new app.entries.EntryRepositories(singleton.challengeEntriesRepositoryProvider.get(), singleton.competitionEntriesRepositoryProvider.get());
                        return (T) new app.challenge.ChallengeViewModelDeps(contentActionDelegate, reportRepository, getUserUseCase, getEntriesUseCase, entryRepositories);
                    }
                case 17:
                    {
                        // The feed view model takes error handling and navigation from the
                        // activity. feedRepositoryProvider is read five times and
                        // userRepositoryProvider three times. The like and favourites providers
                        // are each read twice, for the invalidator and for the refresh use case.
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        FeedRepository feedRepository = singleton.feedRepositoryProvider.get();
                        LoadFeedItemsUseCase loadFeedItemsUseCase = new LoadFeedItemsUseCase(feedRepository);
                        FeedRepository feedRepository2 = singleton.feedRepositoryProvider.get();
                        LoadMoreFeedItemsUseCase loadMoreFeedItemsUseCase = new LoadMoreFeedItemsUseCase(feedRepository2);
                        FeedRepository feedRepository3 = singleton.feedRepositoryProvider.get();
                        GetFeedMenuItemsUseCase getFeedMenuItemsUseCase = new GetFeedMenuItemsUseCase(feedRepository3);
                        FeedRepository feedRepository4 = singleton.feedRepositoryProvider.get();
                        FeedDataInvalidatorUseCase feedDataInvalidatorUseCase = new FeedDataInvalidatorUseCase(feedRepository4, singleton.likeRepositoryProvider.get(), singleton.favoritesRepositoryProvider.get(),
                                new GetLeafDataUseCase(singleton.leafCampaignRepositoryProvider.get()));
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(userRepository);
                        UserRepository userRepository2 = singleton.userRepositoryProvider.get();
                        ObserveUserUseCase observeUserUseCase = new ObserveUserUseCase(userRepository2);
                        UserRepository userRepository3 = singleton.userRepositoryProvider.get();
                        RefreshUserUseCase refreshUserUseCase = new RefreshUserUseCase(userRepository3);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        TodoListPreferences todoListPreferences = appComponent.todoListPreferencesProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        // This ObserveCommentsUseCase goes to FeedViewModel directly; the second
                        // one, built below, goes only into RefreshFeedUseCase.
                        ObserveCommentsUseCase observeCommentsUseCase = component.observeCommentsUseCase();
                        FeedRepository feedRepository5 = singleton.feedRepositoryProvider.get();
                        LikeRepository likeRepository = singleton.likeRepositoryProvider.get();
                        FavoritesRepository favoritesRepository = singleton.favoritesRepositoryProvider.get();
                        ObserveCommentsUseCase observeCommentsUseCase2 = component.observeCommentsUseCase();
                        RefreshFeedUseCase refreshFeedUseCase = new RefreshFeedUseCase(feedRepository5, likeRepository, favoritesRepository, observeCommentsUseCase2);
                        return (T) new FeedViewModel(handleErrorUseCase, loadFeedItemsUseCase, loadMoreFeedItemsUseCase, getFeedMenuItemsUseCase, feedDataInvalidatorUseCase, getUserUseCase, observeUserUseCase, refreshUserUseCase, favoriteViewModelDelegate, likeDelegate, todoListPreferences, appConfiguration,
                                navigateToContentUseCase, observeCommentsUseCase, refreshFeedUseCase);
                    }
                // Profile container. It needs only the user and the NPC repository.
                case 21:
                    {
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        NpcsRepository npcsRepository = appComponent.npcsRepositoryProvider.get();
                        return (T) new com.alnolin.common.legolife.feature.profile.ProfileViewModelFactories(getUserUseCase, npcsRepository);
                    }
                case 22:
                    {
                        // notificationsRepositoryProvider is read twice.
                        // ReadAllNotificationUseCase reuses the first read, the same object
                        // GetNotificationsUseCase holds.
                        NotificationsRepository notificationRepository = component.singletonComponent.notificationsRepositoryProvider.get();
                        GetNotificationsUseCase getNotificationsUseCase = new GetNotificationsUseCase(notificationRepository);
                        NotificationsRepository notificationRepository2 = component.singletonComponent.notificationsRepositoryProvider.get();
                        GetMoreNotificationsUseCase getMoreNotificationsUseCase = new GetMoreNotificationsUseCase(notificationRepository2);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        ReadAllNotificationUseCase readAllNotificationUseCase = new ReadAllNotificationUseCase(notificationRepository);
                        return (T) new NotificationCenterViewModel(getNotificationsUseCase, getMoreNotificationsUseCase, userRepository, handleErrorUseCase,
                                readAllNotificationUseCase);
                    }
                // Profile. Every dependency is read directly from the application component; only
                // the user use case and the app-state checker are built here.
                case 24:
                    {
                        AvatarService avatarService = appComponent.avatarServiceProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        TodoListPreferences todoListPreferences = appComponent.todoListPreferencesProvider.get();
                        RewardsRepository rewardsRepository = appComponent.rewardsRepositoryProvider.get();
                        ProfileRepository profileRepository = appComponent.profileRepositoryProvider.get();
                        events.GlobalEventManager globalEventManager = appComponent.globalEventManagerProvider.get();
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        SafetyAwarenessChecker safetyAwarenessChecker = appComponent.safetyAwarenessCheckerProvider.get();
                        // The same AppStateChecker construction appears in the article case and
                        // the user album lambda, each time a new wrapper over
                        // appStateRepositoryProvider.
                        app.usecase.AppStateChecker appStateChecker = new app.usecase.AppStateChecker(appComponent.appStateRepositoryProvider.get());
                        return (T) new app.profile.ProfileViewModelDependencies(appComponent.appConfigurationProvider.get(), avatarService, getUserUseCase, todoListPreferences, rewardsRepository, profileRepository, globalEventManager, userPreferences, safetyAwarenessChecker, appStateChecker);
                    }
                // Profile groups. The use case comes from groupsSeparatedByFollowedProvider, the instance cached for
                // this component.
                case 29:
                    {
                        // The case returns the view model itself, not a factory, so the
                        // DoubleCheck in injectFragment2 caches the finished
                        // ProfileGroupsViewModel.
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowedUseCase = component.groupsSeparatedByFollowedProvider.get();
                        return (T) new ProfileGroupsViewModel(getUserUseCase, getGroupsSeparatedByFollowedUseCase);
                    }
                // Reached only through groupsSeparatedByFollowedProvider's SingleCheck, so this case runs at most once
                // per component under single-threaded use.
                case 30:
                    {
                        // Each run builds a new use case. Sharing across ids 29, 44 and 46 comes
                        // from the SingleCheck field, not from this case.
                        GroupRepository groupsRepository = appComponent.groupRepositoryProvider.get();
                        return (T) new GetGroupsSeparatedByFollowedUseCase(groupsRepository);
                    }
                // NPC profile. The friend-request use cases read their repositories separately.
                case 33:
                    {
                        // Accept, send and unfriend take the friend-request then friends
                        // repositories; decline takes only friend requests. The view model also
                        // gets a friends repository read directly.
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        FriendsRepository friendsRepository = appComponent.friendsRepositoryProvider.get();
                        AvatarService avatarService = appComponent.avatarServiceProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        AcceptFriendRequestUseCase acceptFriendRequestUseCase = new AcceptFriendRequestUseCase(singleton.friendRequestRepositoryProvider.get(), singleton.friendsRepositoryProvider.get());
                        DeclineFriendRequestUseCase declineFriendRequestUseCase = new DeclineFriendRequestUseCase(singleton.friendRequestRepositoryProvider.get());
                        SendFriendRequestUseCase sendFriendRequestUseCase = new SendFriendRequestUseCase(singleton.friendRequestRepositoryProvider.get(), singleton.friendsRepositoryProvider.get());
                        app.friendrequest.usecase.SendUnFriendRequestUseCase sendUnFriendRequestUseCase = new app.friendrequest.usecase.SendUnFriendRequestUseCase(singleton.friendRequestRepositoryProvider.get(), singleton.friendsRepositoryProvider.get());
                        // SaveTutorialCompletionDateUseCase is built the same way in id 34, each
                        // time a new object over appStateRepositoryProvider.
                        app.tutorials.SaveTutorialCompletionDateUseCase saveTutorialCompletionDateUseCase = new app.tutorials.SaveTutorialCompletionDateUseCase(appComponent.appStateRepositoryProvider.get());
                        return (T) new app.valneza.ValneZaViewModelProvider(userRepository, friendsRepository, avatarService, legoTracking, acceptFriendRequestUseCase, declineFriendRequestUseCase, sendFriendRequestUseCase, sendUnFriendRequestUseCase, saveTutorialCompletionDateUseCase);
                    }
                // Other user profile. It uses the friend-request use cases plus block, is-blocked
                // and unblock, each over its own remote source.
                case 34:
                    {
                        // friendRequestRepositoryProvider and friendsRepositoryProvider are each
                        // read four times, counting the friends repository passed directly.
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        FriendsRepository friendsRepository = appComponent.friendsRepositoryProvider.get();
                        AvatarService avatarService = appComponent.avatarServiceProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository = singleton.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository2 = singleton.friendsRepositoryProvider.get();
                        AcceptFriendRequestUseCase acceptFriendRequestUseCase = new AcceptFriendRequestUseCase(friendRequestRepository, friendsRepository2);
                        AppComponent singleton2 = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository2 = singleton2.friendRequestRepositoryProvider.get();
                        DeclineFriendRequestUseCase declineFriendRequestUseCase = new DeclineFriendRequestUseCase(friendRequestRepository2);
                        FriendRequestRepository friendRequestRepository4 = singleton2.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        SendFriendRequestUseCase sendFriendRequestUseCase = new SendFriendRequestUseCase(friendRequestRepository4, friendsRepository3);
                        app.friendrequest.usecase.SendUnFriendRequestUseCase sendUnFriendRequestUseCase = new app.friendrequest.usecase.SendUnFriendRequestUseCase(singleton2.friendRequestRepositoryProvider.get(), singleton2.friendsRepositoryProvider.get());
                        // userBlockingRemoteSource() runs three times, so blocking, checking and
                        // unblocking each get their own remote source and their own API lookup.
                        UserBlockingRemoteSource userBlockingRemoteSource = component.userBlockingRemoteSource();
                        BlockUserUseCase blockUserUseCase = new BlockUserUseCase(userBlockingRemoteSource);
                        UserBlockingRemoteSource userBlockingRemoteSource2 = component.userBlockingRemoteSource();
                        IsUserBlockedUseCase isUserBlockedUseCase = new IsUserBlockedUseCase(userBlockingRemoteSource2);
                        UserBlockingRemoteSource userBlockingRemoteSource3 = component.userBlockingRemoteSource();
                        UnblockUserUseCase unblockUserUseCase = new UnblockUserUseCase(userBlockingRemoteSource3);
                        app.tutorials.SaveTutorialCompletionDateUseCase saveTutorialCompletionDateUseCase = new app.tutorials.SaveTutorialCompletionDateUseCase(appComponent.appStateRepositoryProvider.get());
                        // The call passes is-blocked before block, a different order from the
                        // builds above. A constructor change must follow this argument list.
                        return (T) new app.profile.friends.ViewModelDependencies(userRepository, friendsRepository, avatarService, acceptFriendRequestUseCase, declineFriendRequestUseCase, sendFriendRequestUseCase, sendUnFriendRequestUseCase, isUserBlockedUseCase, blockUserUseCase, unblockUserUseCase, saveTutorialCompletionDateUseCase);
                    }
                // Profile sets. Loading goes through the set repository; scores and the user come
                // from their own repositories.
                case 35:
                    {
                        // All three set reads go through productRegistrationRepositoryProvider,
                        // typed as SetRepository2. The setRepositoryProvider used by id 13 is not
                        // involved.
                        SetRepository2 setRepository = component.singletonComponent.productRegistrationRepositoryProvider.get();
                        GetSetsUseCase getSetsUseCase = new GetSetsUseCase(setRepository);
                        AppComponent singleton = component.singletonComponent;
                        SetRepository2 setRepository2 = singleton.productRegistrationRepositoryProvider.get();
                        GetMoreSetsUseCase getMoreSetsUseCase = new GetMoreSetsUseCase(setRepository2);
                        app.sets.SetsRepositoryHolder setsRepositoryHolder = new app.sets.SetsRepositoryHolder(singleton.productRegistrationRepositoryProvider.get());
                        app.usecase.GetScoresUseCase getScoresUseCase = new app.usecase.GetScoresUseCase(singleton.scoreRepositoryProvider.get());
                        GetUserUseCase getUserUseCase = new GetUserUseCase(singleton.userRepositoryProvider.get());
                        return (T) new ProfileSetsViewModel(setsRepositoryHolder, getSetsUseCase, getMoreSetsUseCase, getScoresUseCase, getUserUseCase);
                    }
                case 39:
                    {
                        // Settings needs only a new user use case and the configuration.
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        return (T) new SettingsViewModel(new GetUserUseCase(appComponent.userRepositoryProvider.get()), appConfiguration);
                    }
                // No dependencies; a new module on every get().
                case 40:
                    return (T) new CameraModule();
                case 41:
                    {
                        // Hilt's ApplicationContextModule factory returns the application Context
                        // held by appContextModule, and ContextHolder wraps it for the gallery
                        // module.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.singletonComponent.appContextModule);
                        ContextHolder getGalleryImagesUseCase = new ContextHolder(context);
                        return (T) new GalleryModule(getGalleryImagesUseCase);
                    }
                case 42:
                    // No dependencies; every get() returns a new UploadViewModelProviders.
                    return (T) new app.upload2.UploadViewModelProviders();
                // Decorate order step. The view-model holder has no dependencies.
                case 43:
                    {
                        // Preset backgrounds: each get() fetches the STICKERS service from the API
                        // factory, and checkNotNullFromProvides throws NullPointerException if it
                        // is null, before the remote source is built.
                        AppComponent singleton = component.singletonComponent;
                        StickersApi stickersApi = (StickersApi) singleton.apiFactory().getApi(ApiFactory.Service.STICKERS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(stickersApi);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        PresetBackgroundsDependencies stickersRemoteSource = new PresetBackgroundsDependencies(stickersApi, appConfigurationRemote);
                        GetPresetBackgroundsUseCase getPresetBackgroundsUseCase = new GetPresetBackgroundsUseCase(stickersRemoteSource);
                        return (T) new PresetBackgroundModule(getPresetBackgroundsUseCase);
                    }
                // Upload preview. It takes both cached group use cases, groupsLegoLifeFirstProvider and
                // groupsSeparatedByFollowedProvider.
                case 44:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        // The first get() on groupsLegoLifeFirstProvider runs id 45; later preview
                        // builds in this component reuse that result.
                        GetGroupsLegoLifeFirstUseCase getGroupsLegoLifeFirstUseCase = component.groupsLegoLifeFirstProvider.get();
                        GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowedUseCase = component.groupsSeparatedByFollowedProvider.get();
                        return (T) new PreviewModule(appConfiguration, getUserUseCase, getGroupsLegoLifeFirstUseCase, getGroupsSeparatedByFollowedUseCase);
                    }
                // Reached only through groupsLegoLifeFirstProvider's SingleCheck.
                case 45:
                    {
                        // Like id 30, it wraps groupRepositoryProvider; the two group use cases
                        // are distinct classes over the same provider.
                        GroupRepository groupsRepository = appComponent.groupRepositoryProvider.get();
                        return (T) new GetGroupsLegoLifeFirstUseCase(groupsRepository);
                    }
                // Group selection in the upload preview. It shares the groupsSeparatedByFollowedProvider instance with
                // ids 29 and 44.
                case 46:
                    {
                        GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowedUseCase = component.groupsSeparatedByFollowedProvider.get();
                        return (T) new PreviewGroupModule(getGroupsSeparatedByFollowedUseCase);
                    }
                // Keyboard. The two premoderated-comment holders each take their own repository read.
                case 47:
                    {
                        // Built directly, not as a factory. premoderatedCommentsRepositoryProvider
                        // feeds both comment wrappers.
                        KeyboardRepository keyboardRepository = appComponent.keyboardRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        AvatarService avatarService = appComponent.avatarServiceProvider.get();
                        app.comments.PremoderatedCommentsRepositoryProvider commentsService = new app.comments.PremoderatedCommentsRepositoryProvider(appComponent.premoderatedCommentsRepositoryProvider.get());
                        app.comments.PremoderatedCommentsRepositoryHolder commentsHolder = new app.comments.PremoderatedCommentsRepositoryHolder(appComponent.premoderatedCommentsRepositoryProvider.get());
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        return (T) new KeyboardFragmentViewModel(keyboardRepository, getUserUseCase, avatarService, commentsService, commentsHolder, userPreferences);
                    }
                // Bottom navigation. Its view model reads the notifications repository.
                case 48:
                    {
                        // ContentViewModel is built directly around a new holder; caching comes
                        // from the DoubleCheck in injectBottomNavigation.
                        notifications.NotificationRepositoryHolder notificationRepositoryHolder = new notifications.NotificationRepositoryHolder(component.singletonComponent.notificationsRepositoryProvider.get());
                        return (T) new app.ui.viewmodel.ContentViewModel(notificationRepositoryHolder);
                    }
                default:
                    // AssertionError(Object) uses the boxed id as its message; for example, an
                    // unknown id 2 gives the message "2".
                    throw new AssertionError(index);
            }
        }
    }
}
