/*
 * Builds fragment injections and view models for a group of screens from three holders: the
 * application component (singletonComponent), the activity component (activityModule) and helpers
 * on FragmentComponentImpl. initialize() gives each screen a SwitchingProvider tagged with an
 * integer id. The inject methods hand those providers to fragments either raw or wrapped in
 * DoubleCheck inside a ViewModelFactory, along with application objects read at injection time. A
 * view model is built only when a fragment calls get(), which switches on the id and constructs
 * the use cases afresh. initialize() must run before any inject method, since until then the
 * provider fields are null.
 */
package app.databinding;

import app.usecase.SetDetailUseCase;
import setdetail.inspiration.SetDetailPreferences;
import app.usecase.AddSetToInventoryUseCase;
import app.repository.SetRepository;
import app.injection.ArticleDetailViewModel;
import app.challenge.ChallengeEntriesViewModel;
import app.challenge.detail.ChallengeDetailViewModel;
import competition.detail.CompetitionDetailViewModel;
import app.groupdetail.GroupDetailViewModel;
import mention.MentioningViewModel;
import album.detail.NpcAlbumDetailViewModel;
import app.valneza.ValneZaViewModel;
import app.profile.friends.OtherUserProfileViewModel;
import poll.detail.PollDetailViewModel;
import product.detail.ProductDetailViewModel;
import app.profile.settings.ProfileViewModel;
import renlenia.RenleNiaViewModel;
import quiz.QuizDetailViewModel;
import app.reeldetail.ReelDetailViewModel;
import app.scroll.ScrollStateViewModel;
import app.usecase.GetValneZaFeedUseCase;
import app.usecase.HideReportedContentUseCase;
import video.detail.VideoDetailViewModel;
import com.alnolin.common.legolife.feature.profile.ProfileContainerViewModel;
import com.alnolin.common.legolife.feature.search.SearchViewModel;
import app.api.PollsApi;
import app.common.Guards;
import app.connectivity.NetworkMonitor;
import app.album.usecase2.ChallengeDetailUseCase;
import app.album.usecase2.PollDetailUseCase;
import app.album.usecase2.ProductDetailUseCase;
import app.album.usecase2.QuizDetailUseCase;
import app.album.usecase2.SubmitPollUseCase;
import app.groupdetail3.FollowGroupUseCase;
import app.groupdetail3.GetGroupDetailUseCase;
import app.groupdetail3.GetHubCampaignSubSectionsUseCase;
import app.groupdetail.GetHubCampaignsUseCase;
import app.groupdetail3.UnFollowGroupUseCase;
import app.main.TabNavigator;
import app.permission.PermissionManager;
import app.profileusecase.GetSessionUserUseCase;
import app.profileusecase.GetUserProfileUseCase;
import app.quiz.QuizPreferences;
import app.remote.ChallengeDetailRemoteSource;
import app.remote.ProductRemoteSource;
import app.remote.QuizRemoteSource;
import app.groupdetail2.GroupDetailRepository;
import app.repository.PollRepository;
import app.repository.SearchRepository;
import app.searchusecase.SearchUseCase;
import app.session.SessionManager;
import app.sharing.ShareViewModelDelegate;
import app.usecase.GetFriendRequestCountUseCase;
import album.detail2.AlbumDetailViewModel;
import app.api.GalleryApi;
import app.api.FeedbackApi;
import app.badges.BadgesFragment;
import app.badges.BadgesViewModel;
import app.badges.OtherBadgesFragment;
import app.badges.OtherBadgesViewModel;
import app.card.CardFragment;
import app.card.CardViewModel;
import app.commentcount.GetCommentCountUseCase;
import app.commentlist.GetCommentsUseCase;
import app.commentlist.PostCommentUseCase;
import app.comments2.CommentsRepository;
import com.alnolin.common.legolife.ui.interfaces.comments.CommentsFragment;
import app.commentsscreen.CommentsViewModel;
import app.album.usecase2.GetAlbumDetailUseCase;
import app.deviceinfo.DeviceInfoRepository;
import app.entries.GetChallengeEntriesUseCase;
import app.entries.LoadMoreChallengeEntriesUseCase;
import app.remote.entries.ChallengeEntriesRemoteSource;
import app.remote.entries.CompetitionEntriesRemoteSource;
import app.profile.favorites.FavoritesViewModel;
import app.profile.favorites.ProfileFavoritesFragment;
import app.feedback.FeedbackDialogFragment;
import app.feedback.FeedbackFragment;
import app.feedback.FeedbackViewModel;
import app.friendprofile.FriendProfileFragment;
import app.friendprofile.FriendProfileViewModel;
import app.friendrequests.CancelFriendRequestUseCase;
import app.friends.FriendsFragment;
import app.friends.FriendsViewModel;
import app.friends2.GetFriendsWithFriendRequestsUseCase;
import app.friends2.LoadMoreFriendsWithFriendRequestsUseCase;
import app.friendsusecase.RefreshFriendsUseCase;
import app.friendsusecase.RemoveFriendUseCase;
import app.friendsusecase.SearchFriendsUseCase;
import app.group.GroupHeaderFragment;
import app.help.HelpFragment;
import app.info.InfoFragment;
import app.leaf.LeafFragment;
import app.leaf.LeafViewModel;
import app.leafprogress.LeafProgressStore;
import app.leafusecase.ClearLeafProgressUseCase;
import app.leafusecase.GetLeafProgressUseCase;
import app.leafusecase.LoadMoreLeafContributionsUseCase;
import app.leafusecase.SaveLeafProgressUseCase;
import app.main.MainFragment;
import app.main.MainStateRepository;
import app.main.MainViewModel;
import app.main.SplashFragment;
import app.main.SplashViewModel;
import app.moderation.ContentModerator;
import app.overlay.OverlayFragment;
import app.profileusecase.GetFollowersUseCase;
import app.profileusecase.GetFollowingUseCase;
import app.remote.FeedbackRemoteSource;
import app.remote.LeafRemoteSource;
import app.remote.UsersRemoteSource;
import app.repository.AlbumRepository;
import app.repository.ChallengeEntriesRepository;
import app.repository.ChallengeRepository;
import app.repository.ContentReportRepository;
import app.repository.InventoryRepository;
import app.repository.LeafRepository;
import app.repository.RepostRepository;
import app.repository.SetOwnershipStore;
import app.repost.RepostFragment;
import app.repost.RepostViewModel;
import app.rewards.ClaimRewardUseCase;
import app.sdk.SdkAdapter;
import app.searchresults.SearchResultsFragment;
import app.searchresults.SearchResultsViewModel;
import app.searchusecase.GetSearchResultsUseCase;
import app.searchusecase.GetSearchSuggestionsUseCase;
import app.shake.ShakeHintPreferences;
import app.share.GetShareTargetsUseCase;
import app.social.FollowersFragment;
import app.social.FollowersViewModel;
import app.state.AppLifecycleState;
import app.state.RatingPromptState;
import app.support.GetSupportInfoUseCase;
import app.support.ReportUserDelegate;
import app.time.TimeProvider;
import app.usecase.GetMoreRepostUseCase;
import app.usecase.GetOwnedSetsCountUseCase;
import app.usecase.GetRelatedSetsUseCase;
import app.usecase.GetRepostsUseCase;
import app.usecase.MarkReelSeenUseCase;
import app.usecase.ReportContentUseCase;
import app.usecase.SendFeedbackUseCase;
import app.usecase.UpdateSetInventoryUseCase;
import app.video.GetAutoplaySettingUseCase;
import app.video.GetVideoQualityUseCase;
import app.vuds.GetVudsDataUseCase;
import app.vuds.GetVudsStatusUseCase;
import app.vuds.VudsApi;
import app.vuds.VudsRemoteSource;
import app.vuds.VudsSessionUseCase;
import app.vudsplayer.VudsFragment;
import app.vudsplayer.VudsViewModel;
import com.alnolin.common.legolife.feature.detail.common.share.ShareFragment;
import app.sharing.ShareViewModel;
import com.alnolin.common.legolife.feature.detail.set.SetDetailViewModel;
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

