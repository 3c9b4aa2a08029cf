/*
 * Shows the current profile's activity notifications in a list fed by a loader, with
 * pull-to-refresh and a dialog that gives the reason a post was rejected. onAccountStatusChanged
 * stores the profile and starts loader 0. c_ builds a NotificationsLoader from buildQuery, and
 * onLoadFinished passes the results to NotificationsAdapter and swaps the brick animation for the
 * list. A pull sends a content-resolver query for the same ActivitiesQuery, and the host's
 * scroll-to-top callback restarts the loader. The profile must be set before any loader or query
 * work, because buildQuery reads profile.profileId, and the loading flag lets only one
 * moderation-reason request and dialog run at a time.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.animations.LoadingHeaderView;
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog;
import com.alnolin.common.legolife.ui.dialogs.types.DialogType;
import com.alnolin.common.legolife.ui.interfaces.NotificationCenterActivity;
import com.alnolin.common.legolife.ui.interfaces.notifications.items.HeaderItem;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.NotificationEntry;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.ScrollToTopListener;
import com.alnolin.sdk.api.ActivitiesService;
import com.alnolin.sdk.api.model.ActivityDetails;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.logging.ErrorReporter;
import com.alnolin.sdk.social.activities.filters.ActivityStatusFilter;
import com.alnolin.sdk.social.activities.filters.ActivityTypeFilter;
import com.alnolin.sdk.social.activities.query.ActivitiesQuery;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks {
  /**
   * Category id given to the header row that onLoadFinished puts first on tablets.
   */
  static final UUID FIRST_CATEGORY_ID = UUID.fromString("4ec1c4d6-8c35-4489-9d00-9874541aaa96");
  static final UUID SECOND_CATEGORY_ID = UUID.fromString("d936f55c-03fb-4fc5-9408-ba8d4d3b281f");
  /**
   * Last loader made by c_; h clears it.
   */
  private NotificationsLoader loader;
  /**
   * Latest account status. It is null until onAccountStatusChanged runs, and no loader or query is
   * started while it is null.
   */
  private AccountLinkStatus profile;
  public ActivitiesService service;
  @BindView(R.id.notifications_brick_loading_animation_view) BrickLoadingAnimationView brickLoadingAnimationView;
  @BindView(R.id.notifications_recycler) RecyclerView recyclerView;
  @BindView(R.id.notifications_swiperefreshview) CustomSwipeRefreshLayout swipeRefreshLayout;
  private Unbinder unbinder;
  private NotificationsAdapter adapter;
  /**
   * Profile id from the previous status change, used to tell a repeated status for the same
   * profile apart from a switch to another profile.
   */
  private UUID profileId;
  public AnalyticsTracker analytics;
  public Analytics appUtils;
  public AppConfig appConfig;
  /**
   * True from the start of a moderation-reason request until its dialog is dismissed or the views
   * turn out to be unbound; fetchModerationReason ignores taps while it is set.
   */
  private boolean loading = false;
  /**
   * Registered on the host in f and removed in g. The null check covers a call that arrives after
   * h has unbound the views. It calls c(0) on the list and then reloads.
   */
  private final ScrollToTopListener refreshListener = new ScrollToTopListener() {
    @Override
    public final void onScrollToTop() {
      if (NotificationsFragment.this.recyclerView != null) {
        NotificationsFragment.this.recyclerView.c(0);
        NotificationsFragment.this.restartLoading();
      }
    }
  };

  @Override
  public final int getCategoryIcon() {
    return R.drawable.category_notifications_states;
  }

  @Override
  public final void onLoadFinished(Loader loader, Object result) {
    List data = (List) result;
    if ((data != null) && (data.size() > 0) && (v()))
      if ((this.recyclerView != null) && (this.recyclerView.getLayoutManager() != null)) {
        Parcelable parcelable = this.recyclerView.getLayoutManager().f();
        // On tablets a header row is inserted at index 0 unless the list already starts with one,
        // so a list that already carries the header does not get a second one.
        if ((p().getResources().getBoolean(R.bool.isRunningOnTablet)) && (
                !(data.get(0) instanceof HeaderItem))) data.add(0, HeaderItem.create(FIRST_CATEGORY_ID, R.drawable.category_notifications_states));

        // Items are replaced unless data.size() is 1 while adapter.a() returns 1. For example, on
        // a tablet a result of one notification becomes two entries once the header is added, so
        // it is always set.
        if ((data.size() != 1) || (this.adapter.a() != 1)) this.adapter.setItems(data);

        this.recyclerView.getLayoutManager().a(parcelable);
        // 8 and 0 are View.GONE and View.VISIBLE: the animation is hidden and the list is shown.
        this.brickLoadingAnimationView.setVisibility(8);
        this.recyclerView.setVisibility(0);
        // This is the same f check and a() call that refreshNotifications makes when no profile is
        // set.
        if (this.swipeRefreshLayout.f) this.swipeRefreshLayout.a();
      }
  }

  public static NotificationsFragment newInstance() {
    return new NotificationsFragment();
  }

  @Override
  public final void a(Context context) {
    ComponentHolder.get(context).inject(this);
    super.a(context);
  }

  private void resetLoading() {
    loading = false;
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.notifications_fragment, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    this.adapter = new NotificationsAdapter();
    this.adapter.reasonClickListener = activityId -> NotificationsFragment.this.fetchModerationReason(activityId);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(o()));
    this.recyclerView.setAdapter(this.adapter);
    // The decoration receives the same tablet flag that decides the header row in onLoadFinished.
    this.recyclerView.a(
            new NotificationsItemDecoration(o(), p().getResources().getBoolean(R.bool.isRunningOnTablet)));
    this.swipeRefreshLayout.setCustomHeadview(new LoadingHeaderView(q(), (byte) 0));
    this.swipeRefreshLayout.setRefreshCompleteTimeout(0);
    this.swipeRefreshLayout.setRefreshCheckHandler(() -> NotificationsFragment.this.canRefresh());

    this.swipeRefreshLayout.setOnRefreshListener(() -> NotificationsFragment.this.refreshNotifications());

    return view;
  }

  /**
   * Sets loading, shows the animation and fetches the activity asynchronously; a second tap while
   * loading is true does nothing. Each path that reaches showModerationReason opens a dialog whose
   * dismissal clears loading, and the paths where the animation view is already null clear the
   * flag directly.
   */
  private void fetchModerationReason(UUID activityId) {
    if (!loading) {
      loading = true;
      brickLoadingAnimationView.setVisibility(View.VISIBLE);
      service.getActivity(activityId)
              .enqueue(new Callback<ActivityDetails>() {
                @Override
                public final void onResponse(Call<ActivityDetails> call, Response<ActivityDetails> response) {
                  // A null animation view means h has unbound the views, so no dialog is shown and
                  // only the flag is cleared.
                  if (brickLoadingAnimationView == null) {
                    resetLoading();
                    return;
                  }
                  brickLoadingAnimationView.setVisibility(View.GONE);

                  ActivityDetails moderation = response.b;
                  // A failed check or missing details still opens the dialog, with an empty
                  // reason, so the generic rejection title is shown without a message.
                  if (!response.a.b() || moderation == null) {
                    showModerationReason(NotificationsFragment.this, p().getResources(), "");
                  } else {
                    String reason = moderation.getModerationReason();
                    // A null reason is treated as empty, which showModerationReason turns into an
                    // empty message.
                    if (reason == null) reason = "";

                    showModerationReason(NotificationsFragment.this, p().getResources(), reason);
                  }
                }

                @Override
                public final void onFailure(Call<ActivityDetails> call, Throwable t) {
                  // A failure is reported and then shown the same way as a missing reason.
                  ErrorReporter.report(t);
                  if (brickLoadingAnimationView == null) {
                    resetLoading();
                    return;
                  }
                  brickLoadingAnimationView.setVisibility(View.GONE);

                  showModerationReason(NotificationsFragment.this, p().getResources(), "");
                }
              });
    }
  }

  /**
   * An empty reason gives an empty message. Otherwise the message is the upper-cased
   * rejected-reason label, a blank line and then the reason; for example, the reason "Off topic"
   * gives the label in capitals, two newlines, then "Off topic". The title string is parsed as
   * HTML.
   */
  private static void showModerationReason(NotificationsFragment fragment, Resources resources, String reason) {
    String message = "";
    if (!reason.isEmpty())
      message = resources.getString(R.string.ownPostScreen_postStatus_rejectedReason)
              .toUpperCase() + "\n\n" + reason;

    ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
    builder.type = DialogType.MODERATION_REASON;
    builder.title = Html.fromHtml(
            resources.getString(R.string.activitiesScreen_defaultModerationRejected));
    builder.message = message;
    builder.iconRes = R.drawable.ic_popup_error;
    builder.buttonText = resources.getString(R.string.badgeDetailScreen_actionButton_lockedState_title);

    ConfirmDialog dialog = ConfirmDialog.newInstance(builder);
    // Dismissing the dialog ends the loading guard set in fetchModerationReason.
    dialog.onDismissListener = () -> fragment.resetLoading();
    dialog.show(fragment.B);
  }

  private boolean canRefresh() {
    // Used as the swipe layout's refresh check handler; it returns the current connectivity state
    // from ConnectivityChecker.
    return ConnectivityChecker.from(this).isConnected();
  }

  /**
   * With a profile, the ActivitiesQuery is sent as a content-resolver query on its URI and the
   * returned cursor is closed at once, so no rows are read here. Without a profile buildQuery
   * cannot run, since it reads profile.profileId, so only the swipe layout's a() is called, and
   * only when f is set.
   */
  private void refreshNotifications() {
    if (this.profile != null) {
      o().getContentResolver()
              .query(buildQuery()
                      .toUri(), null, null, null, null)
              .close();
      return;
    }

    if (this.swipeRefreshLayout.f) {
      this.swipeRefreshLayout.a();
    }
  }

  @Override
  public final void f() {
    super.f();
    analytics.tracker.screenTracker().track("notifications");

    if (q() != null) ((NotificationCenterActivity)q()).addScrollToTopListener(refreshListener);
  }

  @Override
  public final void g() {
    super.g();
    if (q() != null) ((NotificationCenterActivity)q()).removeScrollToTopListener(refreshListener);
  }

  @Override
  public final void h() {
    super.h();

    loader = null;
    if (recyclerView != null) recyclerView.setAdapter(null);

    this.unbinder.unbind();
  }

  @Override
  public final Loader<List<NotificationEntry>> c_(int id) {
    ActivitiesQuery query = buildQuery();
    loader = new NotificationsLoader(o(), query);
    return loader;
  }

  @Override
  public final void onLoaderReset(Loader loader) {
    // Clears the rows when the loader's data is reset.
    adapter.setItems((List) null);
  }

  @Override
  public final void c(boolean visible) {
    super.c(visible);
    if ((visible) && (analytics != null)) analytics.tracker.screenTracker().track("notifications");
  }

  /**
   * Requires profile to be set. Builds a query for that profile id with the d.e_3.a() parameter
   * and the default type and status filters; the loader and the pull-to-refresh query both use it.
   */
  private ActivitiesQuery buildQuery() {
    ActivitiesQuery.Builder builder = ActivitiesQuery.Builder.create();
    builder.profileId = this.profile.profileId;
    return ((ActivitiesQuery.Builder) builder.withParameter(d.e_3.a()))
            .withTypes(Arrays.asList(ActivityTypeFilter.DEFAULT))
            .withStatuses(Arrays.asList(ActivityStatusFilter.DEFAULT))
            .build();
  }

  /**
   * Does nothing unless v() holds. Hides the list behind the brick animation and restarts loader 0
   * when a profile is known; without one the animation stays up.
   */
  final void restartLoading() {
    if (v()) {
      this.recyclerView.setVisibility(View.GONE);
      this.brickLoadingAnimationView.setVisibility(View.VISIBLE);
      if (this.profile != null) LoaderManager.getInstance(this)
              .b(0, this);
    }
  }

  @Override
  public final void onAccountStatusChanged(AccountLinkStatus status) {
    this.profile = status;
    if ((this.profileId != null) && (this.profileId.equals(status.profileId))) {
      restartLoading();
      return;
    }

    this.profileId = status.profileId;
    recyclerView.setVisibility(View.GONE);
    brickLoadingAnimationView.setVisibility(View.VISIBLE);
    if (this.profile != null) LoaderManager.getInstance(this)
            .b(0, this);
  }
}
