/*
 * Shows the feed of posts for one content tag: a header with image, follow control and three
 * category radio buttons above a list filled from TagFeedViewModel. The tag arrives either as a
 * parcelable argument or as a UUID. onAccountLinkStatusChanged either asks the view model to load
 * it, whose contentTag LiveData then calls setContentFeedTag, or fills the header directly, and
 * updateHeaderUi starts the first refreshFeed. LiveData streams from the view model drive the
 * adapter, the refresh state and the layoutState field, which toggles the list against the empty
 * placeholder. onStart attaches the scroll, offset and layout-state listeners; onStop detaches
 * them and resets the feed, and onDestroyView releases images and the view bindings.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.injection.LegoLifeApplication;
import com.alnolin.common.legolife.infrastructure.services.social.SocialService;
import com.alnolin.common.legolife.infrastructure.services.social.SocialSyncUtil;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.infrastructure.utils.ScrollFeedbackRecyclerView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.animations.LoadingHeaderView;
import com.alnolin.common.legolife.ui.interfaces.BaseFragment;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementSource;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementTrigger;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ContentFeedTag;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.ContentFeedViewHolders;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingFlag;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingGate;
import com.alnolin.common.legolife.ui.interfaces.reactions.FollowButtonView;
import com.alnolin.common.legolife.ui.util.Event;
import com.alnolin.common.legolife.ui.util.ModelFactory;
import com.alnolin.common.legolife.ui.util.StateLayout;
import com.alnolin.common.legolife.ui.views.ExpandableFloatingActionButton;
import com.alnolin.common.legolife.ui.views.FabViews;
import com.alnolin.sdk.social.event.SocialEvent;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

public class TagFeedFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, ScrollFeedbackRecyclerView.ScrollFeedbackListener {
    /**
     * Shared by every image request this fragment and its adapter make, so scrolling can pause and
     * resume them and onDestroyView can cancel them as one group.
     */
    private static final String PICASSO_TAG = "TagFeedPicassoTag";

    /**
     * Public so the injection in onAttach can set them; they are null until then, so nothing may
     * use them before onAttach.
     */
    public ImageLoader imageLoader;
    public ContentFeedAdapter feedAdapter;
    public ActionGate layoutHelper;
    public ModelFactory<TagFeedViewModel> viewModelFactory;
    public SocialService socialService;
    public AnalyticsTracker analytics;
    public AchievementSource achievementsHelper;
    public OnboardingGate onboardingManager;

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.tag_feed_fragment_recycler_view) ScrollFeedbackRecyclerView _recyclerView;
    @BindView(R.id.tag_feed_fragment_swipe_refresh_view) CustomSwipeRefreshLayout _swipeRefreshLayout;
    @BindView(R.id.brick_loading_main) BrickLoadingAnimationView _mainBrickLoadingView;
    @BindView(R.id.tag_header_app_bar) AppBarLayout _appBarLayout;
    @BindView(R.id.tag_header_image_view) ImageView _imageView;
    @BindView(R.id.tag_header_interaction) TagHeaderInteractionView _tagHeaderInteractionView;
    @BindView(R.id.tag_header_category_all_button) RadioButton _categoryAllButton;
    @BindView(R.id.tag_header_category_videos_button) RadioButton _categoryVideosButton;
    @BindView(R.id.tag_header_category_challenges_button) RadioButton _categoryChallengesButton;
    @BindView(R.id.tag_header_category_radio_group) RadioGroup _categoryRadioGroup;
    @BindView(R.id.tag_header_toolbar) Toolbar _toolbar;
    @BindView(R.id.tag_fab_navigation) ExpandableFloatingActionButton _fabNavigation;
    @BindView(R.id.empty_state_placeholder) TextView emptyStatePlaceholder;

    /**
     * Returned by ButterKnife.bind and released once, in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Each factory sets only one of these two arguments, so the other is null after onCreate;
     * contentFeedTag is later replaced by the tag the view model loads.
     */
    private UUID tagId;
    private ContentFeedTag contentFeedTag;
    /**
     * The account id the feed was last refreshed for; updateHeaderUi refreshes only when the
     * current id differs, so header updates for the same account do not reload the feed.
     */
    private UUID currentGroupId;
    /**
     * Set by onAccountLinkStatusChanged; updateHeaderUi and joinGroup read its id, so it must be
     * set before either runs.
     */
    private AccountLinkStatus accountLinkStatus;
    private DeviceType deviceType;

    /**
     * Created in onActivityCreated; handlers that call it assume that step has already run.
     */
    private TagFeedViewModel viewModel;

    /**
     * onCreate reads the tag back under this same key.
     */
    public static TagFeedFragment newInstanceWithTag(ContentFeedTag contentFeedTag) {
        TagFeedFragment fragment = new TagFeedFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.alnolin.common.legolife.extras.CONTENT_FEED_TAG", contentFeedTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With only an id, onAccountLinkStatusChanged loads the tag through viewModel.loadTag.
     */
    public static TagFeedFragment newInstanceWithTagId(UUID tagId) {
        TagFeedFragment fragment = new TagFeedFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.alnolin.common.legolife.extras.CONTENT_FEED_TAG_ID", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstanceWithTag plus a flag that makes onCreate notify socialService.
     */
    public static TagFeedFragment newInstanceFromNotifications(ContentFeedTag contentFeedTag) {
        TagFeedFragment fragment = newInstanceWithTag(contentFeedTag);
        Bundle args = fragment.getArguments();
        if (args != null) {
            args.putBoolean("com.alnolin.common.legolife.extras.FROM_NOTIFICATIONS_CENTER", true);
        }
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        // Fills the public fields above before the base attach runs.
        LegoLifeApplication.component(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Both keys are read; the one the factory did not set comes back null.
            contentFeedTag = args.getParcelable("com.alnolin.common.legolife.extras.CONTENT_FEED_TAG");
            tagId = (UUID) args.getSerializable("com.alnolin.common.legolife.extras.CONTENT_FEED_TAG_ID");
            // The notification flag reads as false when absent, and socialService is told only
            // when the flag is set and q() is non-null.
            if (args.getBoolean("com.alnolin.common.legolife.extras.FROM_NOTIFICATIONS_CENTER") && q() != null) {
                socialService.onOpenedFromNotifications(q());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tagfeed_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        _toolbar.setPadding(0, 0, 0, 0);

        // The tablet flag comes from a boolean resource; deviceType supplies the grid's span count
        // below.
        deviceType = p().getResources().getBoolean(R.bool.isRunningOnTablet) ?
                DeviceType.Tablet : DeviceType.Phone;

        // The adapter uses the same image tag, so its loads pause and cancel together with this
        // fragment's.
        feedAdapter.setContentFeedPicassoTag(PICASSO_TAG);
        // A retry from the adapter reaches viewModel.retry through reloadFeed, which returns Unit
        // to fit the Kotlin function type.
        feedAdapter.setRetryAction(this::reloadFeed);
        feedAdapter.setListener(new ContentFeedViewHolders.ViewHolderListener() {
            @Override
            public void onFollowTapped(UUID contributorId) {
            }

            @Override
            public void onRetry() {
                viewModel.resetFeed();;
            }
        });

        RecyclerView.LayoutManager layoutManager;
        // Tablets get a vertical staggered grid with deviceType's span count; phones get a
        // single-column linear list.
        if (p().getResources().getBoolean(R.bool.isRunningOnTablet)) {
            StaggeredGridLayoutManager staggeredLayoutManager =
                    new StaggeredGridLayoutManager(deviceType.getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
            layoutManager = staggeredLayoutManager;
            staggeredLayoutManager.i();
        } else {
            layoutManager = new LinearLayoutManager(rootView.getContext());
        }
        _recyclerView.setLayoutManager(layoutManager);
        _recyclerView.addItemDecoration(new ItemSpacingDecoration());
        _recyclerView.setAdapter(feedAdapter);

        // Disables the checked button so the active category cannot be tapped again.
        _categoryRadioGroup.setOnCheckedChangeListener(TagFeedFragment::updateCategoryButtonStates);
        _recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading pauses only while the list is neither idle nor settling, and
                // resumes as soon as it settles or stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    imageLoader.pauseTag(PICASSO_TAG);
                } else {
                    imageLoader.resumeTag(PICASSO_TAG);
                }
            }
        });

        return rootView;
    }

    /**
     * Returns Unit because the adapter takes this as a Kotlin function.
     */
    private Unit reloadFeed() {
        viewModel.retry();
        return Unit.INSTANCE;
    }

    /**
     * Enables every child except the one whose id matches the checked id; checking the videos
     * button disables it and enables "all" and "challenges". When RadioGroup reports -1 for a
     * cleared check, every child is enabled.
     */
    private static void updateCategoryButtonStates(RadioGroup radioGroup, int id) {
        for (int i = 0; i < radioGroup.getChildCount(); ++i) {
            radioGroup.getChildAt(i).setEnabled(id != radioGroup.getChildAt(i).getId());
        }
    }

    @OnClick({R.id.tag_header_category_all_button, R.id.tag_header_category_videos_button,
            R.id.tag_header_category_challenges_button})
    void onCategoryButtonClicked(View view) {
        // Only the three bound button ids reach here, so the default branch throws for anything
        // else.
        switch (view.getId()) {
            case R.id.tag_header_category_all_button:
                viewModel.setCategory(FeedCategory.ALL);
                trackFilterTap(FeedCategory.ALL);
                break;
            case R.id.tag_header_category_videos_button:
                viewModel.setCategory(FeedCategory.VIDEO);
                trackFilterTap(FeedCategory.VIDEO);
                break;
            case R.id.tag_header_category_challenges_button:
                viewModel.setCategory(FeedCategory.CHALLENGES);
                trackFilterTap(FeedCategory.CHALLENGES);
                break;
            default:
                throw new UnsupportedOperationException("Filter button type not supported");
        }

        // The category is set in the switch before refreshFeed, so the refresh loads the newly
        // chosen category.
        feedAdapter.setItems(null);
        viewModel.refreshFeed();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory; layoutState
        // is an observable field rather than LiveData, so it takes a property callback instead of
        // an observer.
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(TagFeedViewModel.class);
        viewModel.contentTag.observe(i(), this::setContentFeedTag);
        viewModel.forceScrollToTopEvent.observe(i(), this::onScrollToTopEvent);
        viewModel.feedItems.observe(i(), this::onItemsLoaded);
        viewModel.refreshing.observe(i(), this::onRefreshingChanged);
        viewModel.socialEvents.observe(i(), this::onSocialUpdate);
        viewModel.layoutState.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * The loaded tag replaces whatever the arguments gave, and the header is rebuilt from it.
     */
    private void setContentFeedTag(ContentFeedTag contentTag) {
        this.contentFeedTag = contentTag;
        updateHeaderUi();
    }

    /**
     * The event content is cast to Boolean; a null or false value does nothing, and a true value
     * posts the scroll to the main looper instead of running it inside the observer call.
     */
    private void onScrollToTopEvent(Event event) {
        Boolean shouldScrollToTop = (Boolean) event.getContent();
        if (shouldScrollToTop != null && shouldScrollToTop) {
            new Handler(Looper.getMainLooper()).post(this::scrollFeedToTop);
        }
    }


    /**
     * A null list is ignored. Otherwise the main loading view is hidden, pull-to-refresh is turned
     * on after updateHeaderUi turned it off, and layoutState becomes NORMAL or EMPTY; EMPTY makes
     * the callback below show the placeholder.
     */
    private void onItemsLoaded(List feedItems) {
        if (feedItems != null) {
            _mainBrickLoadingView.setVisibility(View.GONE);
            feedAdapter.setItems(feedItems);
            _swipeRefreshLayout.setEnabled(true);
            if (_swipeRefreshLayout.f) {
                _swipeRefreshLayout.a();
            }

            if (!feedItems.isEmpty()) {
                viewModel.layoutState.set(StateLayout.State.NORMAL);
            } else {
                viewModel.layoutState.set(StateLayout.State.EMPTY);
            }
        }
    }

    private void onRefreshingChanged(Boolean refreshing) {
        // The Boolean is unboxed, so this stream must never deliver null. When refreshing stops,
        // onRefreshEnded is called only if the view model still reports more pages.
        if (refreshing) {
            feedAdapter.onRefreshStarted();
        } else {
            if (viewModel.hasMorePages()) {
                feedAdapter.onRefreshEnded();
            }
        }
    }

    private void onSocialUpdate(SocialEvent socialEvent) {
        // Null events are ignored; any other event is handed back to the view model.
        if (socialEvent != null) {
            viewModel.handleSocialEvent(socialEvent);
        }
    }

    /**
     * NORMAL and LOADING both show the list and hide the placeholder; any other state hides the
     * list and shows the placeholder.
     */
    private Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            StateLayout.State state = viewModel.layoutState.state;
            if (state == StateLayout.State.NORMAL)  {
                _recyclerView.setVisibility(View.VISIBLE);
                emptyStatePlaceholder.setVisibility(View.GONE);
            } else if (state == StateLayout.State.LOADING) {
                _recyclerView.setVisibility(View.VISIBLE);
                emptyStatePlaceholder.setVisibility(View.GONE);
            } else {
                _recyclerView.setVisibility(View.GONE);
                emptyStatePlaceholder.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public final void onDestroyView() {
        // Cancels pending image loads and detaches the adapter and drawables while the bound views
        // still exist; unbind comes last because it sets those fields to null.
        imageLoader.cancelTag(PICASSO_TAG);
        _recyclerView.setAdapter(null);
        _imageView.setImageDrawable(null);
        TagHeaderInteractionView tagHeaderInteractionView = _tagHeaderInteractionView;
        FollowButtonView followButtonView = tagHeaderInteractionView.binding.followButton;
        followButtonView.setListener(null);
        followButtonView._followImageButton.setImageDrawable(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        // Removes the callback added in onActivityCreated and onStart, and the listeners added in onStart. The
        // feed is reset every time the fragment stops.
        viewModel.layoutState.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        viewModel.resetFeed();
        // These listeners are the ones onStart attaches.
        _appBarLayout.removeOnOffsetChangedListener(this);
        _recyclerView.scrollFeedbackListener = null;
        super.onStop();
    }

    @Override
    public final void onStart() {
        // Listeners attached here are removed again in onStop.
        super.onStart();
        try {
            _recyclerView.scrollFeedbackListener = this;
        } catch (ClassCastException e) {
            throw new ClassCastException(toString() + " must implement ScrollFeedbackRecyclerView.OnScrollFeedback");
        }
        _appBarLayout.addOnOffsetChangedListener(this);
        viewModel.layoutState.addOnPropertyChangedCallback(onPropertyChangedCallback);
        // The header shows following only when the current onboarding flag is JOIN_A_GROUP.
        _tagHeaderInteractionView.setFollowing(onboardingManager.getCurrentFlag() == OnboardingFlag.JOIN_A_GROUP);
        // The trigger receives loadAchievements as its callback, which syncs social data through
        // SocialSyncUtil.
        AchievementTrigger.trigger(achievementsHelper, o(), this::loadAchievements);
    }

    private Unit loadAchievements() {
        SocialSyncUtil.sync(q(), socialService);
        return null;
    }

    @Override
    public final void onAccountLinkStatusChanged(AccountLinkStatus accountLinkStatus) {
        // Stored before either branch runs, because updateHeaderUi reads its id.
        this.accountLinkStatus = accountLinkStatus;

        // Without a passed-in tag, load it by id first.
        if (contentFeedTag == null) {
            viewModel.loadTag(tagId);
        } else {
            updateHeaderUi();
        }
    }

    /**
     * Binds the FAB and interaction view to the tag, wires the follow click only while
     * JOIN_A_GROUP onboarding is not enabled for this account id, loads the header image, and sets
     * up pull-to-refresh turned off until onItemsLoaded turns it on. contentFeedTag and
     * accountLinkStatus must both be set.
     */
    private void updateHeaderUi() {
        FabViews.binder.bind(_fabNavigation, contentFeedTag, layoutHelper);
        _tagHeaderInteractionView.setTagsContentFeed(contentFeedTag);
        if (!onboardingManager.isEnabled(OnboardingFlag.JOIN_A_GROUP, String.valueOf(accountLinkStatus.id))) {
            _tagHeaderInteractionView.setOnFollowClickListener(this::joinGroup);
        }
        else {
            _tagHeaderInteractionView.setOnFollowClickListener(null);
        }

        // A header image wins; when the header has none, the cover image is used instead.
        Uri imageUri = contentFeedTag.getHeader().getImage() != null
                ? contentFeedTag.getHeader().getImage().getUri()
                : contentFeedTag.getCoverImage().getUri();

        ImageLoadRequest request = new ImageLoadRequest(PICASSO_TAG,
                new ImageOptions.PlaceholderResource(R.drawable.placeholder_wide_big),
                ImageDisplayOptions.ImageScaleType.FIT_CENTER);

        imageLoader.load(_imageView, imageUri, request, null);

        _swipeRefreshLayout.setCustomHeadview(new LoadingHeaderView(o()));
        _swipeRefreshLayout.setRefreshCompleteTimeout(0);
        _swipeRefreshLayout.setEnabled(false);
        // Pull-to-refresh is gated by canRefresh and, when it fires, runs onPullToRefresh.
        _swipeRefreshLayout.setRefreshCheckHandler(this::canRefresh);
        _swipeRefreshLayout.setOnRefreshListener(this::onPullToRefresh);
        // "%1s" only sets a minimum width of one character, so a tag named castle gives
        // group:castle.
        analytics.tracker.getTagSession().setGroup(String.format("group:%1s", contentFeedTag.getName()));
        // The first call always refreshes because currentGroupId starts null; later calls refresh
        // only when the account id has changed.
        if (currentGroupId == null || !currentGroupId.equals(accountLinkStatus.id)) {
            currentGroupId = accountLinkStatus.id;
            viewModel.refreshFeed();
        }
    }

    private void joinGroup() {
        onboardingManager.join(OnboardingFlag.JOIN_A_GROUP, accountLinkStatus.id, o());
    }

    private boolean canRefresh() {
        // Returns whether the connectivity check for this fragment reports a connection.
        return ConnectivityChecker.check(this).isConnected();
    }

    private void onPullToRefresh() {
        viewModel.refreshFeed();

        HashMap<String, Object> props = new HashMap<>();
        // A pull carries no value, so FeedUIValue is logged as null.
        props.put("FeedUIAction", "Pull");
        props.put("FeedUIValue", null);
        analytics.tracker.track(props);
    }

    private void trackFilterTap(FeedCategory category) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("FeedUIAction", "TapFilter");
        // The value is the category's toString.
        props.put("FeedUIValue", category.toString());
        analytics.tracker.track(props);
    }

    private void scrollFeedToTop() {
        q().e().c();
    }

    @Override
    public final void onScrollFeedback(int scrollState) {
        // Pull-to-refresh follows the list's scroll feedback: it is enabled for state 0 and
        // disabled for every other value.
        _swipeRefreshLayout.setEnabled(scrollState == 0);
    }

}