/**
 * The parts of FragmentComponentImpl that serve screens of another version of the app: their
 * fragments and view models stand in no file of this tree (or, for CommentsFragment, ShareFragment,
 * ProfileFavoritesFragment and album.detail2.AlbumDetailFragment, no Hilt base injects them), and
 * nothing calls these methods; and the other version's view-model builds of the challenge, poll,
 * product, quiz, group and search screens, whose fragments here take other dependency holders.
 * Moved here unchanged; this file stays out of the build.
 */
final class FragmentComponentOtherScreens {
    /**
     * Id 0 builds CommentsViewModel. CommentsFragment receives this provider raw, so the
     * fragment's own get() calls decide how many instances exist.
     */
    public SwitchingProvider commentsProvider;

    /**
     * Id 2 builds the album detail view model, whatever the field name suggests.
     * AlbumDetailFragment receives it raw.
     */
    public SwitchingProvider postProvider;

    /**
     * Id 4 builds ChallengeDetailViewModel, not a reviews screen.
     */
    public SwitchingProvider reviewsProvider;

    /**
     * Id 7 builds ShareViewModel over a share-targets use case. ShareFragment receives it raw,
     * beside the mentioning provider.
     */
    public SwitchingProvider shareProvider;

    /**
     * Id 10 builds PollDetailViewModel, the case that calls pollRepository() twice, whatever the
     * field name says.
     */
    public SwitchingProvider profileProvider;

    /**
     * Id 11 builds ProductDetailViewModel.
     */
    public SwitchingProvider notesProvider;

    /**
     * Id 12 builds QuizDetailViewModel, not a polls screen.
     */
    public SwitchingProvider pollsProvider;

    /**
     * Id 14 builds CardViewModel with no arguments on every get().
     */
    public SwitchingProvider cardProvider;

    /**
     * Id 18 builds the VUDS view model; its case looks the API up twice per get().
     */
    public SwitchingProvider dataSyncProvider;

    /**
     * Id 19 builds LeafViewModel.
     */
    public SwitchingProvider emailProvider;

    /**
     * Id 20 builds GroupDetailViewModel.
     */
    public SwitchingProvider pagerProvider;

    /**
     * Id 23 builds FollowersViewModel for FollowersFragment.
     */
    public SwitchingProvider followProvider;

    /**
     * Id 25 builds BadgesViewModel, which is passed raw to BadgesFragment.
     */
    public SwitchingProvider nudgeProvider;

    /**
     * Id 26 builds OtherBadgesViewModel, which OtherBadgesFragment reaches through a DoubleCheck.
     */
    public SwitchingProvider nudgeSettingsProvider;

    /**
     * Id 27 builds FavoritesViewModel, whatever the field name says. Only ProfileFavoritesFragment
     * takes it, wrapped in DoubleCheck.
     */
    public SwitchingProvider helpProvider;

    /**
     * Id 28 builds FriendsViewModel for FriendsFragment.
     */
    public SwitchingProvider inviteProvider;

    /**
     * Id 31 builds FriendProfileViewModel, which FriendProfileFragment receives raw.
     */
    public SwitchingProvider recommendProvider;

    /**
     * Id 32 builds ScrollStateViewModel, which FriendProfileFragment receives behind a
     * DoubleCheck.
     */
    public SwitchingProvider sessionProvider;

    /**
     * Id 36 builds RepostViewModel for RepostFragment.
     */
    public SwitchingProvider activityProvider;

    /**
     * Id 37 builds SearchViewModel.
     */
    public SwitchingProvider searchScreenProvider;

    /**
     * Id 50 builds MainViewModel, which MainFragment wraps in DoubleCheck.
     */
    public SwitchingProvider reportScreenProvider;

    /**
     * Id 38 builds SearchResultsViewModel, whatever the field name says. It is handed raw to
     * SearchResultsFragment.
     */
    public SwitchingProvider uploadProvider;

    /**
     * Id 49 builds SplashViewModel for SplashFragment.
     */
    public SwitchingProvider reportProvider;

