/*
 * Shows a scrolling content feed built from FeedViewModel data, with an onboarding row inserted at
 * the top, and routes adapter callbacks to navigation, analytics and onboarding state. The inflate
 * override binds views, picks a staggered grid on tablets or a linear list on phones, and wires
 * refresh and scroll listeners. d hands onFeedLoaded, onLoadingChanged, onSocialUpdate and
 * onConfigUpdate to the view model's streams and to loginState. onFeedItemChanged stores the
 * current account and reloads the feed when its user id changes. A flag set when the sea life
 * pledge opens is used up in y, which trims the cached list and opens achievements after a delay.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.x;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.receivers.LoginState;
import com.alnolin.common.legolife.infrastructure.services.social.ServiceRegistry;
import com.alnolin.common.legolife.infrastructure.services.social.SocialSyncUtil;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.animations.LoadingHeaderView;
import com.alnolin.common.legolife.ui.interfaces.BaseFragment;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementSource;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementTrigger;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyManager;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyScreen;
import com.alnolin.common.legolife.ui.interfaces.childsafety.pledge.SafetyPledgeActivity;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.ContentFeedViewHolders;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.feed.campaign.CampaignTracker;
import com.alnolin.common.legolife.ui.interfaces.feed.campaign.CampaignType;
import com.alnolin.common.legolife.ui.interfaces.feed.campaign.sealife.SeaLifePledgeActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingFlag;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingGate;
import com.alnolin.common.legolife.ui.interfaces.onboarding.nudging.NudgingView;
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileActivity;
import com.alnolin.common.legolife.ui.interfaces.profile.list.model.OnboardingItem;
import com.alnolin.common.legolife.ui.util.DebounceJob;
import com.alnolin.common.legolife.ui.util.ItemSpacing;
import com.alnolin.common.legolife.ui.util.ModelFactory;
import com.alnolin.common.legolife.ui.util.RecyclerViewHelper;
import com.alnolin.common.legolife.ui.util.StateLayout;
import com.alnolin.common.legolife.ui.views.ExpandableFloatingActionButton;
import com.alnolin.common.legolife.ui.views.FabViews;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.social.model.SocialEvent;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ContentFeedFragment extends BaseFragment {

   /**
    * Given to the adapter and to imageLoader, so the scroll listener can pause and resume the
    * image loads that belong to this feed's rows as a group.
    */
   private static final String CONTENT_FEED_PICASSO_TAG = "ContentFeedPicassoTag";
   /**
    * Request code for the achievements screen. The three-argument a override checks it together
    * with RESULT_OK before it shows the sea life details.
    */
   private static final int REQUEST_CODE_SEALIFE_CAMPAIGN_PLEDGE = 2468;

   @BindView(R.id.content_feed_fragment_recyclerview)
   public RecyclerView _recyclerView;
   @BindView(R.id.content_feed_fragment_swiperefreshview)
   CustomSwipeRefreshLayout _swipeRefreshLayout;
   @BindView(R.id.brick_loading_main)
   BrickLoadingAnimationView _mainBrickLoadingView;
   @BindView(R.id.fab_navigation)
   ExpandableFloatingActionButton expandableFloatingActionButton;
   @BindView(R.id.child_safety_reminder)
   ChildSafetyReminderView childSafetyReminderView;
   @BindView(R.id.content_feed_nudging_view)
   NudgingView contentFeedNudgingView;
   @BindView(R.id.content_feed_container)
   ConstraintLayout contentFeedContainer;
   /**
    * These public fields are filled by the inject call in b. The methods below use them without
    * null checks, so b must run before anything else touches them.
    */
   public ImageLoader imageLoader;
   public ModelFactory<FeedViewModel> viewModelFactory;
   public AnalyticsTracker settings;
   public ActionGate fabDimens;
   public Analytics spacing;
   public CampaignTracker campaignTracker;
   public AchievementSource achievementsTracker;
   public LoginState loginState;
   public FeedAdapter adapter;
   public ChildSafetyManager childSafetyManager;
   public ServiceRegistry feedInteractionService;
   public OnboardingGate onboardingState;
   /**
    * Set only by onFeedItemChanged. Until then, refreshNudge skips the per-user shown check, and
    * onFeedLoaded passes null to updateItems.
    */
   private AccountLinkStatus currentItem;
   /**
    * User id of the feed that was last requested. onFeedItemChanged compares it so that passing
    * the same account again does not reload the feed.
    */
   private UUID currentFeedId;
   private FeedViewModel viewModel;
   private SensorManager sensorManager;
   private DeviceType deviceType;
   private Sensor accelerometer;
   private SensorEventListener shakeListener;
   private GyroListener gyroListener;
   private Unbinder unbinder;
   private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
   /**
    * Copy of the row list, kept only when updateItems returns true. onConfigUpdate reuses it, and
    * y trims it and then clears it.
    */
   private ArrayList<OnboardingItem> cachedItems;
   /**
    * Set by openSeaLifePledge and cleared in y once the campaign step has run.
    */
   private boolean pendingSeaLifeCampaign;
   private DebounceJob debounceJob = new DebounceJob(c());
   /**
    * h removes all of its callbacks, so a delayed openAchievements cannot run after the views are
    * unbound.
    */
   private final Handler achievementsHandler = new Handler();
   /**
    * Because this is a method reference, OnboardingItem must have a single abstract method. This
    * object is the row that onFeedLoaded inserts at index 0.
    */
   private OnboardingItem onboardingItem = ContentFeedFragment::onboardingItemId;

   public static ContentFeedFragment newInstance() {
      return new ContentFeedFragment();
   }

   @Override
   public final void b(final Bundle savedInstanceState) {
      super.b(savedInstanceState);
      // Injection runs first so that every injected field is set before the view and the listeners
      // are built.
      ComponentHolder.get(o()).inject(this);
   }

   @Override
   public final void a(final View view, final Bundle savedInstanceState) {
      super.a(view, savedInstanceState);
   }

   @Override
   public final void f() {
      super.f();
      // preferenceListener is created in the inflate override and nulled in h. Every preference
      // change leads to refreshNudge.
      onboardingState.registerListener(preferenceListener);
   }
   @Override
   public final void g() {
      super.g();
      // Unregisters the same instance that f registered.
      onboardingState.unregisterListener(preferenceListener);
   }

   private static String onboardingItemId() {
      return "Onboarding";
   }

   @Override
   public final View a(final LayoutInflater inflater,
         final ViewGroup container,
         final Bundle savedInstanceState) {

      // attachToRoot is false because the view is returned to the caller rather than added to the
      // container here.
      final View rootView = inflater.inflate(R.layout.contentfeed_fragment, container, false);
      // The returned Unbinder is kept so that h can release the bound views.
      unbinder = ButterKnife.a(this, rootView);
      // deviceType supplies the span count for the tablet grid below.
      deviceType = p().getResources().getBoolean(R.bool.isRunningOnTablet)
            ? DeviceType.Tablet
            : DeviceType.Phone;
      adapter.setPicassoTag(CONTENT_FEED_PICASSO_TAG);
      // A tag tap builds a TagFeedFragment for the chosen id and passes it, with its simple class
      // name as the tag, through the chain on q().e() for activity_main_content. onRetry resets
      // the view model.
      adapter.setViewHolderListener(new ContentFeedViewHolders.ViewHolderListener() {
         @Override public void onTagSelected(final UUID id) {
            q().e().a()
                .b(R.id.activity_main_content, TagFeedFragment.newInstanceWithTagId(id),
                      TagFeedFragment.class.getSimpleName())
                .a()
                .c();
         }

         @Override
         public void onRetry() {
            viewModel.reset();
         }
      });

      adapter.setOnSelectListener(ContentFeedFragment.this::handleOnboardingSelection);
      adapter.setPrimaryActionListener(ContentFeedFragment.this::resetFeedNudge);
      adapter.setSecondaryActionListener(ContentFeedFragment.this::openProfile);
      adapter.setPledgeListener(ContentFeedFragment.this::openSeaLifePledge);
      adapter.setRetryListener(ContentFeedFragment.this::onRetryRequested);

      // Kept in a field because each evaluation of a method reference makes a new object, and g
      // must unregister the exact instance that f registered.
      preferenceListener = ContentFeedFragment.this::onPreferenceChanged;

      RecyclerView.i adapterWhichSetOnRecyclerView;
      // This uses the same boolean resource that the child safety scroll listener checks before it
      // casts the layout manager. The tablet branch must stay a StaggeredGridLayoutManager, and
      // that listener reads its first two span entries.
      if (p().getResources().getBoolean(R.bool.isRunningOnTablet)) {
         final StaggeredGridLayoutManager staggeredLayoutManager =
               new StaggeredGridLayoutManager(deviceType.spanCount());
         adapterWhichSetOnRecyclerView = staggeredLayoutManager;
         staggeredLayoutManager.i();
      } else {
         adapterWhichSetOnRecyclerView = new LinearLayoutManager(o());
      }
      _recyclerView.setLayoutManager(adapterWhichSetOnRecyclerView);
      _recyclerView.a(new FeedItemDecoration());
      _recyclerView.setAdapter(adapter);

      // Pull-to-refresh stays disabled until onFeedLoaded enables it after the first load. The
      // check handler lets a refresh start only while ConnectivityChecker reports the device
      // online.
      _swipeRefreshLayout.setCustomHeadview(new LoadingHeaderView(o(), (byte) 0));
      _swipeRefreshLayout.setRefreshCompleteTimeout(0);
      _swipeRefreshLayout.setEnabled(false);
      _swipeRefreshLayout.setRefreshCheckHandler(ContentFeedFragment.this::shouldShowNudge);
      _swipeRefreshLayout.setOnRefreshListener(ContentFeedFragment.this::onPullToRefresh);

      // Images load while the list is idle or settling and pause only while it is being dragged. A
      // fling therefore resumes loading as soon as the finger lifts.
      _recyclerView.a(new RecyclerView.m() {
         @Override
         public void a(final RecyclerView recyclerView, final int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                  || newState == RecyclerView.SCROLL_STATE_SETTLING) {
               imageLoader.resumeTag(CONTENT_FEED_PICASSO_TAG);
            } else {
               imageLoader.pauseTag(CONTENT_FEED_PICASSO_TAG);
            }
         }
      });
      RecyclerViewHelper.addDivider(_recyclerView, ItemSpacing.Orientation.VERTICAL, spacing, null);

      FabViews.binder.bind(expandableFloatingActionButton, null, fabDimens);
      // Each expand or collapse of the FAB goes to updateNudgeVisibility, which only acts for the
      // SHARE_SOMETHING step.
      expandableFloatingActionButton.setOnExpandCollapseListener(this::updateNudgeVisibility);
      childSafetyReminderView.setType(ChildSafetyScreen.CONTENT_FEED);
      childSafetyReminderView.setOnBubbleHideListener(this::closeChildSafetyBubble);
      return rootView;
   }

   /**
    * Three cases. The safety pledge flag is tracked and marked completed, opens the pledge screen
    * with a slide-up animation, and returns before any adapter update. Tapping the already active
    * flag marks it completed without tracking. Any other flag becomes active and is tracked. The
    * event name appends the ordinal, so ordinal 3 gives "feed:task:item3".
    */
   private void handleOnboardingSelection(final OnboardingFlag flag) {
      if (flag == OnboardingFlag.SAFETY_AWARENESS_PLEDGE) {
         settings.client.screens().track("feed:task:item" + flag.ordinal());
         onboardingState.markCompleted();
         final Context context = o();
         if (context != null) {
            a(SafetyPledgeActivity.createIntent(context),
                  androidx.core.app.b_2.a(context, R.anim.slide_up, 0).a());
         }
         return;
      } else if (onboardingState.activeItem() == flag) {
         onboardingState.markCompleted();
      } else {
         onboardingState.setActive(flag);
         settings.client.screens().track("feed:task:item" + flag.ordinal());
      }
      // This is read after the state change. It is true only when the step that is now active is
      // LIKE_SOMETHING.
      final boolean shouldAutoScrollOnCollapse =
            onboardingState.activeItem() == OnboardingFlag.LIKE_SOMETHING;

      // Nothing is scrolled or updated when the adapter has no cached position.
      final Integer cachedPosition = adapter.getCachedPosition();
      if (cachedPosition != null) {
         if (shouldAutoScrollOnCollapse) {
            _recyclerView.c(cachedPosition);
         }
         adapter.a(cachedPosition, Integer.valueOf(2));
      }
   }

   /**
    * Makes the onboarding nudge visible again, marks the adapter for a pending refresh, and passes
    * position 0, the onboarding row, to adapter.d.
    */
   private void resetFeedNudge() {
      onboardingState.setHidden(false);
      adapter.setPendingRefresh(true);
      adapter.d(0);
   }

   /**
    * REORDER_TO_FRONT brings an existing ProfileActivity instance forward instead of stacking a
    * new one, and NO_ANIMATION skips the transition.
    */
   private void openProfile() {
      final Intent intent = ProfileActivity.createIntent(o());
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("clear_backstack", true);
      a(intent, null);
   }

   /**
    * Does nothing without a context. Otherwise it records the open and sets the flag that y checks
    * when it next runs.
    */
   private void openSeaLifePledge() {
      if (o() != null) {
         spacing.markSeaLifePledgeOpened();
         pendingSeaLifeCampaign = true;
         a(SeaLifePledgeActivity.createIntent(o()),
               androidx.core.app.b_2.a(o(), R.anim.slide_up, 0).a());
      }
   }

   /**
    * Returns Unit.INSTANCE because the listener is a Kotlin function type with a Unit result.
    */
   private Unit onRetryRequested() {
      viewModel.retry();
      return Unit.INSTANCE;
   }

   /**
    * The key is ignored, so a change to any key in the watched preferences refreshes the nudge.
    */
   private void onPreferenceChanged(final SharedPreferences preferences, final String key) {
      refreshNudge();
   }

   private boolean shouldShowNudge() {
      return ConnectivityChecker.of(this).isOnline();
   }

   /**
    * HashMap accepts the null value stored for FeedUIValue.
    */
   private void onPullToRefresh() {
      viewModel.refresh();
      final HashMap<String, Object> payload = new HashMap<>();
      payload.put("FeedUIAction", "Pull");
      payload.put("FeedUIValue", null);
      settings.client.trackUiAction(payload);
   }

   /**
    * Only the SHARE_SOMETHING step is affected. The nudge hides while the FAB animates or is
    * expanded, and shows again when neither is true. Other steps leave the nudge untouched.
    */
   private void updateNudgeVisibility(final boolean animate, final boolean expanded) {
      if (onboardingState.activeItem() == OnboardingFlag.SHARE_SOMETHING && (animate || expanded)) {
         contentFeedNudgingView.hide();
      }else if (onboardingState.activeItem() == OnboardingFlag.SHARE_SOMETHING) {
         contentFeedNudgingView.show();
      }
   }

   private Unit closeChildSafetyBubble() {
      settings.client.trackEvent("cybie:close", null);
      return Unit.INSTANCE;
   }

   @Override
   public final void d(final Bundle savedInstanceState) {
      super.d(savedInstanceState);
      // Each callback below receives values from its stream, with i() passed as the first argument
      // to every registration.
      viewModel = x.a(this, viewModelFactory).a(FeedViewModel.class);
      viewModel.feedItems.a(i(), ContentFeedFragment.this::onFeedLoaded);
      viewModel.loading.a(i(), ContentFeedFragment.this::onLoadingChanged);
      viewModel.socialEvents.a(i(), ContentFeedFragment.this::onSocialUpdate);
      loginState.a(i(), ContentFeedFragment.this::onConfigUpdate);
   }

   /**
    * A null list is ignored and leaves the loading view visible. The list is copied before the
    * onboarding row goes in at index 0, so every feed item sits one adapter position later: five
    * items become six rows.
    */
   private void onFeedLoaded(final List<OnboardingItem> items) {
      if (items == null) {
         return;
      }
      _mainBrickLoadingView.setVisibility(View.GONE);
      final ArrayList<OnboardingItem> pending = new ArrayList<>(items);
      pending.add(0, onboardingItem);
      if (viewModel.updateItems(currentItem, pending, loginState.a())) {
         cachedItems = new ArrayList<>(pending);
      }
      adapter.setItems(pending);
      _swipeRefreshLayout.setEnabled(true);
      // Ends a pull-to-refresh that is still in progress once the new data has arrived.
      if (_swipeRefreshLayout.f) {
         _swipeRefreshLayout.a();
      }
      // Tested on the original items, so a feed that holds only the onboarding row still counts as
      // EMPTY.
      if (!items.isEmpty()) {
         viewModel.viewState.a(StateLayout.ViewState.NORMAL);
      } else {
         viewModel.viewState.a(StateLayout.ViewState.EMPTY);
      }
   }

   /**
    * Loading is hidden only when the view model also reports itself loaded. Otherwise the loading
    * row stays.
    */
   private void onLoadingChanged(final Boolean isLoading) {
      if (isLoading) {
         adapter.showLoading();
      } else if (viewModel.isLoaded()) {
         adapter.hideLoading();
      }
   }

   /**
    * Null events are dropped before they reach the view model.
    */
   private void onSocialUpdate(final SocialEvent socialEvent) {
      if (socialEvent != null) {
         viewModel.onSocialEvent(socialEvent);
      }
   }

   /**
    * Applies the new config to the cached rows. Nothing happens before the first cached load, or
    * after y has cleared the cache.
    */
   private void onConfigUpdate(final AppConfig config) {
      if (cachedItems != null) {
         viewModel.updateItems(currentItem, cachedItems, config);
         adapter.setItems(cachedItems);
      }
   }

   /**
    * Detaches the refresh listener and the adapter, drops the preference listener and cancels the
    * delayed achievements call before the views are unbound, so nothing touches released views.
    */
   @Override
   public final void h() {
      _swipeRefreshLayout.setOnRefreshListener(null);
      _recyclerView.setAdapter(null);
      preferenceListener = null;
      achievementsHandler.removeCallbacksAndMessages(null);
      unbinder.unbind();
      super.h();
   }

   /**
    * Refreshes the nudge, passes value 3 for row 0 to the adapter, and runs the achievement check
    * with onAchievementDismissed as its callback. It then registers sensors when a manager exists
    * and handles the pending sea life step.
    */
   @Override
   public final void y() {
      super.y();
      refreshNudge();
      adapter.a(0, Integer.valueOf(3));
      AchievementTrigger.check(achievementsTracker, o(),
            ContentFeedFragment.this::onAchievementDismissed);
      // Skipped while sensorManager is null. z uses the same check when it unregisters.
      if (sensorManager != null) {
         sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
         sensorManager.registerListener(gyroListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
      }
      if (pendingSeaLifeCampaign && campaignTracker.isCampaignActive(CampaignType.SEA_LIFE,
            currentItem.userId.toString())) {
         // Removes position 3 of the list cached by onFeedLoaded, where position 0 is the
         // onboarding row. The removal is skipped unless cachedItems holds at least four rows, and
         // currentItem must be set. Clearing the flag and cachedItems makes this run once, and
         // onConfigUpdate then does nothing until the next feed load stores a list again.
         if (cachedItems != null && cachedItems.size() > 3) {
            cachedItems.remove(3);
            adapter.setItems(cachedItems);
         }
         pendingSeaLifeCampaign = false;
         cachedItems = null;
         // achievementsHandler posts on the Looper of the thread that created the fragment. The
         // achievements screen opens 1000 ms after the list update, not at the same time.
         achievementsHandler.postDelayed(ContentFeedFragment.this::openAchievements, 1000L);
      }
   }

   /**
    * Runs after the achievement prompt, syncing social data through feedInteractionService for
    * q().
    */
   private Unit onAchievementDismissed() {
      SocialSyncUtil.sync(q(), feedInteractionService);
      return null;
   }

   /**
    * Starts with the request code so that the three-argument a override can react to RESULT_OK.
    */
   private void openAchievements() {
      a(AchievementActivity.createIntent(q()), REQUEST_CODE_SEALIFE_CAMPAIGN_PLEDGE);
   }

   /**
    * Resets the view model, passes value 4 for row 0 to the adapter, and unregisters the sensor
    * listeners that y registered.
    */
   @Override
   public final void z() {
      viewModel.reset();
      adapter.a(0, Integer.valueOf(4));
      if (sensorManager != null) {
         sensorManager.unregisterListener(shakeListener);
         sensorManager.unregisterListener(gyroListener);
      }
      super.z();
   }

   @Override
   public final void a(final int requestCode, final int resultCode, final Intent data) {
      super.a(requestCode, resultCode, data);
      // Other request codes and cancelled results fall through to the superclass only.
      if (requestCode == REQUEST_CODE_SEALIFE_CAMPAIGN_PLEDGE && resultCode == Activity.RESULT_OK) {
         settings.client.trackEvent("sealifecampaign:celebration:target", null);
         androidx.g.a.k.a(q().e(), ContentFeedFragment.this::showSeaLifeDetails);
      }
   }

   /**
    * The target id comes from a string resource. UUID.fromString throws IllegalArgumentException
    * if that string is not in UUID form.
    */
   private Unit showSeaLifeDetails(final androidx.g.a.q transaction) {
      transaction
            .b(R.id.activity_main_content,
                  FeedDetailsFragment.newInstance("Challenge",
                        UUID.fromString(a(R.string.SEA_LIFE_CAMPAIGN_TARGET_ID)), null, false,
                        false, false))
            .a();
      return Unit.INSTANCE;
   }

   // Shows or hides the onboarding nudge for the active item, then refreshes the adapter rows
   private void refreshNudge() {
      // A locked state always hides the nudge. With an account, the nudge hides if the active step
      // was already shown for that user id, and otherwise it is shown. Without an account, it is
      // shown without that check.
      if (!onboardingState.isLocked()) {
         if (currentItem != null) {
            if (onboardingState.hasShown(onboardingState.activeItem(),
                  String.valueOf(currentItem.userId))) {
               contentFeedNudgingView.hide();
            } else {
               showOnboardingNudge(onboardingState.activeItem());
            }
         } else {
            showOnboardingNudge(onboardingState.activeItem());
         }
      } else {
         contentFeedNudgingView.hide();
      }
      refreshAdapterState();
   }

   /**
    * Passes value 1 for row 0, then value 2 for the cached position when the adapter has one.
    */
   private void refreshAdapterState() {
      adapter.a(0, Integer.valueOf(1));
      final Integer cachedPosition = adapter.getCachedPosition();
      if (cachedPosition != null) {
         adapter.a(cachedPosition, Integer.valueOf(2));
      }
   }

   /**
    * Does nothing without a context. JOIN_A_GROUP and BUILD_YOURSELF differ only in their
    * guideline, 1 or 2. On tablets they switch to the right-pointing image, and on phones they
    * keep the current one.
    */
   private void showOnboardingNudge(final OnboardingFlag step) {
      final Context context = o();
      if (context != null) {
         final boolean isTablet = p().getResources().getBoolean(R.bool.isRunningOnTablet);
         switch (step) {
            case JOIN_A_GROUP: {
               final androidx.constraintlayout.widget.b_2 set = new androidx.constraintlayout.widget.b_2();
               set.a(contentFeedContainer);
               if (isTablet) {
                  contentFeedNudgingView.setImageDrawable(
                        androidx.core.content.b_2.a(context, R.drawable.icon_onboarding_nudge_right));
                  contentFeedNudgingView.setPointTo(NudgingView.PointDirection.RIGHT);
                  set.a(6);
                  set.a(4, R.id.content_feed_guideline1, 4, 0 /* no offset */);
                  set.a(7, R.id.content_feed_container, 7, 0 /* no offset */);
                  set.b(R.id.content_feed_nudging_view, 3, R.id.content_feed_guideline1, 3);
               } else {
                  set.a(3);
                  set.a(4, R.id.content_feed_container, 4, 0 /* no offset */);
                  set.b(R.id.content_feed_nudging_view, 6, R.id.content_feed_guideline1, 6);
                  set.b(R.id.content_feed_nudging_view, 7, R.id.content_feed_guideline1, 7);
               }
               set.b(contentFeedContainer);
               contentFeedNudgingView.show();
               return;
            }
            case BUILD_YOURSELF: {
               final androidx.constraintlayout.widget.b_2 set = new androidx.constraintlayout.widget.b_2();
               set.a(contentFeedContainer);
               if (isTablet) {
                  contentFeedNudgingView.setImageDrawable(
                        androidx.core.content.b_2.a(context, R.drawable.icon_onboarding_nudge_right));
                  contentFeedNudgingView.setPointTo(NudgingView.PointDirection.RIGHT);
                  set.a(6);
                  set.a(4, R.id.content_feed_guideline2, 4, 0 /* no offset */);
                  set.a(7, R.id.content_feed_container, 7, 0 /* no offset */);
                  set.b(R.id.content_feed_nudging_view, 3, R.id.content_feed_guideline2, 3);
               } else {
                  set.a(3);
                  set.a(4, R.id.content_feed_container, 4, 0 /* no offset */);
                  set.b(R.id.content_feed_nudging_view, 6, R.id.content_feed_guideline2, 6);
                  set.b(R.id.content_feed_nudging_view, 7, R.id.content_feed_guideline2, 7);
               }
               set.b(contentFeedContainer);
               contentFeedNudgingView.show();
               return;
            }
            // On tablets the nudge points down at the FAB. Its offset is the FAB size plus twice
            // the FAB padding, so for example 56 px and 16 px padding give 88 px.
            case SHARE_SOMETHING: {
               if (isTablet) {
                  contentFeedNudgingView.setImageDrawable(
                        androidx.core.content.b_2.a(context, R.drawable.icon_onboarding_nudge_down));
                  contentFeedNudgingView.setPointTo(NudgingView.PointDirection.DOWN);
               }
               final androidx.constraintlayout.widget.b_2 set = new androidx.constraintlayout.widget.b_2();
               set.a(contentFeedContainer);
               set.b(R.id.content_feed_nudging_view, 6, R.id.fab_navigation, 6);
               set.a(4, R.id.fab_navigation, 4,
                     p().getResources().getDimensionPixelSize(R.dimen.fab_size_normal)
                           + p().getResources().getDimensionPixelOffset(
                           R.dimen.expandable_fab_padding) * 2);
               set.a(7, R.id.fab_navigation, 7,
                     p().getResources().getDimensionPixelSize(R.dimen.to_do_fab_nudge_margin));
               set.a(3);
               set.b(p().getResources().getDimensionPixelSize(R.dimen.to_do_fab_nudge_margin));
               set.a();
               set.b(contentFeedContainer);
               // The nudge shows only while the FAB's enabled field is false, which matches the
               // hiding rule in updateNudgeVisibility.
               if (!expandableFloatingActionButton.enabled) {
                  contentFeedNudgingView.show();
               } else {
                  contentFeedNudgingView.hide();
               }
               return;
            }
            // Every other step, LIKE_SOMETHING included, hides the nudge.
            default: {
               contentFeedNudgingView.hide();
            }
         }
      }
   }

   /**
    * Called with the current account. The adapter is marked for refresh when onboarding is pending
    * for this user and has not been dismissed. The screen is tracked on every call, but the feed
    * reloads only when the user id differs from currentFeedId. A second call with the same id
    * shows no loading view and makes no refresh.
    */
   @Override
   public final void onFeedItemChanged(final AccountLinkStatus feedItem) {
      currentItem = feedItem;
      if (onboardingState.isPending(String.valueOf(currentItem.userId))
            && !onboardingState.isDismissed()) {
         adapter.setPendingRefresh(true);
      }

      settings.client.screens().track("feed");
      if (currentFeedId == null || !currentFeedId.equals(feedItem.userId)) {
         _mainBrickLoadingView.setVisibility(View.VISIBLE);
         adapter.setFeedItem(currentItem);
         viewModel.refresh();
         currentFeedId = currentItem.userId;
      }
      // The listener reacts only to downward scrolls. On phones it fires once n() exceeds 3. On
      // tablets it fires once the larger of the first two entries from j() reaches 6. After
      // showing the reminder it removes itself, so each listener fires at most once.
      if (childSafetyManager.shouldShow(ChildSafetyScreen.CONTENT_FEED, feedItem.userId.toString())) {
         _recyclerView.a(new RecyclerView.m() {
            @Override
            public void a(final RecyclerView recyclerView, final int dx, final int dy) {
               super.a(recyclerView, dx, dy);
               if (dy > 0) {
                  if (!p().getResources().getBoolean(R.bool.isRunningOnTablet)
                        && ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .n()
                        > 3) {
                     ChildSafetyReminderView.showReminder(childSafetyReminderView);
                     recyclerView.b(this);
                  } else if (p().getResources().getBoolean(R.bool.isRunningOnTablet)) {
                     final int[] lastVisiblePositions =
                           ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).j();
                     final int maxLastVisiblePos =
                           Math.max(lastVisiblePositions[0], lastVisiblePositions[1]);
                     if (maxLastVisiblePos >= 6) {
                        ChildSafetyReminderView.showReminder(childSafetyReminderView);
                        recyclerView.b(this);
                     }
                  }
               }
            }
         });
      }
   }
}
