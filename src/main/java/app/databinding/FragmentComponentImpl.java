package app.databinding;

import android.content.Context;

import album.detail2.AlbumDetailFragment;
import album.detail2.AlbumDetailViewModel;
import app.api.ContentApi;
import app.api.GalleryApi;
import app.api.FeedbackApi;
import app.api.PollsApi;
import app.api.ApiFactory;
import app.api.StickersApi;
import app.api.UserBlockingApi;
import app.injection.ArticleDetailFragment;
import app.injection.ArticleDetailViewModel;
import app.avatar.AvatarService;
import app.badges.BadgesFragment;
import app.badges.BadgesViewModel;
import app.badges.OtherBadgesFragment;
import app.badges.OtherBadgesViewModel;
import app.block.BlockUserUseCase;
import app.block.IsUserBlockedUseCase;
import app.block.UnblockUserUseCase;
import app.browser.LegoBrowserProvider;
import app.card.CardFragment;
import app.card.CardViewModel;
import app.challenge.ChallengeEntriesFragment;
import app.challenge.ChallengeEntriesViewModel;
import app.challenge.detail.ChallengeDetailFragment;
import app.challenge.detail.ChallengeDetailViewModel;
import comment.CommentDelegate;
import app.commentcount.GetCommentCountUseCase;
import app.commentlist.GetCommentsUseCase;
import app.commentlist.PostCommentUseCase;
import app.comments2.CommentsRepository;
import com.alnolin.common.legolife.ui.interfaces.comments.CommentsFragment;
import app.commentsscreen.CommentsViewModel;
import app.common.Guards;
import competition.detail.CompetitionDetailFragment;
import competition.detail.CompetitionDetailViewModel;
import app.sdk.config.ConfigSource;
import app.connectivity.NetworkMonitor;
import app.coroutines.CoroutineDispatchers;
import app.album.usecase2.ArticleDetailUseCase;
import app.album.usecase2.ChallengeDetailUseCase;
import app.album.usecase2.CompetitionDetailUseCase;
import app.album.usecase2.GetAlbumDetailUseCase;
import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.GetVideoDetailUseCase;
import app.album.usecase2.NpcAlbumDetailUseCase;
import app.album.usecase2.PollDetailUseCase;
import app.album.usecase2.ProductDetailUseCase;
import app.album.usecase2.QuizDetailUseCase;
import app.usecase.SetDetailUseCase;
import app.album.usecase2.SubmitPollUseCase;
import app.deviceinfo.DeviceInfoRepository;
import app.dialog.LifeDialogFragment;
import app.entries.GetChallengeEntriesUseCase;
import app.entries.GetEntriesUseCase;
import app.entries.LoadMoreChallengeEntriesUseCase;
import app.remote.entries.ChallengeEntriesRemoteSource;
import app.remote.entries.CompetitionEntriesRemoteSource;
import app.favorite.FavoriteViewModelDelegate;
import app.favorites.FavoritesRepository;
import app.profile.favorites.FavoritesViewModel;
import app.profile.favorites.ProfileFavoritesFragment;
import favorites.ObserveFavoriteStatesUseCase;
import favorites.FetchFavoriteStateUseCase;
import favorites.UpdateFavoriteUseCase;
import feed2.FeedFragment;
import feed2.FeedViewModel;
import app.feedback.FeedbackDialogFragment;
import app.feedback.FeedbackFragment;
import app.feedback.FeedbackViewModel;
import app.feed.usecase.FeedDataInvalidatorUseCase;
import app.feed.usecase.GetFeedMenuItemsUseCase;
import app.feed.usecase.LoadFeedItemsUseCase;
import app.feed.usecase.LoadMoreFeedItemsUseCase;
import app.feedusecase.RefreshFeedUseCase;
import app.friendprofile.FriendProfileFragment;
import app.friendprofile.FriendProfileViewModel;
import app.friendrequest.usecase.AcceptFriendRequestUseCase;
import app.friendrequests.CancelFriendRequestUseCase;
import app.friendrequest.usecase.DeclineFriendRequestUseCase;
import app.friendrequest.usecase.SendFriendRequestUseCase;
import app.friends.FriendsFragment;
import app.friends.FriendsViewModel;
import app.friends2.GetFriendsUseCase;
import app.friends2.GetFriendsWithFriendRequestsUseCase;
import app.friends2.LoadMoreFriendsUseCase;
import app.friends2.LoadMoreFriendsWithFriendRequestsUseCase;
import app.friendsusecase.RefreshFriendsUseCase;
import app.friendsusecase.RemoveFriendUseCase;
import app.friendsusecase.SearchFriendsUseCase;
import app.groupdetail.GroupDetailFragment;
import app.groupdetail.GroupDetailViewModel;
import app.group.GroupHeaderFragment;
import app.groupdetail3.FollowGroupUseCase;
import app.groupdetail3.GetGroupDetailUseCase;
import app.groupdetail3.GetHubCampaignSubSectionsUseCase;
import app.groupdetail.GetHubCampaignsUseCase;
import app.groupdetail3.UnFollowGroupUseCase;
import profile.groups.ProfileGroupsFragment;
import profile.groups.ProfileGroupsViewModel;
import app.help.HelpFragment;
import app.info.InfoFragment;
import app.comments.KeyboardRepository;
import app.leaf.LeafFragment;
import app.leaf.LeafViewModel;
import app.usecase.SendGameEventUseCase;
import app.leafprogress.LeafProgressStore;
import app.leafusecase.ClearLeafProgressUseCase;
import app.usecase.GetLeafDataUseCase;
import app.leafusecase.GetLeafProgressUseCase;
import app.leafusecase.LoadMoreLeafContributionsUseCase;
import app.leafusecase.SaveLeafProgressUseCase;
import app.like3.LikeDelegate;
import likes.LikeRepository;
import app.main.MainFragment;
import app.main.MainStateRepository;
import app.main.MainViewModel;
import app.main.SplashFragment;
import app.main.SplashViewModel;
import app.main.TabNavigator;
import mention.MentioningFragment;
import mention.MentioningViewModel;
import app.moderation.ContentModerator;
import app.profile.sets.ProfileSetsFragment;
import app.profile.sets.ProfileSetsViewModel;
import notifications.GetMoreNotificationsUseCase;
import notifications.GetNotificationsUseCase;
import album.detail.NpcAlbumDetailViewModel;
import app.valneza.ValneZaFragment;
import app.valneza.ValneZaViewModel;
import app.profile.friends.OtherUserProfileFragment;
import app.profile.friends.OtherUserProfileViewModel;
import app.overlay.OverlayFragment;
import app.permission.PermissionManager;
import poll.detail.PollDetailFragment;
import poll.detail.PollDetailViewModel;
import app.profile.settings.UserPreferences;
import product.detail.ProductDetailFragment;
import product.detail.ProductDetailViewModel;
import app.profilehost.ProfileFragment;
import app.profile.settings.ProfileViewModel;
import app.profileusecase.GetFollowersUseCase;
import app.profileusecase.GetFollowingUseCase;
import app.profileusecase.GetSessionUserUseCase;
import app.profileusecase.GetUserProfileUseCase;
import renlenia.RenleNiaFragment;
import renlenia.RenleNiaViewModel;
import app.quiz.QuizPreferences;
import quiz.QuizDetailFragment;
import quiz.QuizDetailViewModel;
import reel.ReelDetailFragment;
import app.reeldetail.ReelDetailViewModel;
import app.usecase.GetMoreReelsUseCase;
import app.usecase.GetReelsUseCase;
import app.remote.ArticleDetailRemoteSource;
import app.remote.ChallengeDetailRemoteSource;
import app.remote.CompetitionDetailRemoteSource;
import app.remote.FeedbackRemoteSource;
import app.remote.LeafRemoteSource;
import app.remote.NpcAlbumRemoteSource;
import app.remote.ProductRemoteSource;
import app.remote.QuizRemoteSource;
import app.remote.RelatedRemoteSource;
import app.remote.PresetBackgroundsDependencies;
import app.remote.UserBlockingRemoteSource;
import app.remote.UsersRemoteSource;
import app.remote.VideoDetailRemoteSource;
import app.repository.AlbumRepository;
import app.repository.ChallengeEntriesRepository;
import app.repository.ChallengeRepository;
import app.repository.ContentReportRepository;
import app.repository.FeedRepository;
import app.repository.FriendRequestRepository;
import app.repository.FriendsRepository;
import app.groupdetail2.GroupDetailRepository;
import app.repository.GroupRepository;
import app.repository.InventoryRepository;
import app.repository.LeafRepository;
import app.repository.NotificationsRepository;
import npc.storage.NpcsRepository;
import app.repository.PollRepository;
import profile.ProfileRepository;
import app.repository.RenleNiaRepository;
import app.repository.ReelsRepository;
import app.repository.RepostRepository;
import app.repository.RewardsRepository;
import app.repository.SearchRepository;
import app.repository.SetOwnershipStore;
import app.repository.SetRepository;
import app.repository.UnreadCountRepository;
import app.repost.RepostFragment;
import app.repost.RepostViewModel;
import app.rewards.ClaimRewardUseCase;
import app.badges.usecase.GetRewardsUseCase;
import app.safety.SafetyAwarenessChecker;
import app.scroll.ScrollStateViewModel;
import app.sdk.SdkAdapter;
import app.searchresults.SearchResultsFragment;
import app.searchresults.SearchResultsViewModel;
import app.searchusecase.GetSearchResultsUseCase;
import app.searchusecase.GetSearchSuggestionsUseCase;
import app.searchusecase.SearchUseCase;
import app.session.SessionManager;
import setdetail.inspiration.SetDetailPreferences;
import app.sets.GetMoreSetsUseCase;
import app.sets.GetSetsUseCase;
import app.repository.SetRepository2;
import app.profile.settings.SettingsFragment;
import app.profile.settings.SettingsViewModel;
import app.shake.ShakeHintPreferences;
import app.share.GetShareTargetsUseCase;
import app.sharing.ShareViewModelDelegate;
import app.social.FollowersFragment;
import app.social.FollowersViewModel;
import notification.ui.NotificationCenterFragment;
import notification.ui.NotificationCenterViewModel;
import app.state.AppLifecycleState;
import app.state.RatingPromptState;
import app.support.GetSupportInfoUseCase;
import app.support.ReportUserDelegate;
import app.time.TimeProvider;
import app.onboarding.todo.TodoListPreferences;
import analytics.AnalyticsTracker;
import app.unread.GetUnreadCountUseCase;
import app.unread.ObserveUnreadCountUseCase;
import app.unread.ResetUnreadCountUseCase;
import app.usecase.AddSetToInventoryUseCase;
import app.usecase.GetFriendRequestCountUseCase;
import app.usecase.ContextHolder;
import app.usecase.GetGroupsLegoLifeFirstUseCase;
import app.usecase.GetGroupsSeparatedByFollowedUseCase;
import app.usecase.GetMoreRepostUseCase;
import app.usecase.GetValneZaFeedUseCase;
import app.usecase.GetOwnedSetsCountUseCase;
import app.usecase.GetPresetBackgroundsUseCase;
import app.renlenia.GetRenleNiaUseCase;
import app.usecase.GetRelatedSetsUseCase;
import app.usecase.GetRepostsUseCase;
import app.usecase.GetUserUseCase;
import app.usecase.HandleErrorUseCase;
import app.usecase.HideReportedContentUseCase;
import app.usecase.MarkReelSeenUseCase;
import app.usecase.NavigateToContentUseCase;
import app.usecase.ObserveCommentsUseCase;
import app.usecase.ObserveUserUseCase;
import app.usecase.RefreshUserUseCase;
import app.usecase.ReportContentUseCase;
import app.renlenia.SavePuzzlePositionsUseCase;
import app.usecase.SendFeedbackUseCase;
import app.usecase.UpdateSetInventoryUseCase;
import user.UserRepository;
import app.video.GetAutoplaySettingUseCase;
import app.video.GetVideoQualityUseCase;
import video.detail.VideoDetailFragment;
import video.detail.VideoDetailViewModel;
import app.vuds.GetVudsDataUseCase;
import app.vuds.GetVudsStatusUseCase;
import app.vuds.VudsApi;
import app.vuds.VudsRemoteSource;
import app.vuds.VudsSessionUseCase;
import app.vudsplayer.VudsFragment;
import app.vudsplayer.VudsViewModel;
import com.alnolin.common.legolife.feature.detail.common.share.ShareFragment;
import app.sharing.ShareViewModel;
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2;
import com.alnolin.common.legolife.feature.detail.set.SetDetailViewModel;
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment;
import com.alnolin.common.legolife.feature.profile.ProfileContainerViewModel;
import com.alnolin.common.legolife.feature.search.SearchFragment;
import com.alnolin.common.legolife.feature.search.SearchViewModel;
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
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;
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
 * Fragment-level injector. It fills each fragment's fields from three sources: the application
 * component (singletonComponent), the activity component (activityModule), and the
 * SwitchingProvider fields below. Handing a fragment a provider builds nothing yet. The view model
 * or module is built only when that provider, or a Lazy wrapped around it, is asked for a value.
 */