    /**
     * Must run before any inject method: those copy these fields into fragments and would
     * otherwise copy nulls. Only the last argument differs between the calls. It picks the case in
     * SwitchingProvider.get(), so a field's id, not its name or its place in this list, decides
     * what it builds. Adding a screen means a new field here and a case with the same id in get().
     */
    private void initialize() {
        this.uploadProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 38);
        this.reportProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 49);
        this.commentsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 0);
        this.postProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 2);
        this.reviewsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 4);
        this.shareProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 7);
        this.profileProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 10);
        this.notesProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 11);
        this.pollsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 12);
        this.cardProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 14);
        this.dataSyncProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 18);
        this.emailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 19);
        this.pagerProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 20);
        this.followProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 23);
        this.nudgeProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 25);
        this.nudgeSettingsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 26);
        this.helpProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 27);
        this.inviteProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 28);
        this.recommendProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 31);
        this.sessionProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 32);
        this.activityProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 36);
        this.searchScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 37);
        this.reportScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 50);
    }

    /**
     * Sets only the tracker, read from the application component at the moment of injection; the
     * overlay gets no view model provider.
     */
    @Override
    public final void injectOverlayFragment(OverlayFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Id 25 builds BadgesViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectBadgesFragment(BadgesFragment fragment) {
        // Stored raw, unlike OtherBadgesFragment's DoubleCheck factory, so this fragment controls
        // how many BadgesViewModel instances exist.
        fragment.viewModelProvider = nudgeProvider;
        AppComponent appComponent = singletonComponent;
        // Each application object is read once here and kept in a fragment field, so the fragment
        // holds whatever the provider returned at injection time.
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 23 builds FollowersViewModel. Id 24 builds ProfileViewModel, and that same provider
     * reaches six profile fragments, each get() building a new instance.
     */
    @Override
    public final void injectFollowersFragment(FollowersFragment fragment) {
        fragment.viewModelProvider = followProvider;
        // profileDependenciesProvider is not among the fields initialize() sets; the same provider
        // object goes to each profile fragment here.
        fragment.profileViewModelProvider = profileDependenciesProvider;
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        SdkAdapter sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 27 builds FavoritesViewModel through a per-injection Lazy, so it is built at most once
     * per injection.
     */
    @Override
    public final void injectProfileFavoritesFragment(ProfileFavoritesFragment fragment) {
        // DoubleCheck.provider memoises its first get(), so every request through this factory
        // yields the same FavoritesViewModel; a second injection creates a new DoubleCheck and so
        // a new model.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(helpProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.profileViewModelProvider = profileDependenciesProvider;
    }

    /**
     * Id 0 builds CommentsViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectCommentsFragment(CommentsFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        // Handed over raw, and CommentsFragment gets no image loader from this method, unlike most
        // screens here.
        fragment.viewModelProvider = commentsProvider;
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Id 2 builds AlbumDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectAlbumDetailFragment(AlbumDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        // The album fragment takes the SDK adapter as well as configuration, tracker, dispatchers
        // and image loader, each read once at injection.
        fragment.viewModelProvider = postProvider;
    }

    /**
     * Id 28 builds FriendsViewModel through a per-injection Lazy. The profile view model provider
     * is id 24, shared with the other profile fragments.
     */
    @Override
    public final void injectFriendsFragment(FriendsFragment fragment) {
        // Same memoising pattern as the favorites screen: this factory yields one
        // FriendsViewModel, built on its first request.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(inviteProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.profileViewModelProvider = profileDependenciesProvider;
    }

    /**
     * Id 50 builds MainViewModel through a per-injection Lazy.
     */
    @Override
    public final void injectMainFragment(MainFragment fragment) {
        fragment.legoBrowser = LegoBrowserProvider.get();
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        // The main state repository read here comes from the same application provider that
        // VudsFragment and the album case read.
        fragment.mainStateRepository = appComponent.mainStateRepositoryProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(reportScreenProvider));
    }

    /**
     * Id 26 builds OtherBadgesViewModel through a per-injection Lazy. It has the same inputs as
     * BadgesViewModel at id 25.
     */
    @Override
    public final void injectOtherBadgesFragment(OtherBadgesFragment fragment) {
        // Wrapped in DoubleCheck, where BadgesFragment gets its provider raw, so only this screen
        // reuses one model per factory.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(nudgeSettingsProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 38 builds SearchResultsViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectSearchResultsFragment(SearchResultsFragment fragment) {
        fragment.viewModelProvider = uploadProvider;
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * Id 18 builds VudsViewModel, and each get() repeats the VUDS API lookup.
     */
    @Override
    public final void injectVudsFragment(VudsFragment fragment) {
        // The VUDS fragment also takes the permission manager and the main state repository, each
        // read once here.
        fragment.viewModelProvider = dataSyncProvider;
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.mainStateRepository = appComponent.mainStateRepositoryProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Id 14 builds CardViewModel with no dependencies.
     */
    @Override
    public final void injectCardFragment(CardFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
        fragment.viewModelProvider = cardProvider;
    }

    @Override
    public final void injectInfoFragment(InfoFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * No view model is injected here; the fragment receives only application-level objects.
     */
    @Override
    public final void injectGroupHeaderFragment(GroupHeaderFragment fragment) {
        AppComponent appComponent = singletonComponent;
        // Reads three application objects and nothing from the activity component.
        fragment.tabNavigator = appComponent.tabNavigatorProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * The view model is built immediately at injection rather than through a provider. Each
     * injection gets a new FeedbackViewModel, not shared with FeedbackDialogFragment.
     */
    @Override
    public final void injectFeedbackFragment(FeedbackFragment fragment) {
        // feedbackViewModel() runs first, so if its feedback API check throws, the tracker on the
        // next line is never assigned.
        fragment.viewModel = feedbackViewModel();
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Id 19 builds LeafViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectLeafFragment(LeafFragment fragment) {
        fragment.viewModelProvider = emailProvider;
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appLifecycleState = appComponent.appLifecycleStateProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 36 builds RepostViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectRepostFragment(RepostFragment fragment) {
        AppComponent appComponent = singletonComponent;
        SdkAdapter sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.viewModelProvider = activityProvider;
    }

    @Override
    public final void injectHelpFragment(HelpFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Id 7 builds ShareViewModel. Mentioning comes from id 6, shared with the comment and mention
     * screens.
     */
    @Override
    public final void injectShareFragment(ShareFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
        // mentioningProvider, like profileDependenciesProvider, is not assigned by initialize().
        fragment.mentioningViewModelProvider = mentioningProvider;
        fragment.viewModelProvider = shareProvider;
    }

    /**
     * Gets its own FeedbackViewModel from feedbackViewModel(), separate from FeedbackFragment's.
     */
    @Override
    public final void injectFeedbackDialogFragment(FeedbackDialogFragment fragment) {
        fragment.viewModel = feedbackViewModel();
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Id 31 builds FriendProfileViewModel, and id 32 provides the scroll state behind its own
     * Lazy.
     */
    @Override
    public final void injectFriendProfileFragment(FriendProfileFragment fragment) {
        fragment.viewModelProvider = recommendProvider;
        // Friend profile models come from the raw provider, one per get(), while this factory
        // caches one ScrollStateViewModel through its DoubleCheck.
        fragment.scrollStateViewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(sessionProvider));
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Id 49 builds SplashViewModel through a per-injection Lazy.
     */
    @Override
    public final void injectSplashFragment(SplashFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        // reportProvider carries id 49, so this factory yields a SplashViewModel, built on its
        // first request.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(reportProvider));
    }

    /**
     * Builds the whole feedback chain on every call: support info, a fresh remote source and the
     * send use case. Used by both FeedbackFragment and FeedbackDialogFragment.
     */
    public final FeedbackViewModel feedbackViewModel() {
        AppComponent appComponent = singletonComponent;
        RatingPromptState ratingPromptState = appComponent.ratingPromptStateProvider.get();
        ActivityComponent activityComponent = activityModule;
        // The error handler comes from a static helper on ActivityComponent that takes the
        // activity component as its argument; a new one is produced per call.
        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
        DeviceInfoRepository deviceInfoRepository = appComponent.deviceInfoRepositoryProvider.get();
        // Support info is derived from the device info repository alone.
        GetSupportInfoUseCase getSupportInfoUseCase = new GetSupportInfoUseCase(deviceInfoRepository);
        // The cast passes null through, so checkNotNullFromProvides is applied before the remote source
        // gets the API.
        FeedbackApi feedbackApi = (FeedbackApi) activityComponent.singletonComponent.apiFactory().getApi(ApiFactory.Service.FEEDBACK);
        // Throws NullPointerException for a null API, so a FeedbackRemoteSource is never built
        // over null.
        dagger.internal.Preconditions.checkNotNullFromProvides(feedbackApi);
        FeedbackRemoteSource feedbackRemoteSource = new FeedbackRemoteSource(feedbackApi);
        SendFeedbackUseCase sendFeedbackUseCase = new SendFeedbackUseCase(feedbackRemoteSource);
        // Argument order: rating prompt state, error handler, support info, send use case.
        return new FeedbackViewModel(ratingPromptState, handleErrorUseCase, getSupportInfoUseCase, sendFeedbackUseCase);
    }

    /**
     * New use case per call. Its four collaborators all come from the application component.
     */
    public static ReportContentUseCase reportContentUseCase(FragmentComponentImpl component) {
        // Static and taking the component explicitly, so SwitchingProvider cases call it as
        // FragmentComponentImpl.reportContentUseCase(component).
        AppComponent appComponent = component.singletonComponent;
        // Argument order: report repository, user preferences, content moderator, network monitor.
        return new ReportContentUseCase(appComponent.contentReportRepositoryProvider.get(), appComponent.userPreferencesProvider.get(), appComponent.contentModeratorProvider.get(), appComponent.networkMonitorProvider.get());
    }

    /**
     * New use case per call. Called by commentDelegate and by ids 5, 17 and 19, so none of them
     * share an instance.
     */
    public final GetUserProfileUseCase getUserProfileUseCase() {
        AppComponent appComponent = singletonComponent;
        // The profile repository and session manager come from providers; the users remote source
        // comes from a method on the application component, the same one case 7 uses for share
        // targets.
        return new GetUserProfileUseCase(appComponent.profileRepositoryProvider.get(), appComponent.sessionManagerProvider.get(), appComponent.usersRemoteSource());
    }

    /**
     * Looks up the polls API and builds a new PollRepository on every call. Id 10 calls this
     * twice, so its detail and submit use cases hold different repositories.
     */
    public final PollRepository pollRepository() {
        AppComponent appComponent = singletonComponent;
        // The content API comes from a static accessor on the application component, the same one
        // the challenge, product and quiz cases use.
        ContentApi contentApi = AppComponent.contentDetailsApi(appComponent);
        // A cast lets a null result through unchanged, so the cast alone does not show that POLLS
        // is registered. The Guards.checkNotNull call follows for that reason.
        PollsApi pollsApi = (PollsApi) appComponent.apiFactory().getApi(ApiFactory.Service.POLLS);
        Guards.checkNotNull(pollsApi);
        CoroutineDispatchers dispatchers = appComponent.dispatchersProvider.get();
        // Argument order: content API, polls API, dispatchers.
        return new PollRepository(contentApi, pollsApi, dispatchers);
    }

    /**
     * Every get() runs the case for index from scratch and keeps nothing, so caching comes only
     * from the DoubleCheck wrappers in the inject methods. The (T) casts are unchecked: using a
     * provider whose id builds one class as a provider of another compiles, and fails with
     * ClassCastException where the caller uses the result.
     */
    public static final class SwitchingProvider<T> {
        /**
         * Reads component, appComponent and activityComponent. Several cases read the same
         * application provider through both component.singletonComponent and appComponent; case 0,
         * for example, reads the comments repository three times.
         */
        public final T get() {
            // Cases are listed out of numeric order; the id alone selects one, so the order of the
            // cases has no effect.
            switch (index) {
                // Comments screen. The post use case, the list use case and the view model each
                // take their own commentsRepositoryProvider.get() result.
                case 0:
                    {
                        AppComponent singleton = component.singletonComponent;
                        CommentsRepository commentsRepository = singleton.commentsRepositoryProvider.get();
                        UserPreferences userPreferences = singleton.userPreferencesProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        // The post use case takes the comments repository, preferences and user
                        // repository in that order; the list use case below takes only the
                        // comments repository.
                        PostCommentUseCase postCommentUseCase = new PostCommentUseCase(commentsRepository, userPreferences, userRepository);
                        CommentsRepository commentsRepository2 = component.singletonComponent.commentsRepositoryProvider.get();
                        GetCommentsUseCase getCommentsUseCase = new GetCommentsUseCase(commentsRepository2);
                        UserRepository userRepository2 = appComponent.userRepositoryProvider.get();
                        CommentsRepository commentsRepository3 = appComponent.commentsRepositoryProvider.get();
                        // Besides the two use cases, the view model receives its own user
                        // repository and comments repository reads.
                        return (T) new CommentsViewModel(postCommentUseCase, getCommentsUseCase, userRepository2, commentsRepository3);
                    }
                // Album detail. AlbumRepository is built here for each view model, from the
                // content API, the entries API and the database, rather than taken from a
                // provider.
                case 2:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        // The error handler comes from the activity component; most other objects
                        // in this case come from the application component.
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        GalleryApi entriesApi = singleton.galleryApi();
                        LegoLifeDatabase database = singleton.databaseProvider.get();
                        // Constructor order: content API, gallery API (held as entriesApi),
                        // database.
                        AlbumRepository albumRepository = new AlbumRepository(contentApi, entriesApi, database);
                        UserPreferences userPreferences = singleton.userPreferencesProvider.get();
                        GroupsRepository groupsRepository = singleton.groupsRepositoryProvider.get();
                        ContentModerator contentModerator = singleton.contentModeratorProvider.get();
                        // observeCommentsUseCase() is an instance call on the component; the
                        // delegates further down come from static helpers that take the component.
                        ObserveCommentsUseCase observeCommentsUseCase = component.observeCommentsUseCase();
                        CommentsRepository commentsRepository = singleton.commentsRepositoryProvider.get();
                        GetCommentCountUseCase getCommentCountUseCase = new GetCommentCountUseCase(commentsRepository);
                        NetworkMonitor networkMonitor = singleton.networkMonitorProvider.get();
                        MainStateRepository mainStateRepository = singleton.mainStateRepositoryProvider.get();
                        // Eight collaborators in this order: repository, preferences, groups,
                        // moderator, comment observer, comment count, network monitor, main state.
                        GetAlbumDetailUseCase getAlbumDetailUseCase = new GetAlbumDetailUseCase(albumRepository, userPreferences, groupsRepository, contentModerator, observeCommentsUseCase, getCommentCountUseCase, networkMonitor, mainStateRepository);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        ReportContentUseCase reportContentUseCase = FragmentComponentImpl.reportContentUseCase(component);
                        AppComponent singleton2 = component.singletonComponent;
                        ContentReportRepository contentReportRepository = singleton2.contentReportRepositoryProvider.get();
                        UserPreferences userPreferences2 = singleton2.userPreferencesProvider.get();
                        // Hiding reported content takes its own repository and preferences reads,
                        // apart from those inside reportContentUseCase.
                        HideReportedContentUseCase hideReportedContentUseCase = new HideReportedContentUseCase(contentReportRepository, userPreferences2);
                        RewardsRepository rewardsRepository = appComponent.rewardsRepositoryProvider.get();
                        PermissionManager permissionManager = appComponent.permissionManagerProvider.get();
                        MainStateRepository mainStateRepository2 = appComponent.mainStateRepositoryProvider.get();
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        // Fifteen arguments. The main state repository is read twice in this case,
                        // once for the detail use case and once for the view model.
                        return (T) new AlbumDetailViewModel(appConfiguration, handleErrorUseCase, getAlbumDetailUseCase, getRelatedContentUseCase, userRepository, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, reportContentUseCase, hideReportedContentUseCase, rewardsRepository, permissionManager, mainStateRepository2, navigateToContentUseCase);
                    }
                // Share targets. The list is read through the application component's users remote
                // source.
                case 7:
                    {
                        // usersRemoteSource() is a method on the application component, not a
                        // provider field.
                        UsersRemoteSource usersRemoteSource = component.singletonComponent.usersRemoteSource();
                        GetShareTargetsUseCase getShareTargetsUseCase = new GetShareTargetsUseCase(usersRemoteSource);
                        return (T) new ShareViewModel(getShareTargetsUseCase);
                    }
                // Set detail. Add, update and owned-count each take their own reads of the set
                // repository, the inventory repository and the ownership store.
                case 13:
                    {
                        SetRepository setRepository = component.singletonComponent.setRepositoryProvider.get();
                        // The detail and related-sets use cases each wrap a separate
                        // setRepositoryProvider read.
                        SetDetailUseCase setDetailUseCase = new SetDetailUseCase(setRepository);
                        AppComponent singleton = component.singletonComponent;
                        SetRepository setRepository2 = singleton.setRepositoryProvider.get();
                        GetRelatedSetsUseCase getRelatedSetsUseCase = new GetRelatedSetsUseCase(setRepository2);
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        SetRepository setRepository3 = singleton.setRepositoryProvider.get();
                        InventoryRepository inventoryRepository = singleton.inventoryRepositoryProvider.get();
                        SetOwnershipStore setOwnershipStore = singleton.setOwnershipStoreProvider.get();
                        // Add and update take the same three types in the same order: set
                        // repository, inventory repository, ownership store.
                        AddSetToInventoryUseCase addSetToInventoryUseCase = new AddSetToInventoryUseCase(setRepository3, inventoryRepository, setOwnershipStore);
                        SetRepository setRepository4 = singleton.setRepositoryProvider.get();
                        InventoryRepository inventoryRepository2 = singleton.inventoryRepositoryProvider.get();
                        SetOwnershipStore setOwnershipStore2 = singleton.setOwnershipStoreProvider.get();
                        UpdateSetInventoryUseCase updateSetInventoryUseCase = new UpdateSetInventoryUseCase(setRepository4, inventoryRepository2, setOwnershipStore2);
                        SetDetailPreferences setDetailPreferences = appComponent.setDetailPreferencesProvider.get();
                        SetOwnershipStore setOwnershipStore3 = singleton.setOwnershipStoreProvider.get();
                        // The owned-count use case needs only the ownership store, its third read
                        // in this case.
                        GetOwnedSetsCountUseCase getOwnedSetsCountUseCase = new GetOwnedSetsCountUseCase(setOwnershipStore3);
                        // Eight arguments; user preferences and set-detail preferences are
                        // separate parameters, and both are passed.
                        return (T) new SetDetailViewModel(setDetailUseCase, getRelatedSetsUseCase, appConfiguration, userPreferences, addSetToInventoryUseCase, updateSetInventoryUseCase, setDetailPreferences,
                                getOwnedSetsCountUseCase);
                    }
                // Card screen. The view model has no dependencies.
                case 14:
                    return (T) new CardViewModel();
                // VUDS. Data and status each get their own registry lookup and remote source, with
                // a null check after each cast.
                case 18:
                    {
                        ApiFactory serviceRegistry = component.singletonComponent.apiFactory();
                        // The service key is kept in a local and used again for the second lookup
                        // below.
                        ApiFactory.Service service = ApiFactory.Service.VUDS;
                        VudsApi vudsApi = (VudsApi) serviceRegistry.getApi(service);
                        Guards.checkNotNull(vudsApi);
                        VudsRemoteSource vudsRemoteSource = new VudsRemoteSource(vudsApi);
                        AppComponent singleton = component.singletonComponent;
                        CoroutineDispatchers dispatchers = singleton.dispatchersProvider.get();
                        GetVudsDataUseCase getVudsDataUseCase = new GetVudsDataUseCase(vudsRemoteSource, dispatchers);
                        // Second lookup with the same key, so the status use case never shares the
                        // data use case's remote source.
                        VudsApi vudsApi2 = (VudsApi) singleton.apiFactory().getApi(service);
                        Guards.checkNotNull(vudsApi2);
                        VudsRemoteSource vudsRemoteSource2 = new VudsRemoteSource(vudsApi2);
                        GetVudsStatusUseCase getVudsStatusUseCase = new GetVudsStatusUseCase(vudsRemoteSource2);
                        CoroutineDispatchers dispatchers2 = singleton.dispatchersProvider.get();
                        // The session use case needs only dispatchers, a separate read from the
                        // one the data use case received.
                        VudsSessionUseCase vudsSessionUseCase = new VudsSessionUseCase(dispatchers2);
                        return (T) new VudsViewModel(getVudsDataUseCase, getVudsStatusUseCase, vudsSessionUseCase);
                    }
                // Leaf. Three LeafRepository instances are built over separate
                // leafRemoteSourceProvider reads, for data, load-more and game events.
                case 19:
                    {
                        LeafRemoteSource leafRemoteSource = component.singletonComponent.leafRemoteSourceProvider.get();
                        LeafRepository leafRepository = new LeafRepository(leafRemoteSource);
                        GetLeafDataUseCase getLeafDataUseCase = new GetLeafDataUseCase(leafRepository);
                        AppComponent singleton = component.singletonComponent;
                        LeafRemoteSource leafRemoteSource2 = singleton.leafRemoteSourceProvider.get();
                        LeafRepository leafRepository2 = new LeafRepository(leafRemoteSource2);
                        LoadMoreLeafContributionsUseCase loadMoreLeafContributionsUseCase = new LoadMoreLeafContributionsUseCase(leafRepository2);
                        LeafProgressStore leafProgressStore = singleton.leafProgressStoreProvider.get();
                        // Get, save and clear progress each wrap their own
                        // leafProgressStoreProvider read.
                        GetLeafProgressUseCase getLeafProgressUseCase = new GetLeafProgressUseCase(leafProgressStore);
                        LeafProgressStore leafProgressStore2 = singleton.leafProgressStoreProvider.get();
                        SaveLeafProgressUseCase saveLeafProgressUseCase = new SaveLeafProgressUseCase(leafProgressStore2);
                        LeafProgressStore leafProgressStore3 = singleton.leafProgressStoreProvider.get();
                        ClearLeafProgressUseCase clearLeafProgressUseCase = new ClearLeafProgressUseCase(leafProgressStore3);
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        // getUserProfileUseCase() builds a new instance, so this use case is not
                        // shared with the delegates below.
                        GetUserProfileUseCase getUserProfileUseCase = component.getUserProfileUseCase();
                        LeafRemoteSource leafRemoteSource3 = singleton.leafRemoteSourceProvider.get();
                        LeafRepository leafRepository3 = new LeafRepository(leafRemoteSource3);
                        // Guards, the event factory and the time provider are created here for
                        // each build, not taken from the application component.
                        Guards guards = new Guards();
                        androidx.activity.n_2 eventFactory = new androidx.activity.n_2();
                        TimeProvider timeProvider = new TimeProvider();
                        // Argument order: repository, guards, event factory, time provider.
                        SendGameEventUseCase sendGameEventUseCase = new SendGameEventUseCase(leafRepository3, guards, eventFactory, timeProvider);
                        UserRepository userRepository2 = singleton.userRepositoryProvider.get();
                        // Refresh and observe each take a separate userRepositoryProvider read,
                        // and the view model gets one more from appComponent.
                        RefreshUserUseCase refreshUserUseCase = new RefreshUserUseCase(userRepository2);
                        UserRepository userRepository3 = singleton.userRepositoryProvider.get();
                        ObserveUserUseCase observeUserUseCase = new ObserveUserUseCase(userRepository3);
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        // Fourteen arguments; the view model holds the user repository itself as
                        // well as the profile, refresh and observe use cases.
                        return (T) new LeafViewModel(getLeafDataUseCase, loadMoreLeafContributionsUseCase, getLeafProgressUseCase, saveLeafProgressUseCase, clearLeafProgressUseCase, appConfiguration, userRepository, getUserProfileUseCase, sendGameEventUseCase, refreshUserUseCase, observeUserUseCase, handleErrorUseCase, likeDelegate, favoriteViewModelDelegate);
                    }
                // Followers. The following list also receives user preferences; the followers list
                // gets only the profile repository.
                case 23:
                    {
                        AppComponent singleton = component.singletonComponent;
                        ProfileRepository profileRepository = singleton.profileRepositoryProvider.get();
                        UserPreferences userPreferences = singleton.userPreferencesProvider.get();
                        GetFollowingUseCase getFollowingUseCase = new GetFollowingUseCase(profileRepository, userPreferences);
                        ProfileRepository profileRepository2 = component.singletonComponent.profileRepositoryProvider.get();
                        GetFollowersUseCase getFollowersUseCase = new GetFollowersUseCase(profileRepository2);
                        // A third profile repository read goes straight into the view model beside
                        // the two use cases.
                        ProfileRepository profileRepository3 = appComponent.profileRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        return (T) new FollowersViewModel(getFollowingUseCase, getFollowersUseCase, profileRepository3, handleErrorUseCase);
                    }
                // Badges. It takes the same inputs as id 26.
                case 25:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        RewardsRepository rewardsRepository = component.singletonComponent.rewardsRepositoryProvider.get();
                        // Get and claim each wrap their own rewardsRepositoryProvider read.
                        GetRewardsUseCase getRewardsUseCase = new GetRewardsUseCase(rewardsRepository);
                        RewardsRepository rewardsRepository2 = component.singletonComponent.rewardsRepositoryProvider.get();
                        ClaimRewardUseCase claimRewardUseCase = new ClaimRewardUseCase(rewardsRepository2);
                        // Argument order: error handler, get rewards, claim reward.
                        return (T) new BadgesViewModel(handleErrorUseCase, getRewardsUseCase, claimRewardUseCase);
                    }
                // Other badges. It takes the same inputs as id 25 but returns a different view
                // model class.
                case 26:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        RewardsRepository rewardsRepository = component.singletonComponent.rewardsRepositoryProvider.get();
                        GetRewardsUseCase getRewardsUseCase = new GetRewardsUseCase(rewardsRepository);
                        RewardsRepository rewardsRepository2 = component.singletonComponent.rewardsRepositoryProvider.get();
                        ClaimRewardUseCase claimRewardUseCase = new ClaimRewardUseCase(rewardsRepository2);
                        // Only the class built differs from case 25; a change to one case's inputs
                        // does not carry over to the other.
                        return (T) new OtherBadgesViewModel(handleErrorUseCase, getRewardsUseCase, claimRewardUseCase);
                    }
                // Favorites. The view model takes only the favorites repository.
                case 27:
                    {
                        // The repository is read through appComponent, not
                        // component.singletonComponent.
                        FavoritesRepository favoritesRepository = appComponent.favoritesRepositoryProvider.get();
                        return (T) new FavoritesViewModel(favoritesRepository);
                    }
                // Friends list. Load-more, refresh and remove take the friend request repository
                // before the friends repository, the reverse of the first-page use case. The
                // parameter types differ, so a swap does not compile.
                case 28:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        FriendsRepository friendsRepository = singleton.friendsRepositoryProvider.get();
                        FriendRequestRepository friendRequestRepository = singleton.friendRequestRepositoryProvider.get();
                        NetworkMonitor networkMonitor = singleton.networkMonitorProvider.get();
                        // Only the first-page use case takes the network monitor, and it takes
                        // friends before requests.
                        GetFriendsWithFriendRequestsUseCase getFriendsWithFriendRequestsUseCase = new GetFriendsWithFriendRequestsUseCase(friendsRepository, friendRequestRepository, networkMonitor);
                        AppComponent singleton2 = component.singletonComponent;
                        FriendsRepository friendsRepository2 = singleton2.friendsRepositoryProvider.get();
                        FriendRequestRepository friendRequestRepository2 = singleton2.friendRequestRepositoryProvider.get();
                        LoadMoreFriendsWithFriendRequestsUseCase loadMoreFriendsWithFriendRequestsUseCase = new LoadMoreFriendsWithFriendRequestsUseCase(friendRequestRepository2, friendsRepository2);
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        FriendRequestRepository friendRequestRepository3 = singleton2.friendRequestRepositoryProvider.get();
                        RefreshFriendsUseCase refreshFriendsUseCase = new RefreshFriendsUseCase(friendRequestRepository3, friendsRepository3);
                        FriendsRepository friendsRepository4 = singleton2.friendsRepositoryProvider.get();
                        FriendRequestRepository friendRequestRepository4 = singleton2.friendRequestRepositoryProvider.get();
                        // Remove follows the load-more and refresh order: requests repository,
                        // then friends repository.
                        RemoveFriendUseCase removeFriendUseCase = new RemoveFriendUseCase(friendRequestRepository4, friendsRepository4);
                        return (T) new FriendsViewModel(handleErrorUseCase, getFriendsWithFriendRequestsUseCase, loadMoreFriendsWithFriendRequestsUseCase, refreshFriendsUseCase, removeFriendUseCase);
                    }
                // Friend profile. The accept, decline, cancel and send use cases are built the
                // same way as in id 34, but these are separate instances.
                case 31:
                    {
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        // This friends repository read goes to the view model itself, apart from
                        // the reads inside the request use cases.
                        FriendsRepository friendsRepository = appComponent.friendsRepositoryProvider.get();
                        ContentModerator contentModerator = appComponent.contentModeratorProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository = singleton.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository2 = singleton.friendsRepositoryProvider.get();
                        // Accept takes the requests repository, then the friends repository; send
                        // below uses the same order.
                        AcceptFriendRequestUseCase acceptFriendRequestUseCase = new AcceptFriendRequestUseCase(friendRequestRepository, friendsRepository2);
                        AppComponent singleton2 = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository2 = singleton2.friendRequestRepositoryProvider.get();
                        DeclineFriendRequestUseCase declineFriendRequestUseCase = new DeclineFriendRequestUseCase(friendRequestRepository2);
                        FriendRequestRepository friendRequestRepository3 = singleton2.friendRequestRepositoryProvider.get();
                        // Decline and cancel need only the requests repository, each from its own
                        // read.
                        CancelFriendRequestUseCase cancelFriendRequestUseCase = new CancelFriendRequestUseCase(friendRequestRepository3);
                        FriendRequestRepository friendRequestRepository4 = singleton2.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        SendFriendRequestUseCase sendFriendRequestUseCase = new SendFriendRequestUseCase(friendRequestRepository4, friendsRepository3);
                        // The report delegate comes from a static helper on ActivityComponent.
                        ReportUserDelegate reportUserDelegate = ActivityComponent.reportUserDelegate(activityComponent);
                        // Nine arguments: four application objects, the four request use cases,
                        // then the report delegate.
                        return (T) new FriendProfileViewModel(userPreferences, friendsRepository, contentModerator, appConfiguration, acceptFriendRequestUseCase, declineFriendRequestUseCase, cancelFriendRequestUseCase, sendFriendRequestUseCase, reportUserDelegate);
                    }
                // Scroll state. It has no dependencies.
                case 32:
                    return (T) new ScrollStateViewModel();
                // Reposts. The view model takes the repository directly as well as the two paging
                // use cases.
                case 36:
                    {
                        RepostRepository repostRepository = component.singletonComponent.repostRepositoryProvider.get();
                        GetRepostsUseCase getRepostsUseCase = new GetRepostsUseCase(repostRepository);
                        RepostRepository repostRepository2 = component.singletonComponent.repostRepositoryProvider.get();
                        GetMoreRepostUseCase getMoreRepostUseCase = new GetMoreRepostUseCase(repostRepository2);
                        // A third repository read is passed to the view model directly.
                        RepostRepository repostRepository3 = appComponent.repostRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        // The comment delegate comes from the same static helper the album,
                        // challenge, poll, product and quiz cases use, so each view model gets its
                        // own.
                        return (T) new RepostViewModel(getRepostsUseCase, getMoreRepostUseCase, repostRepository3, handleErrorUseCase, likeDelegate, favoriteViewModelDelegate, commentDelegate, userRepository);
                    }
                // Search results. Suggestions and results each use their own search repository
                // read.
                case 38:
                    {
                        SearchRepository searchRepository = component.singletonComponent.searchRepositoryProvider.get();
                        GetSearchSuggestionsUseCase getSearchSuggestionsUseCase = new GetSearchSuggestionsUseCase(searchRepository);
                        AppComponent singleton = component.singletonComponent;
                        SearchRepository searchRepository2 = singleton.searchRepositoryProvider.get();
                        GetSearchResultsUseCase getSearchResultsUseCase = new GetSearchResultsUseCase(searchRepository2);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        SessionManager sessionManager = singleton.sessionManagerProvider.get();
                        // The session user is read through a use case over the session manager, as
                        // in case 37.
                        GetSessionUserUseCase getSessionUserUseCase = new GetSessionUserUseCase(sessionManager);
                        return (T) new SearchResultsViewModel(getSearchSuggestionsUseCase, getSearchResultsUseCase, userRepository, getSessionUserUseCase);
                    }
                // Splash screen. It needs only the activity's error handler.
                case 49:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        return (T) new SplashViewModel(handleErrorUseCase);
                    }
                // Main screen. It needs only the error handler and dispatchers.
                case 50:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        CoroutineDispatchers dispatchers = appComponent.dispatchersProvider.get();
                        // Dispatchers are read through appComponent.
                        return (T) new MainViewModel(handleErrorUseCase, dispatchers);
                    }
                // Challenge detail. Its entries use case comes from the same getEntriesUseCase
                // helper as id 8, built anew for each view model.
                case 4:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        // The remote source combines the content API and a configuration read
                        // through component.singletonComponent; a separate configuration read goes
                        // to the view model.
                        ChallengeDetailRemoteSource challengeDetailRemoteSource = new ChallengeDetailRemoteSource(contentApi, appConfigurationRemote);
                        ChallengeDetailUseCase challengeDetailUseCase = new ChallengeDetailUseCase(challengeDetailRemoteSource);
                        // A static helper on FragmentComponentImpl produces the entries use case
                        // for this view model.
                        GetEntriesUseCase getEntriesUseCase = FragmentComponentImpl.getEntriesUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        // Ten arguments, ending with configuration and the tracker.
                        return (T) new ChallengeDetailViewModel(handleErrorUseCase, challengeDetailUseCase, getEntriesUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, userRepository, appConfiguration, legoTracking);
                    }
                // Poll detail. The two pollRepository() calls produce two repositories, one for
                // reading and one for submitting.
                case 10:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        // First of two pollRepository() calls; each one looks up the polls API
                        // again.
                        PollRepository pollRepository = component.pollRepository();
                        PollDetailUseCase pollDetailUseCase = new PollDetailUseCase(pollRepository);
                        PollRepository pollRepository2 = component.pollRepository();
                        SubmitPollUseCase submitPollUseCase = new SubmitPollUseCase(pollRepository2);
                        // Related content comes from the same static helper the album, product and
                        // quiz cases use.
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new PollDetailViewModel(appConfiguration, handleErrorUseCase, pollDetailUseCase, submitPollUseCase, getRelatedContentUseCase, userRepository, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, legoTracking);
                    }
                // Product detail. Product data comes from a remote source over the content API.
                case 11:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        // Built like the challenge and quiz remote sources: the content API plus a
                        // configuration read.
                        ProductRemoteSource productRemoteSource = new ProductRemoteSource(contentApi, appConfigurationRemote);
                        ProductDetailUseCase productDetailUseCase = new ProductDetailUseCase(productRemoteSource);
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        // Argument order: configuration, detail use case, then error handler,
                        // unlike the poll case, where the error handler comes second.
                        return (T) new ProductDetailViewModel(appConfiguration, productDetailUseCase, handleErrorUseCase, userRepository, getRelatedContentUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, legoTracking);
                    }
                // Quiz detail. Quiz preferences are read twice, once for the detail use case and
                // once passed straight to the view model.
                case 12:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        QuizRemoteSource quizRemoteSource = new QuizRemoteSource(contentApi, appConfigurationRemote);
                        QuizPreferences quizPreferences = singleton.quizPreferencesProvider.get();
                        // The first quiz preferences read goes into the detail use case together
                        // with the remote source.
                        QuizDetailUseCase quizDetailUseCase = new QuizDetailUseCase(quizRemoteSource, quizPreferences);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        // The second read is passed to the view model directly.
                        QuizPreferences quizPreferences2 = appComponent.quizPreferencesProvider.get();
                        PermissionManager permissionManager = appComponent.permissionManagerProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new QuizDetailViewModel(appConfiguration, handleErrorUseCase, userRepository, quizDetailUseCase, getRelatedContentUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, quizPreferences2, permissionManager, legoTracking);
                    }
                // Group detail. Follow, unfollow and both hub-campaign use cases each take their
                // own group detail repository read.
                case 20:
                    {
                        AppComponent singleton = component.singletonComponent;
                        GroupDetailRepository groupDetailRepository = singleton.groupDetailRepositoryProvider.get();
                        NetworkMonitor networkMonitor = singleton.networkMonitorProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        // The detail use case takes the repository, network monitor and user
                        // repository.
                        GetGroupDetailUseCase getGroupDetailUseCase = new GetGroupDetailUseCase(groupDetailRepository, networkMonitor, userRepository);
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton2 = component.singletonComponent;
                        GroupDetailRepository groupDetailRepository2 = singleton2.groupDetailRepositoryProvider.get();
                        FollowGroupUseCase followGroupUseCase = new FollowGroupUseCase(groupDetailRepository2);
                        GroupDetailRepository groupDetailRepository3 = singleton2.groupDetailRepositoryProvider.get();
                        UnFollowGroupUseCase unFollowGroupUseCase = new UnFollowGroupUseCase(groupDetailRepository3);
                        GroupDetailRepository groupDetailRepository4 = singleton2.groupDetailRepositoryProvider.get();
                        GetHubCampaignSubSectionsUseCase getHubCampaignSubSectionsUseCase = new GetHubCampaignSubSectionsUseCase(groupDetailRepository4);
                        GroupDetailRepository groupDetailRepository5 = singleton2.groupDetailRepositoryProvider.get();
                        GetHubCampaignsUseCase getHubCampaignsUseCase = new GetHubCampaignsUseCase(groupDetailRepository5);
                        FriendRequestRepository friendRequestRepository = singleton2.friendRequestRepositoryProvider.get();
                        // The friend request count reads the friend request repository, the only
                        // source in this case apart from the group repository, network monitor and
                        // user repository.
                        GetFriendRequestCountUseCase getFriendRequestCountUseCase = new GetFriendRequestCountUseCase(friendRequestRepository);
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        TabNavigator tabNavigator = appComponent.tabNavigatorProvider.get();
                        // Nine arguments, with the tab navigator last.
                        return (T) new GroupDetailViewModel(getGroupDetailUseCase, handleErrorUseCase, followGroupUseCase, unFollowGroupUseCase, getHubCampaignSubSectionsUseCase, getHubCampaignsUseCase, getFriendRequestCountUseCase, navigateToContentUseCase, tabNavigator);
                    }
                // Search. The session user is read through the session manager.
                case 37:
                    {
                        SearchRepository searchRepository = component.singletonComponent.searchRepositoryProvider.get();
                        SearchUseCase searchUseCase = new SearchUseCase(searchRepository);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        SessionManager sessionManager = component.singletonComponent.sessionManagerProvider.get();
                        // Same session-user construction as case 38.
                        GetSessionUserUseCase getSessionUserUseCase = new GetSessionUserUseCase(sessionManager);
                        return (T) new SearchViewModel(searchUseCase, userRepository, getSessionUserUseCase);
                    }
                // Reached for any id without a case, such as 3; the AssertionError carries the id,
                // so the failing id shows in the error.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