public final class FragmentComponentImpl extends MultiListenerBase
        implements dagger.hilt.android.components.FragmentComponent,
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
        app.badges.ProfileOthersBadgesInjector {
    /**
     * Read by every SwitchingProvider's get(), so it has to be assigned before initialize creates
     * the providers.
     */
    public final AppComponent singletonComponent;

    /**
     * Supplies the error handler, navigation, share and report delegates, and the upload-flow,
     * commenting, life-dialog and report view-model providers, so objects built here are tied to
     * that activity component.
     */
    public final ActivityComponent activityModule;

    /**
     * What a SwitchingProvider field builds is set by the id it gets in initialize and the
     * matching case in SwitchingProvider.get, not by the field name. The raw type lets a field be
     * assigned to any fragment provider without a compile-time type check.
     */
    public SwitchingProvider commentsProvider;

    public SwitchingProvider likesProvider;

    public SwitchingProvider postProvider;

    public SwitchingProvider photosProvider;

    public SwitchingProvider reviewsProvider;

    public SwitchingProvider ratingsProvider;

    public SwitchingProvider sharingProvider;

    public SwitchingProvider shareProvider;

    public SwitchingProvider memberProvider;

    public SwitchingProvider searchProvider;

    public SwitchingProvider profileProvider;

    public SwitchingProvider notesProvider;

    public SwitchingProvider pollsProvider;

    public SwitchingProvider detailSetProvider;

    public SwitchingProvider cardProvider;

    public SwitchingProvider mediaProvider;

    public SwitchingProvider tagProvider;

    public SwitchingProvider filterProvider;

    public SwitchingProvider dataSyncProvider;

    public SwitchingProvider emailProvider;

    public SwitchingProvider pagerProvider;

    public SwitchingProvider profileScreenProvider;

    public SwitchingProvider feedProvider;

    public SwitchingProvider followProvider;

    public SwitchingProvider searchFilterProvider;

    public SwitchingProvider nudgeProvider;

    public SwitchingProvider nudgeSettingsProvider;

    public SwitchingProvider helpProvider;

    public SwitchingProvider inviteProvider;

    /**
     * Typed and wrapped in SingleCheck, so ids 29, 44 and 46 all receive the one
     * GetGroupsSeparatedByFollowedUseCase cached by this component.
     */
    public Provider<GetGroupsSeparatedByFollowedUseCase> memoProvider;

    public SwitchingProvider followersProvider;

    public SwitchingProvider recommendProvider;

    public SwitchingProvider sessionProvider;

    public SwitchingProvider moderationProvider;

    public SwitchingProvider suggestionProvider;

    public SwitchingProvider trendingProvider;

    public SwitchingProvider activityProvider;

    public SwitchingProvider searchScreenProvider;

    public SwitchingProvider uploadProvider;

    public SwitchingProvider bookmarkProvider;

    public SwitchingProvider cameraProvider;

    public SwitchingProvider galleryModuleProvider;

    public SwitchingProvider imageProvider;

    public SwitchingProvider backgroundProvider;

    /**
     * Cached the same way as memoProvider; only id 44 reads it.
     */
    public Provider<GetGroupsLegoLifeFirstUseCase> previewProvider;

    public SwitchingProvider previewScreenProvider;

    public SwitchingProvider groupProvider;

    public SwitchingProvider keyboardProvider;

    public SwitchingProvider mentionProvider;

    public SwitchingProvider reportProvider;

    public SwitchingProvider reportScreenProvider;

    /**
     * Both fields are set before initialize because every SwitchingProvider captures
     * singletonComponent and activityModule when it is constructed. Calling initialize first would
     * hand each provider null components.
     */
    public FragmentComponentImpl(AppComponent singletonComponent,
            ProviderComponent providerComponent, ActivityComponent activityModuleParam) {
        this.singletonComponent = singletonComponent;
        this.activityModule = activityModuleParam;
        initialize(providerComponent, activityModuleParam);

    }

    /**
     * Ids run from 0 to 50 without gaps, and each must have a case in SwitchingProvider.get. An id
     * without a case is not caught here; it throws AssertionError on its first get(). The
     * unchecked suppression covers the raw SwitchingProvider assignments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProviderComponent providerComponent,
            final ActivityComponent activityModuleParam) {
        this.commentsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 0);
        this.likesProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 1);
        this.postProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 2);
        this.photosProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 3);
        this.reviewsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 4);
        this.ratingsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 5);
        this.sharingProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 6);
        this.shareProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 7);
        this.memberProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 8);
        this.searchProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 9);
        this.profileProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 10);
        this.notesProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 11);
        this.pollsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 12);
        this.detailSetProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 13);
        this.cardProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 14);
        this.mediaProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 15);
        this.tagProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 16);
        this.filterProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 17);
        this.dataSyncProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 18);
        this.emailProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 19);
        this.pagerProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 20);
        this.profileScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 21);
        this.feedProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 22);
        this.followProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 23);
        this.searchFilterProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 24);
        this.nudgeProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 25);
        this.nudgeSettingsProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 26);
        this.helpProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 27);
        this.inviteProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 28);
        // Source order here does not matter. Providers read component.memoProvider only when their
        // get() runs, which is after initialize has returned. Id 30 appears only inside this
        // SingleCheck, so its use case is never built uncached.
        this.memoProvider = SingleCheck.provider(new SwitchingProvider<GetGroupsSeparatedByFollowedUseCase>(singletonComponent, activityModule, FragmentComponentImpl.this, 30));
        this.followersProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 29);
        this.recommendProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 31);
        this.sessionProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 32);
        this.moderationProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 33);
        this.suggestionProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 34);
        this.trendingProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 35);
        this.activityProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 36);
        this.searchScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 37);
        this.uploadProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 38);
        this.bookmarkProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 39);
        this.cameraProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 40);
        this.galleryModuleProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 41);
        this.imageProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 42);
        this.backgroundProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 43);
        // Created before id 44 for the same reason as memoProvider. Order is irrelevant because id
        // 44 reads previewProvider only inside get().
        this.previewProvider = SingleCheck.provider(new SwitchingProvider<GetGroupsLegoLifeFirstUseCase>(singletonComponent, activityModule, FragmentComponentImpl.this, 45));
        this.previewScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 44);
        this.groupProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 46);
        this.keyboardProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 47);
        this.mentionProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 48);
        this.reportProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 49);
        this.reportScreenProvider = new SwitchingProvider<>(singletonComponent, activityModule, FragmentComponentImpl.this, 50);
    }

    /**
     * Builds a new CommentDelegate and new comment use cases on every call. Nothing caches them,
     * so each view model that takes a comment delegate gets its own.
     */
    public static CommentDelegate commentDelegate(FragmentComponentImpl component) {
        AppComponent appComponent = component.singletonComponent;
        return new CommentDelegate(new app.comments.DeleteCommentUseCase(appComponent.commentsRepositoryProvider.get()), new app.comments.CommentsRepositoryHolder(appComponent.commentsRepositoryProvider.get()),
                new app.comments.GetCommentsStreamUseCase(appComponent.commentsRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.keyboardRepositoryProvider.get(), appComponent.reportRepositoryProvider.get(), appComponent.npcsRepositoryProvider.get()), appComponent.legoTrackingProvider.get());
    }

    /**
     * Every call makes a new delegate with new observe, fetch and update favorite use cases. Each
     * use case gets its own favoritesRepositoryProvider.get() result.
     */
    public static FavoriteViewModelDelegate favoriteViewModelDelegate(FragmentComponentImpl component) {
        AppComponent appComponent = component.singletonComponent;
        return new FavoriteViewModelDelegate(new ObserveFavoriteStatesUseCase(appComponent.favoritesRepositoryProvider.get()), new FetchFavoriteStateUseCase(appComponent.favoritesRepositoryProvider.get()), new UpdateFavoriteUseCase(appComponent.favoritesRepositoryProvider.get()), appComponent.legoTrackingProvider.get());
    }

    /**
     * New use case per call. Its four collaborators all come from the application component.
     */
    public static ReportContentUseCase reportContentUseCase(FragmentComponentImpl component) {
        AppComponent appComponent = component.singletonComponent;
        return new ReportContentUseCase(appComponent.contentReportRepositoryProvider.get(), appComponent.userPreferencesProvider.get(), appComponent.contentModeratorProvider.get(), appComponent.networkMonitorProvider.get());
    }

    /**
     * RelatedRemoteSource is built fresh per call. The feed API, the configuration, the feed config
     * preferences and both repositories come from the application component.
     */
    public static GetRelatedContentUseCase getRelatedContentUseCase(FragmentComponentImpl component) {
        AppComponent appComponent = component.singletonComponent;
        return new GetRelatedContentUseCase(new RelatedRemoteSource(appComponent.contentFeedApi(), appComponent.appConfigurationProvider.get(), appComponent.feedConfigPreferencesProvider.get()), appComponent.reportRepositoryProvider.get(), appComponent.npcsRepositoryProvider.get());
    }

    /**
     * Challenge and competition entries come from the application component's two entries
     * repositories. Ids 4 and 8 both call this, and each gets a new use case.
     */
    public static GetEntriesUseCase getEntriesUseCase(FragmentComponentImpl component) {
        AppComponent appComponent = component.singletonComponent;
        return new GetEntriesUseCase(appComponent.challengeEntriesRepositoryProvider.get(), appComponent.competitionEntriesRepositoryProvider.get(), appComponent.reportRepositoryProvider.get(),
                appComponent.deletedLocalSourceProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.avatarServiceProvider.get());
    }

    /**
     * The like repository holders, user use case, tracking, rewards, to-do list and global events
     * come from the application component. Every call builds a new delegate and new holders.
     */
    public static LikeDelegate likeDelegate(FragmentComponentImpl component) {
        AppComponent appComponent = component.singletonComponent;
        return new LikeDelegate(new app.like2.LikeRepositoryWrapper(appComponent.likeRepositoryProvider.get()), new app.like2.LikeRepositoryHolder(appComponent.likeRepositoryProvider.get()), new app.usecase.GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.like2.LikeRepositoryCarrier(appComponent.likeRepositoryProvider.get()), appComponent.legoTrackingProvider.get(), appComponent.rewardsRepositoryProvider.get(), appComponent.todoListPreferencesProvider.get(), appComponent.globalEventManagerProvider.get());
    }

    /**
     * Id 37 builds SearchViewModel. The fragment keeps the provider itself, so each get() it makes
     * builds a new view model.
     */
    @Override
    public final void inject2(SearchFragment fragment) {
        fragment.viewModelProvider = searchScreenProvider;
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
    }

    /**
     * Id 42 builds UploadViewModelProviders with no dependencies. The upload-flow provider is the
     * same activity-level provider object handed to every upload step here: decorate order, group
     * selection, preset background, camera, gallery, preview and upload mentioning.
     */
    @Override
    public final void injectDecorateOrderFragment(DecorateOrderFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = imageProvider;
    }

    /**
     * Id 10 builds PollDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectPollDetailFragment(PollDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelProvider = profileProvider;
    }

    /**
     * Id 8 builds CompetitionDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectCompetitionDetailFragment(CompetitionDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelProvider = memberProvider;
    }

    /**
     * Id 9 builds NpcAlbumDetailViewModel. This fragment receives no sdkAdapter or legoBrowser.
     */
    @Override
    public final void inject(album.detail.AlbumDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        SdkAdapter sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.viewModelProvider = searchProvider;
    }

    /**
     * Id 4 builds ChallengeDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectChallengeDetailFragment(ChallengeDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelProvider = reviewsProvider;
    }

    /**
     * Id 17 builds FeedViewModel.
     */
    @Override
    public final void injectFeedFragment(FeedFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.safetyAwarenessChecker = appComponent.safetyAwarenessCheckerProvider.get();
        fragment.feedPreferences = appComponent.feedPreferencesProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        // DoubleCheck.lazy defers the build until the Lazy is first read, then returns that same
        // instance with thread-safe initialization. A new Lazy is made per injection, so separate
        // FeedFragment instances do not share a view model through it.
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(filterProvider));
    }

    /**
     * Id 46 builds PreviewGroupModule around the cached use case from memoProvider.
     */
    @Override
    public final void injectGroupSelection(GroupSelectionFragment fragment) {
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
        fragment.mentioningViewModelFactoryProvider = activityModule.commentSheetProvider;
    }

    /**
     * Id 5 builds RenleNiaViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectRenleNiaFragment(RenleNiaFragment fragment) {
        fragment.viewModelProvider = ratingsProvider;
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 1 builds ReelDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectFragment(ReelDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.viewModelProvider = likesProvider;
    }

    @Override
    public final void injectOverlayFragment(OverlayFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Id 6 builds MentioningViewModel, the same provider that CommentingFragment receives.
     */
    @Override
    public final void injectMentioningFragment(MentioningFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
        fragment.viewModelProvider = sharingProvider;
    }

    /**
     * Id 25 builds BadgesViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectBadgesFragment(BadgesFragment fragment) {
        fragment.viewModelProvider = nudgeProvider;
        AppComponent appComponent = singletonComponent;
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
        fragment.profileViewModelProvider = searchFilterProvider;
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        SdkAdapter sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Fills SetDetailFragment2. Id 13 builds SetDetailViewModel.
     */
    @Override
    public final void injectReviews(SetDetailFragment2 fragment) {
        fragment.viewModelProvider = detailSetProvider;
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
    }

    /**
     * Id 27 builds FavoritesViewModel through a per-injection Lazy, so it is built at most once
     * per injection.
     */
    @Override
    public final void injectProfileFavoritesFragment(ProfileFavoritesFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(helpProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.profileViewModelProvider = searchFilterProvider;
    }

    /**
     * Id 34 builds OtherUserProfileViewModel. Id 32 builds ScrollStateViewModel behind a new Lazy
     * per injection, so the three profile fragments that take one do not share it through this
     * component.
     */
    @Override
    public final void injectFragment(OtherUserProfileFragment fragment) {
        fragment.viewModelProvider = suggestionProvider;
        fragment.scrollStateViewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(sessionProvider));
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * Id 0 builds CommentsViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectCommentsFragment(CommentsFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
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
        fragment.viewModelProvider = postProvider;
    }

    /**
     * Id 16 builds ChallengeEntriesViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectChallengeEntriesFragment(ChallengeEntriesFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.viewModelProvider = tagProvider;
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 12 builds QuizDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectQuizDetailFragment(QuizDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelProvider = pollsProvider;
    }

    /**
     * Id 28 builds FriendsViewModel through a per-injection Lazy. The profile view model provider
     * is id 24, shared with the other profile fragments.
     */
    @Override
    public final void injectFriendsFragment(FriendsFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(inviteProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.profileViewModelProvider = searchFilterProvider;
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
        fragment.mainStateRepository = appComponent.mainStateRepositoryProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(reportScreenProvider));
    }

    /**
     * Id 40 builds CameraModule, which has no dependencies. The upload-flow provider comes from
     * the activity component.
     */
    @Override
    public final void injectCameraUploadFragment(CameraUploadFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.soundEffectPlayer = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = cameraProvider;
    }

    /**
     * Fragments use the activity component's Hilt factory. This component adds no factory of its
     * own.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityModule.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(app.gallery.FullScreenGalleryFragment fragment) {
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
    }

    @Override
    public final void inject(notification.ui.NotificationSettingsFragment fragment) {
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
        fragment.viewModelFactoryProvider = inspirational.InspirationalViewModels::new;
    }

    /**
     * Each get() of the factory provider builds the leaf submissions factory from the application
     * component's leaf campaign, user and report repositories.
     */
    @Override
    public final void injectCyvoLorFragment(cyvolor.CyvoLorFragment fragment) {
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
        AppComponent appComponent = singletonComponent;
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.viewModelFactoryProvider = () -> new app.badges.BadgesDependencies(
                new app.usecase.GetUserUseCase(appComponent.userRepositoryProvider.get()),
                new app.badges.usecase.RewardsRepositoryHolder(appComponent.rewardsRepositoryProvider.get()),
                new app.badges.usecase.GetRewardsUseCase(appComponent.rewardsRepositoryProvider.get()));
    }

    /**
     * Id 26 builds OtherBadgesViewModel through a per-injection Lazy. It has the same inputs as
     * BadgesViewModel at id 25.
     */
    @Override
    public final void injectOtherBadgesFragment(OtherBadgesFragment fragment) {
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
     * Id 41 builds GalleryModule. The upload-flow provider comes from the activity component.
     */
    @Override
    public final void inject(GalleryUploadFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = galleryModuleProvider;
    }

    /**
     * Id 18 builds VudsViewModel, and each get() repeats the VUDS API lookup.
     */
    @Override
    public final void injectVudsFragment(VudsFragment fragment) {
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
     * Id 15 builds ArticleDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void inject(ArticleDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelProvider = mediaProvider;
    }

    /**
     * Id 29 builds ProfileGroupsViewModel through a per-injection Lazy. That view model uses the
     * use case cached by memoProvider.
     */
    @Override
    public final void injectFragment2(ProfileGroupsFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(followersProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.eventSource = searchFilterProvider;
    }

    /**
     * Fills ProfileContainerFragment. Id 21 builds ProfileContainerViewModel, and this is the only
     * field set.
     */
    @Override
    public final void injectProfileSettings(ProfileContainerFragment fragment) {
        fragment.viewModelProvider = profileScreenProvider;
    }

    /**
     * Id 48 builds the bottom navigation's ContentViewModel through a per-injection provider.
     */
    @Override
    public final void injectBottomNavigation(BottomNavigationFragment fragment) {
        fragment.soundService = singletonComponent.soundEffectPlayerProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(mentionProvider));
    }

    /**
     * Id 24 builds ProfileViewModel, the same provider handed to the followers, favorites,
     * friends, groups and sets fragments. Id 32 provides the scroll state behind its own Lazy.
     */
    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {
        fragment.viewModelProvider = searchFilterProvider;
        fragment.scrollStateViewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(sessionProvider));
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.mainStateRepository = appComponent.mainStateRepositoryProvider.get();
    }

    /**
     * Id 6 provides mentioning, shared with comment and share screens. The upload-flow provider
     * comes from the activity component.
     */
    @Override
    public final void inject(UploadFlowMentioningFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
        fragment.mentioningViewModelProvider = sharingProvider;
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
    }

    /**
     * No view model is injected here; the fragment receives only application-level objects.
     */
    @Override
    public final void injectGroupHeaderFragment(GroupHeaderFragment fragment) {
        AppComponent appComponent = singletonComponent;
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
        fragment.viewModel = feedbackViewModel();
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Id 44 builds PreviewModule from both cached group use cases. The upload-flow provider comes
     * from the activity component.
     */
    @Override
    public final void injectPreviewFragment(PreviewFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.analyticsHelper = appComponent.permissionManagerProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.uploadFlowViewModelFactoryProvider = activityModule.uploadProvider;
        fragment.viewModelFactoryProvider = previewScreenProvider;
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
     * Id 33 builds ValneZaViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectValneZa(ValneZaFragment fragment) {
        fragment.viewModelProvider = moderationProvider;
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
    }

    /**
     * Id 22 builds NotificationCenterViewModel, at most once per injection.
     */
    @Override
    public final void inject(NotificationCenterFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(feedProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.globalEventManager = appComponent.globalEventManagerProvider.get();
        fragment.childSafetyAwarenessManager = appComponent.safetyAwarenessCheckerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.notificationPreferences = appComponent.notificationPreferencesProvider.get();
    }

    /**
     * Id 3 builds VideoDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectFragment(VideoDetailFragment fragment) {
        fragment.legoBrowser = LegoBrowserProvider.get();
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.viewModelProvider = photosProvider;
    }

    /**
     * Id 47 builds KeyboardFragmentViewModel through a per-injection Lazy.
     */
    @Override
    public final void injectKeyboardFragment(KeyboardFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.localeProvider = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(keyboardProvider));
    }

    /**
     * New use case per call. Called by commentDelegate and by ids 5, 17 and 19, so none of them
     * share an instance.
     */
    public final GetUserProfileUseCase getUserProfileUseCase() {
        AppComponent appComponent = singletonComponent;
        return new GetUserProfileUseCase(appComponent.profileRepositoryProvider.get(), appComponent.sessionManagerProvider.get(), appComponent.usersRemoteSource());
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

    /**
     * New use case per call, over the application's comments repository. Id 17 calls it twice and
     * ends up with two separate instances.
     */
    public final ObserveCommentsUseCase observeCommentsUseCase() {
        return new ObserveCommentsUseCase(singletonComponent.commentsRepositoryProvider.get());
    }

    @Override
    public final void injectHelpFragment(HelpFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
    }

    /**
     * Looks up the polls API and builds a new PollRepository on every call. Id 10 calls this
     * twice, so its detail and submit use cases hold different repositories.
     */
    public final PollRepository pollRepository() {
        AppComponent appComponent = singletonComponent;
        ContentApi contentApi = AppComponent.contentDetailsApi(appComponent);
        // A cast lets a null result through unchanged, so the cast alone does not show that POLLS
        // is registered. The Guards.checkNotNull call follows for that reason.
        PollsApi pollsApi = (PollsApi) appComponent.apiFactory().getApi(ApiFactory.Service.POLLS);
        Guards.checkNotNull(pollsApi);
        CoroutineDispatchers dispatchers = appComponent.dispatchersProvider.get();
        return new PollRepository(contentApi, pollsApi, dispatchers);
    }

    /**
     * Id 20 builds GroupDetailViewModel through a per-injection Lazy.
     */
    @Override
    public final void inject(GroupDetailFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(pagerProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.permissionManager = appComponent.permissionManagerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.safetyAwarenessChecker = appComponent.safetyAwarenessCheckerProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.tabNavigator = appComponent.tabNavigatorProvider.get();
    }

    /**
     * Builds the whole feedback chain on every call: support info, a fresh remote source and the
     * send use case. Used by both FeedbackFragment and FeedbackDialogFragment.
     */
    public final FeedbackViewModel feedbackViewModel() {
        AppComponent appComponent = singletonComponent;
        RatingPromptState ratingPromptState = appComponent.ratingPromptStateProvider.get();
        ActivityComponent activityComponent = activityModule;
        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
        DeviceInfoRepository deviceInfoRepository = appComponent.deviceInfoRepositoryProvider.get();
        GetSupportInfoUseCase getSupportInfoUseCase = new GetSupportInfoUseCase(deviceInfoRepository);
        // The cast passes null through, so checkNotNullFromProvides is applied before the remote source
        // gets the API.
        FeedbackApi feedbackApi = (FeedbackApi) activityComponent.singletonComponent.apiFactory().getApi(ApiFactory.Service.FEEDBACK);
        dagger.internal.Preconditions.checkNotNullFromProvides(feedbackApi);
        FeedbackRemoteSource feedbackRemoteSource = new FeedbackRemoteSource(feedbackApi);
        SendFeedbackUseCase sendFeedbackUseCase = new SendFeedbackUseCase(feedbackRemoteSource);
        return new FeedbackViewModel(ratingPromptState, handleErrorUseCase, getSupportInfoUseCase, sendFeedbackUseCase);
    }

    /**
     * Id 39 builds SettingsViewModel from the app configuration only.
     */
    @Override
    public final void inject(SettingsFragment fragment) {
        fragment.viewModelProvider = bookmarkProvider;
    }

    /**
     * Looks up the user-blocking API and builds a new remote source on every call. Id 34 calls
     * this three times, once each for block, is-blocked and unblock.
     */
    public final UserBlockingRemoteSource userBlockingRemoteSource() {
        UserBlockingApi userBlockingApi = (UserBlockingApi) singletonComponent.apiFactory().getApi(ApiFactory.Service.USER_BLOCKING);
        dagger.internal.Preconditions.checkNotNullFromProvides(userBlockingApi);
        return new UserBlockingRemoteSource(userBlockingApi);
    }

    /**
     * Id 35 builds ProfileSetsViewModel through a per-injection Lazy.
     */
    @Override
    public final void inject(ProfileSetsFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(trendingProvider));
        AppComponent appComponent = singletonComponent;
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.soundService = appComponent.soundEffectPlayerProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.pendingNavigation = searchFilterProvider;
    }

    /**
     * Id 7 builds ShareViewModel. Mentioning comes from id 6, shared with the comment and mention
     * screens.
     */
    @Override
    public final void injectShareFragment(ShareFragment fragment) {
        fragment.legoTracking = singletonComponent.legoTrackingProvider.get();
        fragment.mentioningViewModelProvider = sharingProvider;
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
     * The dialog takes only the image loader.
     */
    @Override
    public final void inject(LifeDialogFragment fragment) {
        fragment.imageLoader = singletonComponent.imageLoaderProvider.get();
    }

    /**
     * Id 31 builds FriendProfileViewModel, and id 32 provides the scroll state behind its own
     * Lazy.
     */
    @Override
    public final void injectFriendProfileFragment(FriendProfileFragment fragment) {
        fragment.viewModelProvider = recommendProvider;
        fragment.scrollStateViewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(sessionProvider));
        AppComponent appComponent = singletonComponent;
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
    }

    /**
     * The view model binding lives in the activity component and is wrapped in a per-injection
     * Lazy.
     */
    @Override
    public final void injectFragment(ReportFragment fragment) {
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(activityModule.reportProvider));
    }

    /**
     * Id 11 builds ProductDetailViewModel; each get() on the provider builds a new one.
     */
    @Override
    public final void injectProductDetailFragment(ProductDetailFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.legoTracking = appComponent.legoTrackingProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.sdkAdapter = appComponent.sdkAdapterProvider.get();
        fragment.legoBrowser = LegoBrowserProvider.get();
        fragment.viewModelProvider = notesProvider;
    }

    /**
     * Id 49 builds SplashViewModel through a per-injection Lazy.
     */
    @Override
    public final void injectSplashFragment(SplashFragment fragment) {
        AppComponent appComponent = singletonComponent;
        fragment.appConfiguration = appComponent.appConfigurationProvider.get();
        fragment.dispatchers = appComponent.dispatchersProvider.get();
        fragment.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(reportProvider));
    }

    /**
     * One Provider class serves every binding, and the int id selects the case that runs. It keeps
     * all three components so a case can mix application, activity and fragment bindings. It is
     * unscoped: each get() runs its case again and returns a new object. Caching happens only
     * where it is wrapped, as SingleCheck does for ids 30 and 45 and DoubleCheck.lazy does at
     * injection sites.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;

        public final ActivityComponent activityModule;

        public final FragmentComponentImpl fragmentComponentImpl;

        /**
         * Fixed at construction, with a valid range of 0 to 50. Any other value reaches the
         * default case.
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
            ActivityComponent activityComponent = activityModule;
            AppComponent appComponent = singletonComponent;
            // appComponent and component.singletonComponent are the same object, both taken from
            // this component's field in initialize. The cases mix the two freely and read the same
            // bindings either way.
            FragmentComponentImpl component = fragmentComponentImpl;
            int index = id;
            // The (T) casts are unchecked and erased. A provider whose id does not match what the
            // caller expects fails with ClassCastException where the result is used, not here.
            switch (index) {
                // Comments screen. The post use case, the list use case and the view model each
                // take their own commentsRepositoryProvider.get() result.
                case 0:
                    {
                        AppComponent singleton = component.singletonComponent;
                        CommentsRepository commentsRepository = singleton.commentsRepositoryProvider.get();
                        UserPreferences userPreferences = singleton.userPreferencesProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        PostCommentUseCase postCommentUseCase = new PostCommentUseCase(commentsRepository, userPreferences, userRepository);
                        CommentsRepository commentsRepository2 = component.singletonComponent.commentsRepositoryProvider.get();
                        GetCommentsUseCase getCommentsUseCase = new GetCommentsUseCase(commentsRepository2);
                        UserRepository userRepository2 = appComponent.userRepositoryProvider.get();
                        CommentsRepository commentsRepository3 = appComponent.commentsRepositoryProvider.get();
                        return (T) new CommentsViewModel(postCommentUseCase, getCommentsUseCase, userRepository2, commentsRepository3);
                    }
                // Reel detail. The seen-marking use case comes from the activity component; the
                // rest come from the reels and rewards repositories.
                case 1:
                    {
                        ReelsRepository reelsRepository = component.singletonComponent.reelsRepositoryProvider.get();
                        GetReelsUseCase getReelsUseCase = new GetReelsUseCase(reelsRepository);
                        ReelsRepository reelsRepository2 = component.singletonComponent.reelsRepositoryProvider.get();
                        GetMoreReelsUseCase getMoreReelsUseCase = new GetMoreReelsUseCase(reelsRepository2);
                        MarkReelSeenUseCase markReelSeenUseCase = ActivityComponent.markReelSeenUseCase(activityComponent);
                        RewardsRepository rewardsRepository = appComponent.rewardsRepositoryProvider.get();
                        return (T) new ReelDetailViewModel(getReelsUseCase, getMoreReelsUseCase, markReelSeenUseCase, rewardsRepository);
                    }
                // Album detail. AlbumRepository is built here for each view model, from the
                // content API, the entries API and the database, rather than taken from a
                // provider.
                case 2:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        GalleryApi entriesApi = singleton.galleryApi();
                        LegoLifeDatabase database = singleton.databaseProvider.get();
                        AlbumRepository albumRepository = new AlbumRepository(contentApi, entriesApi, database);
                        UserPreferences userPreferences = singleton.userPreferencesProvider.get();
                        GroupsRepository groupsRepository = singleton.groupsRepositoryProvider.get();
                        ContentModerator contentModerator = singleton.contentModeratorProvider.get();
                        ObserveCommentsUseCase observeCommentsUseCase = component.observeCommentsUseCase();
                        CommentsRepository commentsRepository = singleton.commentsRepositoryProvider.get();
                        GetCommentCountUseCase getCommentCountUseCase = new GetCommentCountUseCase(commentsRepository);
                        NetworkMonitor networkMonitor = singleton.networkMonitorProvider.get();
                        MainStateRepository mainStateRepository = singleton.mainStateRepositoryProvider.get();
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
                        HideReportedContentUseCase hideReportedContentUseCase = new HideReportedContentUseCase(contentReportRepository, userPreferences2);
                        RewardsRepository rewardsRepository = appComponent.rewardsRepositoryProvider.get();
                        PermissionManager permissionManager = appComponent.permissionManagerProvider.get();
                        MainStateRepository mainStateRepository2 = appComponent.mainStateRepositoryProvider.get();
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        return (T) new AlbumDetailViewModel(appConfiguration, handleErrorUseCase, getAlbumDetailUseCase, getRelatedContentUseCase, userRepository, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, reportContentUseCase, hideReportedContentUseCase, rewardsRepository, permissionManager, mainStateRepository2, navigateToContentUseCase);
                    }
                // Video detail. Autoplay and quality use cases are built fresh, and the view model
                // also takes its own dispatchers for its own work.
                case 3:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        VideoDetailRemoteSource videoDetailRemoteSource = new VideoDetailRemoteSource(contentApi, appConfigurationRemote);
                        ObserveCommentsUseCase observeCommentsUseCase = component.observeCommentsUseCase();
                        GetVideoDetailUseCase getVideoDetailUseCase = new GetVideoDetailUseCase(videoDetailRemoteSource, observeCommentsUseCase);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        CoroutineDispatchers dispatchers2 = appComponent.dispatchersProvider.get();
                        AppComponent singleton2 = component.singletonComponent;
                        CoroutineDispatchers dispatchers3 = singleton2.dispatchersProvider.get();
                        UserPreferences userPreferences = singleton2.userPreferencesProvider.get();
                        GetAutoplaySettingUseCase getAutoplaySettingUseCase = new GetAutoplaySettingUseCase(dispatchers3, userPreferences);
                        CoroutineDispatchers dispatchers4 = singleton2.dispatchersProvider.get();
                        GetVideoQualityUseCase getVideoQualityUseCase = new GetVideoQualityUseCase(dispatchers4);
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new VideoDetailViewModel(appConfiguration, handleErrorUseCase, getVideoDetailUseCase, getRelatedContentUseCase, userRepository, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, dispatchers2, getAutoplaySettingUseCase, getVideoQualityUseCase, navigateToContentUseCase, legoTracking);
                    }
                // Challenge detail. Its entries use case comes from the same getEntriesUseCase
                // helper as id 8, built anew for each view model.
                case 4:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        ChallengeDetailRemoteSource challengeDetailRemoteSource = new ChallengeDetailRemoteSource(contentApi, appConfigurationRemote);
                        ChallengeDetailUseCase challengeDetailUseCase = new ChallengeDetailUseCase(challengeDetailRemoteSource);
                        GetEntriesUseCase getEntriesUseCase = FragmentComponentImpl.getEntriesUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new ChallengeDetailViewModel(handleErrorUseCase, challengeDetailUseCase, getEntriesUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, userRepository, appConfiguration, legoTracking);
                    }
                // Puzzle box. The load and save use cases and the view model each read
                // renleNiaRepositoryProvider separately.
                case 5:
                    {
                        RenleNiaRepository renleNiaRepository = component.singletonComponent.renleNiaRepositoryProvider.get();
                        GetRenleNiaUseCase getRenleNiaUseCase = new GetRenleNiaUseCase(renleNiaRepository);
                        RenleNiaRepository renleNiaRepository2 = component.singletonComponent.renleNiaRepositoryProvider.get();
                        SavePuzzlePositionsUseCase savePuzzlePositionsUseCase = new SavePuzzlePositionsUseCase(renleNiaRepository2);
                        GetUserProfileUseCase getUserProfileUseCase = component.getUserProfileUseCase();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        RenleNiaRepository renleNiaRepository3 = appComponent.renleNiaRepositoryProvider.get();
                        return (T) new RenleNiaViewModel(getRenleNiaUseCase, savePuzzlePositionsUseCase, getUserProfileUseCase, userRepository, handleErrorUseCase, renleNiaRepository3);
                    }
                // Mentioning. Built for comment, mention, share and upload-mention screens, with a
                // new instance per get().
                case 6:
                    {
                        AppComponent singleton = component.singletonComponent;
                        FriendsRepository friendsRepository = singleton.friendsRepositoryProvider.get();
                        NetworkMonitor networkMonitor = singleton.networkMonitorProvider.get();
                        GetFriendsUseCase getFriendsUseCase = new GetFriendsUseCase(friendsRepository, networkMonitor);
                        AppComponent singleton2 = component.singletonComponent;
                        FriendsRepository friendsRepository2 = singleton2.friendsRepositoryProvider.get();
                        LoadMoreFriendsUseCase loadMoreFriendsUseCase = new LoadMoreFriendsUseCase(friendsRepository2);
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        SearchFriendsUseCase searchFriendsUseCase = new SearchFriendsUseCase(friendsRepository3);
                        return (T) new MentioningViewModel(getFriendsUseCase, loadMoreFriendsUseCase, searchFriendsUseCase);
                    }
                // Share targets. The list is read through the application component's users remote
                // source.
                case 7:
                    {
                        UsersRemoteSource usersRemoteSource = component.singletonComponent.usersRemoteSource();
                        GetShareTargetsUseCase getShareTargetsUseCase = new GetShareTargetsUseCase(usersRemoteSource);
                        return (T) new ShareViewModel(getShareTargetsUseCase);
                    }
                // Competition detail. It has the same delegates as id 4 but no app configuration.
                case 8:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        CompetitionDetailRemoteSource competitionDetailRemoteSource = new CompetitionDetailRemoteSource(contentApi, appConfigurationRemote);
                        CompetitionDetailUseCase competitionDetailUseCase = new CompetitionDetailUseCase(competitionDetailRemoteSource);
                        GetEntriesUseCase getEntriesUseCase = FragmentComponentImpl.getEntriesUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new CompetitionDetailViewModel(handleErrorUseCase, competitionDetailUseCase, getEntriesUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, userRepository, legoTracking);
                    }
                // NPC album detail. Reported content is hidden through HideReportedContentUseCase
                // alongside reporting.
                case 9:
                    {
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        NpcAlbumRemoteSource npcAlbumRemoteSource = new NpcAlbumRemoteSource(contentApi, appConfigurationRemote);
                        NpcAlbumDetailUseCase npcAlbumDetailUseCase = new NpcAlbumDetailUseCase(npcAlbumRemoteSource);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        MainStateRepository mainStateRepository = appComponent.mainStateRepositoryProvider.get();
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        ReportContentUseCase reportContentUseCase = FragmentComponentImpl.reportContentUseCase(component);
                        AppComponent singleton2 = component.singletonComponent;
                        ContentReportRepository contentReportRepository = singleton2.contentReportRepositoryProvider.get();
                        UserPreferences userPreferences2 = singleton2.userPreferencesProvider.get();
                        HideReportedContentUseCase hideReportedContentUseCase = new HideReportedContentUseCase(contentReportRepository, userPreferences2);
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        return (T) new NpcAlbumDetailViewModel(userPreferences, userRepository, npcAlbumDetailUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, mainStateRepository, getRelatedContentUseCase, reportContentUseCase, hideReportedContentUseCase, appConfiguration);
                    }
                // Poll detail. The two pollRepository() calls produce two repositories, one for
                // reading and one for submitting.
                case 10:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        PollRepository pollRepository = component.pollRepository();
                        PollDetailUseCase pollDetailUseCase = new PollDetailUseCase(pollRepository);
                        PollRepository pollRepository2 = component.pollRepository();
                        SubmitPollUseCase submitPollUseCase = new SubmitPollUseCase(pollRepository2);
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
                        QuizDetailUseCase quizDetailUseCase = new QuizDetailUseCase(quizRemoteSource, quizPreferences);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        QuizPreferences quizPreferences2 = appComponent.quizPreferencesProvider.get();
                        PermissionManager permissionManager = appComponent.permissionManagerProvider.get();
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new QuizDetailViewModel(appConfiguration, handleErrorUseCase, userRepository, quizDetailUseCase, getRelatedContentUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, quizPreferences2, permissionManager, legoTracking);
                    }
                // Set detail. Add, update and owned-count each take their own reads of the set
                // repository, the inventory repository and the ownership store.
                case 13:
                    {
                        SetRepository setRepository = component.singletonComponent.setRepositoryProvider.get();
                        SetDetailUseCase setDetailUseCase = new SetDetailUseCase(setRepository);
                        AppComponent singleton = component.singletonComponent;
                        SetRepository setRepository2 = singleton.setRepositoryProvider.get();
                        GetRelatedSetsUseCase getRelatedSetsUseCase = new GetRelatedSetsUseCase(setRepository2);
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        SetRepository setRepository3 = singleton.setRepositoryProvider.get();
                        InventoryRepository inventoryRepository = singleton.inventoryRepositoryProvider.get();
                        SetOwnershipStore setOwnershipStore = singleton.setOwnershipStoreProvider.get();
                        AddSetToInventoryUseCase addSetToInventoryUseCase = new AddSetToInventoryUseCase(setRepository3, inventoryRepository, setOwnershipStore);
                        SetRepository setRepository4 = singleton.setRepositoryProvider.get();
                        InventoryRepository inventoryRepository2 = singleton.inventoryRepositoryProvider.get();
                        SetOwnershipStore setOwnershipStore2 = singleton.setOwnershipStoreProvider.get();
                        UpdateSetInventoryUseCase updateSetInventoryUseCase = new UpdateSetInventoryUseCase(setRepository4, inventoryRepository2, setOwnershipStore2);
                        SetDetailPreferences setDetailPreferences = appComponent.setDetailPreferencesProvider.get();
                        SetOwnershipStore setOwnershipStore3 = singleton.setOwnershipStoreProvider.get();
                        GetOwnedSetsCountUseCase getOwnedSetsCountUseCase = new GetOwnedSetsCountUseCase(setOwnershipStore3);
                        return (T) new SetDetailViewModel(setDetailUseCase, getRelatedSetsUseCase, appConfiguration, userPreferences, addSetToInventoryUseCase, updateSetInventoryUseCase, setDetailPreferences,
                                getOwnedSetsCountUseCase);
                    }
                // Card screen. The view model has no dependencies.
                case 14:
                    return (T) new CardViewModel();
                // Article detail. It shares the autoplay setting use case type with video detail
                // at id 3, but this instance is separate.
                case 15:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ContentApi contentApi = AppComponent.contentDetailsApi(singleton);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        ArticleDetailRemoteSource articleDetailRemoteSource = new ArticleDetailRemoteSource(contentApi, appConfigurationRemote);
                        ArticleDetailUseCase articleDetailUseCase = new ArticleDetailUseCase(articleDetailRemoteSource);
                        GetRelatedContentUseCase getRelatedContentUseCase = FragmentComponentImpl.getRelatedContentUseCase(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        ShareViewModelDelegate shareViewModelDelegate = ActivityComponent.shareViewModelDelegate(activityComponent);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        AppComponent singleton2 = component.singletonComponent;
                        CoroutineDispatchers dispatchers2 = singleton2.dispatchersProvider.get();
                        UserPreferences userPreferences = singleton2.userPreferencesProvider.get();
                        GetAutoplaySettingUseCase getAutoplaySettingUseCase = new GetAutoplaySettingUseCase(dispatchers2, userPreferences);
                        AnalyticsTracker legoTracking = appComponent.legoTrackingProvider.get();
                        return (T) new ArticleDetailViewModel(appConfiguration, handleErrorUseCase, articleDetailUseCase, getRelatedContentUseCase, likeDelegate, favoriteViewModelDelegate, shareViewModelDelegate, commentDelegate, userRepository, getAutoplaySettingUseCase, legoTracking);
                    }
                // Challenge entries. The first-page and load-more use cases both use the challenge
                // and challenge-entries repositories.
                case 16:
                    {
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppComponent singleton = component.singletonComponent;
                        ChallengeRepository challengeRepository = singleton.challengeRepositoryProvider.get();
                        ChallengeEntriesRepository challengeEntriesRepository = singleton.challengeEntriesRepositoryProvider.get();
                        UserRepository userRepository2 = singleton.userRepositoryProvider.get();
                        SessionManager sessionManager = singleton.sessionManagerProvider.get();
                        UserPreferences userPreferences = singleton.userPreferencesProvider.get();
                        ContentModerator contentModerator = singleton.contentModeratorProvider.get();
                        GetChallengeEntriesUseCase getChallengeEntriesUseCase = new GetChallengeEntriesUseCase(challengeRepository, challengeEntriesRepository, userRepository2, sessionManager, userPreferences, contentModerator);
                        ChallengeRepository challengeRepository2 = singleton.challengeRepositoryProvider.get();
                        ChallengeEntriesRepository challengeEntriesRepository2 = singleton.challengeEntriesRepositoryProvider.get();
                        LoadMoreChallengeEntriesUseCase loadMoreChallengeEntriesUseCase = new LoadMoreChallengeEntriesUseCase(challengeRepository2, challengeEntriesRepository2);
                        return (T) new ChallengeEntriesViewModel(commentDelegate, userRepository, handleErrorUseCase, getChallengeEntriesUseCase, loadMoreChallengeEntriesUseCase);
                    }
                // Feed. ObserveCommentsUseCase is built twice: one goes to the view model
                // directly, the other only into RefreshFeedUseCase.
                case 17:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        UnreadCountRepository unreadCountRepository = component.singletonComponent.unreadCountRepositoryProvider.get();
                        GetUnreadCountUseCase getUnreadCountUseCase = new GetUnreadCountUseCase(unreadCountRepository);
                        AppComponent singleton = component.singletonComponent;
                        UnreadCountRepository unreadCountRepository2 = singleton.unreadCountRepositoryProvider.get();
                        ObserveUnreadCountUseCase observeUnreadCountUseCase = new ObserveUnreadCountUseCase(unreadCountRepository2);
                        UnreadCountRepository unreadCountRepository3 = singleton.unreadCountRepositoryProvider.get();
                        ResetUnreadCountUseCase resetUnreadCountUseCase = new ResetUnreadCountUseCase(unreadCountRepository3);
                        FeedRepository feedRepository = singleton.feedRepositoryProvider.get();
                        LoadFeedItemsUseCase loadFeedItemsUseCase = new LoadFeedItemsUseCase(feedRepository);
                        FeedRepository feedRepository2 = singleton.feedRepositoryProvider.get();
                        LoadMoreFeedItemsUseCase loadMoreFeedItemsUseCase = new LoadMoreFeedItemsUseCase(feedRepository2);
                        FeedRepository feedRepository3 = singleton.feedRepositoryProvider.get();
                        GetFeedMenuItemsUseCase getFeedMenuItemsUseCase = new GetFeedMenuItemsUseCase(feedRepository3);
                        FeedRepository feedRepository4 = singleton.feedRepositoryProvider.get();
                        FeedDataInvalidatorUseCase feedDataInvalidatorUseCase = new FeedDataInvalidatorUseCase(feedRepository4);
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(userRepository);
                        UserRepository userRepository2 = singleton.userRepositoryProvider.get();
                        ObserveUserUseCase observeUserUseCase = new ObserveUserUseCase(userRepository2);
                        UserRepository userRepository3 = singleton.userRepositoryProvider.get();
                        RefreshUserUseCase refreshUserUseCase = new RefreshUserUseCase(userRepository3);
                        GetUserProfileUseCase getUserProfileUseCase = component.getUserProfileUseCase();
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        TodoListPreferences todoListPreferences = appComponent.todoListPreferencesProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        ObserveCommentsUseCase observeCommentsUseCase = component.observeCommentsUseCase();
                        FeedRepository feedRepository5 = singleton.feedRepositoryProvider.get();
                        LikeRepository likeRepository = singleton.likeRepositoryProvider.get();
                        FavoritesRepository favoritesRepository = singleton.favoritesRepositoryProvider.get();
                        ObserveCommentsUseCase observeCommentsUseCase2 = component.observeCommentsUseCase();
                        RefreshFeedUseCase refreshFeedUseCase = new RefreshFeedUseCase(feedRepository5, likeRepository, favoritesRepository, observeCommentsUseCase2);
                        return (T) new FeedViewModel(handleErrorUseCase, getUnreadCountUseCase, observeUnreadCountUseCase, resetUnreadCountUseCase, loadFeedItemsUseCase, loadMoreFeedItemsUseCase, getFeedMenuItemsUseCase, feedDataInvalidatorUseCase, getUserUseCase, observeUserUseCase, refreshUserUseCase, getUserProfileUseCase, favoriteViewModelDelegate, likeDelegate, todoListPreferences, appConfiguration,
                                navigateToContentUseCase, observeCommentsUseCase, refreshFeedUseCase);
                    }
                // VUDS. Data and status each get their own registry lookup and remote source, with
                // a null check after each cast.
                case 18:
                    {
                        ApiFactory serviceRegistry = component.singletonComponent.apiFactory();
                        ApiFactory.Service service = ApiFactory.Service.VUDS;
                        VudsApi vudsApi = (VudsApi) serviceRegistry.getApi(service);
                        Guards.checkNotNull(vudsApi);
                        VudsRemoteSource vudsRemoteSource = new VudsRemoteSource(vudsApi);
                        AppComponent singleton = component.singletonComponent;
                        CoroutineDispatchers dispatchers = singleton.dispatchersProvider.get();
                        GetVudsDataUseCase getVudsDataUseCase = new GetVudsDataUseCase(vudsRemoteSource, dispatchers);
                        VudsApi vudsApi2 = (VudsApi) singleton.apiFactory().getApi(service);
                        Guards.checkNotNull(vudsApi2);
                        VudsRemoteSource vudsRemoteSource2 = new VudsRemoteSource(vudsApi2);
                        GetVudsStatusUseCase getVudsStatusUseCase = new GetVudsStatusUseCase(vudsRemoteSource2);
                        CoroutineDispatchers dispatchers2 = singleton.dispatchersProvider.get();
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
                        GetLeafProgressUseCase getLeafProgressUseCase = new GetLeafProgressUseCase(leafProgressStore);
                        LeafProgressStore leafProgressStore2 = singleton.leafProgressStoreProvider.get();
                        SaveLeafProgressUseCase saveLeafProgressUseCase = new SaveLeafProgressUseCase(leafProgressStore2);
                        LeafProgressStore leafProgressStore3 = singleton.leafProgressStoreProvider.get();
                        ClearLeafProgressUseCase clearLeafProgressUseCase = new ClearLeafProgressUseCase(leafProgressStore3);
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        GetUserProfileUseCase getUserProfileUseCase = component.getUserProfileUseCase();
                        LeafRemoteSource leafRemoteSource3 = singleton.leafRemoteSourceProvider.get();
                        LeafRepository leafRepository3 = new LeafRepository(leafRemoteSource3);
                        // Guards, the event factory and the time provider are created here for
                        // each build, not taken from the application component.
                        Guards guards = new Guards();
                        androidx.activity.n_2 eventFactory = new androidx.activity.n_2();
                        TimeProvider timeProvider = new TimeProvider();
                        SendGameEventUseCase sendGameEventUseCase = new SendGameEventUseCase(leafRepository3, guards, eventFactory, timeProvider);
                        UserRepository userRepository2 = singleton.userRepositoryProvider.get();
                        RefreshUserUseCase refreshUserUseCase = new RefreshUserUseCase(userRepository2);
                        UserRepository userRepository3 = singleton.userRepositoryProvider.get();
                        ObserveUserUseCase observeUserUseCase = new ObserveUserUseCase(userRepository3);
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        return (T) new LeafViewModel(getLeafDataUseCase, loadMoreLeafContributionsUseCase, getLeafProgressUseCase, saveLeafProgressUseCase, clearLeafProgressUseCase, appConfiguration, userRepository, getUserProfileUseCase, sendGameEventUseCase, refreshUserUseCase, observeUserUseCase, handleErrorUseCase, likeDelegate, favoriteViewModelDelegate);
                    }
                // Group detail. Follow, unfollow and both hub-campaign use cases each take their
                // own group detail repository read.
                case 20:
                    {
                        AppComponent singleton = component.singletonComponent;
                        GroupDetailRepository groupDetailRepository = singleton.groupDetailRepositoryProvider.get();
                        NetworkMonitor networkMonitor = singleton.networkMonitorProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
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
                        GetFriendRequestCountUseCase getFriendRequestCountUseCase = new GetFriendRequestCountUseCase(friendRequestRepository);
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        TabNavigator tabNavigator = appComponent.tabNavigatorProvider.get();
                        return (T) new GroupDetailViewModel(getGroupDetailUseCase, handleErrorUseCase, followGroupUseCase, unFollowGroupUseCase, getHubCampaignSubSectionsUseCase, getHubCampaignsUseCase, getFriendRequestCountUseCase, navigateToContentUseCase, tabNavigator);
                    }
                // Profile container. It needs only the error handler and network state.
                case 21:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        NetworkMonitor networkMonitor = appComponent.networkMonitorProvider.get();
                        return (T) new ProfileContainerViewModel(handleErrorUseCase, networkMonitor);
                    }
                // Notification center. Separate use cases handle the first page and further pages.
                case 22:
                    {
                        NotificationsRepository notificationRepository = component.singletonComponent.notificationsRepositoryProvider.get();
                        GetNotificationsUseCase getNotificationsUseCase = new GetNotificationsUseCase(notificationRepository);
                        NotificationsRepository notificationRepository2 = component.singletonComponent.notificationsRepositoryProvider.get();
                        GetMoreNotificationsUseCase getMoreNotificationsUseCase = new GetMoreNotificationsUseCase(notificationRepository2);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        return (T) new NotificationCenterViewModel(getNotificationsUseCase, getMoreNotificationsUseCase, userRepository, handleErrorUseCase);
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
                        ProfileRepository profileRepository3 = appComponent.profileRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        return (T) new FollowersViewModel(getFollowingUseCase, getFollowersUseCase, profileRepository3, handleErrorUseCase);
                    }
                // Profile. Every dependency is read directly from the application or activity
                // component, with no use case built here.
                case 24:
                    {
                        AvatarService avatarService = appComponent.avatarServiceProvider.get();
                        ContentModerator contentModerator = appComponent.contentModeratorProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        AppLifecycleState appLifecycleState = appComponent.appLifecycleStateProvider.get();
                        RewardsRepository rewardsRepository = appComponent.rewardsRepositoryProvider.get();
                        ShakeHintPreferences shakeHintPreferences = appComponent.shakeHintPreferencesProvider.get();
                        PermissionManager permissionManager = appComponent.permissionManagerProvider.get();
                        MainStateRepository mainStateRepository = appComponent.mainStateRepositoryProvider.get();
                        SafetyAwarenessChecker safetyAwarenessChecker = appComponent.safetyAwarenessCheckerProvider.get();
                        NavigateToContentUseCase navigateToContentUseCase = ActivityComponent.navigateToContentUseCase(activityComponent);
                        return (T) new ProfileViewModel(avatarService, contentModerator, handleErrorUseCase, appLifecycleState, rewardsRepository, shakeHintPreferences, permissionManager, mainStateRepository, safetyAwarenessChecker, navigateToContentUseCase);
                    }
                // Badges. It takes the same inputs as id 26.
                case 25:
                    {
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        RewardsRepository rewardsRepository = component.singletonComponent.rewardsRepositoryProvider.get();
                        GetRewardsUseCase getRewardsUseCase = new GetRewardsUseCase(rewardsRepository);
                        RewardsRepository rewardsRepository2 = component.singletonComponent.rewardsRepositoryProvider.get();
                        ClaimRewardUseCase claimRewardUseCase = new ClaimRewardUseCase(rewardsRepository2);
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
                        return (T) new OtherBadgesViewModel(handleErrorUseCase, getRewardsUseCase, claimRewardUseCase);
                    }
                // Favorites. The view model takes only the favorites repository.
                case 27:
                    {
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
                        RemoveFriendUseCase removeFriendUseCase = new RemoveFriendUseCase(friendRequestRepository4, friendsRepository4);
                        return (T) new FriendsViewModel(handleErrorUseCase, getFriendsWithFriendRequestsUseCase, loadMoreFriendsWithFriendRequestsUseCase, refreshFriendsUseCase, removeFriendUseCase);
                    }
                // Profile groups. The use case comes from memoProvider, the instance cached for
                // this component.
                case 29:
                    {
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowedUseCase = component.memoProvider.get();
                        return (T) new ProfileGroupsViewModel(getUserUseCase, getGroupsSeparatedByFollowedUseCase);
                    }
                // Reached only through memoProvider's SingleCheck, so this case runs at most once
                // per component under single-threaded use.
                case 30:
                    {
                        GroupRepository groupsRepository = appComponent.groupRepositoryProvider.get();
                        return (T) new GetGroupsSeparatedByFollowedUseCase(groupsRepository);
                    }
                // Friend profile. The accept, decline, cancel and send use cases are built the
                // same way as in id 34, but these are separate instances.
                case 31:
                    {
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        FriendsRepository friendsRepository = appComponent.friendsRepositoryProvider.get();
                        ContentModerator contentModerator = appComponent.contentModeratorProvider.get();
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository = singleton.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository2 = singleton.friendsRepositoryProvider.get();
                        AcceptFriendRequestUseCase acceptFriendRequestUseCase = new AcceptFriendRequestUseCase(friendRequestRepository, friendsRepository2);
                        AppComponent singleton2 = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository2 = singleton2.friendRequestRepositoryProvider.get();
                        DeclineFriendRequestUseCase declineFriendRequestUseCase = new DeclineFriendRequestUseCase(friendRequestRepository2);
                        FriendRequestRepository friendRequestRepository3 = singleton2.friendRequestRepositoryProvider.get();
                        CancelFriendRequestUseCase cancelFriendRequestUseCase = new CancelFriendRequestUseCase(friendRequestRepository3);
                        FriendRequestRepository friendRequestRepository4 = singleton2.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        SendFriendRequestUseCase sendFriendRequestUseCase = new SendFriendRequestUseCase(friendRequestRepository4, friendsRepository3);
                        ReportUserDelegate reportUserDelegate = ActivityComponent.reportUserDelegate(activityComponent);
                        return (T) new FriendProfileViewModel(userPreferences, friendsRepository, contentModerator, appConfiguration, acceptFriendRequestUseCase, declineFriendRequestUseCase, cancelFriendRequestUseCase, sendFriendRequestUseCase, reportUserDelegate);
                    }
                // Scroll state. It has no dependencies.
                case 32:
                    return (T) new ScrollStateViewModel();
                // NPC profile. Its feed comes from the NPC repository.
                case 33:
                    {
                        NpcsRepository npcsRepository = component.singletonComponent.npcsRepositoryProvider.get();
                        GetValneZaFeedUseCase getValneZaFeedUseCase = new GetValneZaFeedUseCase(npcsRepository);
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        return (T) new ValneZaViewModel(getValneZaFeedUseCase, handleErrorUseCase);
                    }
                // Other user profile. It uses the friend-request set from id 31 plus block,
                // is-blocked and unblock, each over its own remote source.
                case 34:
                    {
                        UserPreferences userPreferences = appComponent.userPreferencesProvider.get();
                        FriendsRepository friendsRepository = appComponent.friendsRepositoryProvider.get();
                        ContentModerator contentModerator = appComponent.contentModeratorProvider.get();
                        AppComponent singleton = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository = singleton.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository2 = singleton.friendsRepositoryProvider.get();
                        AcceptFriendRequestUseCase acceptFriendRequestUseCase = new AcceptFriendRequestUseCase(friendRequestRepository, friendsRepository2);
                        AppComponent singleton2 = component.singletonComponent;
                        FriendRequestRepository friendRequestRepository2 = singleton2.friendRequestRepositoryProvider.get();
                        DeclineFriendRequestUseCase declineFriendRequestUseCase = new DeclineFriendRequestUseCase(friendRequestRepository2);
                        FriendRequestRepository friendRequestRepository3 = singleton2.friendRequestRepositoryProvider.get();
                        CancelFriendRequestUseCase cancelFriendRequestUseCase = new CancelFriendRequestUseCase(friendRequestRepository3);
                        FriendRequestRepository friendRequestRepository4 = singleton2.friendRequestRepositoryProvider.get();
                        FriendsRepository friendsRepository3 = singleton2.friendsRepositoryProvider.get();
                        SendFriendRequestUseCase sendFriendRequestUseCase = new SendFriendRequestUseCase(friendRequestRepository4, friendsRepository3);
                        UserBlockingRemoteSource userBlockingRemoteSource = component.userBlockingRemoteSource();
                        BlockUserUseCase blockUserUseCase = new BlockUserUseCase(userBlockingRemoteSource);
                        UserBlockingRemoteSource userBlockingRemoteSource2 = component.userBlockingRemoteSource();
                        IsUserBlockedUseCase isUserBlockedUseCase = new IsUserBlockedUseCase(userBlockingRemoteSource2);
                        UserBlockingRemoteSource userBlockingRemoteSource3 = component.userBlockingRemoteSource();
                        UnblockUserUseCase unblockUserUseCase = new UnblockUserUseCase(userBlockingRemoteSource3);
                        ReportUserDelegate reportUserDelegate = ActivityComponent.reportUserDelegate(activityComponent);
                        return (T) new OtherUserProfileViewModel(userPreferences, friendsRepository, contentModerator, acceptFriendRequestUseCase, declineFriendRequestUseCase, cancelFriendRequestUseCase, sendFriendRequestUseCase, blockUserUseCase, isUserBlockedUseCase, unblockUserUseCase, reportUserDelegate);
                    }
                // Profile sets. Loading goes through the set repository; scores and the user come
                // from their own repositories.
                case 35:
                    {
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
                // Reposts. The view model takes the repository directly as well as the two paging
                // use cases.
                case 36:
                    {
                        RepostRepository repostRepository = component.singletonComponent.repostRepositoryProvider.get();
                        GetRepostsUseCase getRepostsUseCase = new GetRepostsUseCase(repostRepository);
                        RepostRepository repostRepository2 = component.singletonComponent.repostRepositoryProvider.get();
                        GetMoreRepostUseCase getMoreRepostUseCase = new GetMoreRepostUseCase(repostRepository2);
                        RepostRepository repostRepository3 = appComponent.repostRepositoryProvider.get();
                        HandleErrorUseCase handleErrorUseCase = ActivityComponent.handleErrorUseCase(activityComponent);
                        LikeDelegate likeDelegate = FragmentComponentImpl.likeDelegate(component);
                        FavoriteViewModelDelegate favoriteViewModelDelegate = FragmentComponentImpl.favoriteViewModelDelegate(component);
                        CommentDelegate commentDelegate = FragmentComponentImpl.commentDelegate(component);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        return (T) new RepostViewModel(getRepostsUseCase, getMoreRepostUseCase, repostRepository3, handleErrorUseCase, likeDelegate, favoriteViewModelDelegate, commentDelegate, userRepository);
                    }
                // Search. The session user is read through the session manager.
                case 37:
                    {
                        SearchRepository searchRepository = component.singletonComponent.searchRepositoryProvider.get();
                        SearchUseCase searchUseCase = new SearchUseCase(searchRepository);
                        UserRepository userRepository = appComponent.userRepositoryProvider.get();
                        SessionManager sessionManager = component.singletonComponent.sessionManagerProvider.get();
                        GetSessionUserUseCase getSessionUserUseCase = new GetSessionUserUseCase(sessionManager);
                        return (T) new SearchViewModel(searchUseCase, userRepository, getSessionUserUseCase);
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
                        GetSessionUserUseCase getSessionUserUseCase = new GetSessionUserUseCase(sessionManager);
                        return (T) new SearchResultsViewModel(getSearchSuggestionsUseCase, getSearchResultsUseCase, userRepository, getSessionUserUseCase);
                    }
                // Settings. It needs only the app configuration.
                case 39:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        return (T) new SettingsViewModel(new GetUserUseCase(appComponent.userRepositoryProvider.get()), appConfiguration);
                    }
                // Camera upload step. The module has no dependencies.
                case 40:
                    return (T) new CameraModule();
                // Gallery upload step. It is given the application context, so the use case is not
                // tied to this fragment's or activity's lifetime.
                case 41:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.singletonComponent.appContextModule);
                        ContextHolder getGalleryImagesUseCase = new ContextHolder(context);
                        return (T) new GalleryModule(getGalleryImagesUseCase);
                    }
                case 42:
                    return (T) new app.upload2.UploadViewModelProviders();
                // Decorate order step. The view-model holder has no dependencies.
                case 43:
                    {
                        AppComponent singleton = component.singletonComponent;
                        StickersApi stickersApi = (StickersApi) singleton.apiFactory().getApi(ApiFactory.Service.STICKERS);
                        dagger.internal.Preconditions.checkNotNullFromProvides(stickersApi);
                        ConfigSource appConfigurationRemote = singleton.appConfigurationProvider.get();
                        PresetBackgroundsDependencies stickersRemoteSource = new PresetBackgroundsDependencies(stickersApi, appConfigurationRemote);
                        GetPresetBackgroundsUseCase getPresetBackgroundsUseCase = new GetPresetBackgroundsUseCase(stickersRemoteSource);
                        return (T) new PresetBackgroundModule(getPresetBackgroundsUseCase);
                    }
                // Upload preview. It takes both cached group use cases, previewProvider and
                // memoProvider.
                case 44:
                    {
                        ConfigSource appConfiguration = appComponent.appConfigurationProvider.get();
                        GetUserUseCase getUserUseCase = new GetUserUseCase(appComponent.userRepositoryProvider.get());
                        GetGroupsLegoLifeFirstUseCase getGroupsLegoLifeFirstUseCase = component.previewProvider.get();
                        GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowedUseCase = component.memoProvider.get();
                        return (T) new PreviewModule(appConfiguration, getUserUseCase, getGroupsLegoLifeFirstUseCase, getGroupsSeparatedByFollowedUseCase);
                    }
                // Reached only through previewProvider's SingleCheck.
                case 45:
                    {
                        GroupRepository groupsRepository = appComponent.groupRepositoryProvider.get();
                        return (T) new GetGroupsLegoLifeFirstUseCase(groupsRepository);
                    }
                // Group selection in the upload preview. It shares the memoProvider instance with
                // ids 29 and 44.
                case 46:
                    {
                        GetGroupsSeparatedByFollowedUseCase getGroupsSeparatedByFollowedUseCase = component.memoProvider.get();
                        return (T) new PreviewGroupModule(getGroupsSeparatedByFollowedUseCase);
                    }
                // Keyboard. The two premoderated-comment holders each take their own repository read.
                case 47:
                    {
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
                        notifications.NotificationRepositoryHolder notificationRepositoryHolder = new notifications.NotificationRepositoryHolder(component.singletonComponent.notificationsRepositoryProvider.get());
                        return (T) new app.ui.viewmodel.ContentViewModel(notificationRepositoryHolder);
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
                        return (T) new MainViewModel(handleErrorUseCase, dispatchers);
                    }
                // Any id outside 0 to 50 ends here on the first get(). The id is carried as the
                // error message.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
