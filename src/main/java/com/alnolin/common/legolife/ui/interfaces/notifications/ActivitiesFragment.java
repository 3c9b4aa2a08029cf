/*
 * Shows one profile's activity feed in a RecyclerView filled by a Loader. The request is built
 * from the current session's profile id, the locale language and fixed lists of activity types and
 * categories. onSessionChanged stores the session and starts the loader under id 1, hiding the
 * list behind a brick loading view. onLoadFinished swaps new items into the adapter, keeps the
 * scroll position, shows the list again and ends pull-to-refresh. The refresh, scroll-to-top and
 * request paths all read currentSession, which stays null until the first onSessionChanged.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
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

import javax.inject.Inject;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.animations.LoadingHeaderView;
import com.alnolin.common.legolife.ui.interfaces.NotificationCenterActivity;
import com.alnolin.common.legolife.ui.interfaces.notifications.items.HeaderItem;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.NotificationEntry;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.ScrollToTopListener;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.session.SessionManager;
import com.alnolin.sdk.social.activities.model.ActivityCategories;
import com.alnolin.sdk.social.activities.model.ActivityTypes;
import com.alnolin.sdk.social.activities.request.ActivitiesRequest;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class ActivitiesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<NotificationEntry>> {

    /**
     * Item id of the header row that onLoadFinished inserts at the top of the list on tablets.
     */
    static final UUID categoryId = UUID.fromString("eb989b65-25f0-4557-b762-82594be5e882");
    @BindView(R.id.activities_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activities_brick_loading_animation_view)
    BrickLoadingAnimationView brickLoadingAnimationView;
    @BindView(R.id.activities_swiperefreshview)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @Inject
    public AppConfig appConfig;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public SessionManager sessionManager;
    private ActivitiesAdapter adapter;
    private AccountLinkStatus currentSession;
    /**
     * Profile id of the last session seen; onSessionChanged compares it to tell a same-profile
     * update from a profile switch.
     */
    private UUID currentId;
    private Unbinder unbinder;
    /**
     * Registered with the host activity in f() and removed in g(). It does nothing once
     * recyclerView has been unbound and null, and restarts the loader only after a session has
     * arrived.
     */
    private ScrollToTopListener refreshListener = new ScrollToTopListener() {
        @Override
        public void onScrollToTop() {
            if (ActivitiesFragment.this.recyclerView != null) {
                ActivitiesFragment.this.recyclerView.c();

                if (currentSession != null) {
                    restartLoader();
                }
            }
        }
    };
    private ActivitiesLoader activitiesLoader;

    @Override
    public int getIconResId() {
        return R.drawable.category_activities_states;
    }

    public static ActivitiesFragment newInstance() {
        return new ActivitiesFragment();
    }

    @Override
    public void onAttach(Context context) {
        ComponentHolder.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activities_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        adapter = new ActivitiesAdapter();
        recyclerView.setAdapter(adapter);
        // The decoration receives the same tablet flag that decides header insertion and screen
        // tracking.
        recyclerView.a(new NotificationsItemDecoration(o(), p().getResources().getBoolean(R.bool.isRunningOnTablet)));
        recyclerView.setLayoutManager(new LinearLayoutManager(o()));

        swipeRefreshLayout.setCustomHeadview(new LoadingHeaderView(q()));
        swipeRefreshLayout.setRefreshCompleteTimeout(0); //no delay
        // Despite its name, isSessionValid checks only network connectivity, not currentSession.
        swipeRefreshLayout.setRefreshCheckHandler(() -> isSessionValid());
        swipeRefreshLayout.setOnRefreshListener(() -> refreshActivities());

        return view;
    }

    private boolean isSessionValid() {
        return ConnectivityChecker.from(this).isConnected();
    }

    /**
     * The request's URI is queried and the cursor closed at once, so the query's rows are never
     * read here.
     */
    private void refreshActivities() {
        if (currentSession != null) {
            ActivitiesRequest request = createRequest();
            o().getContentResolver().query(request.getUri(), null, null, null, null).close();
        } else {
            // Finish the pull-to-refresh if it is still running
            if (swipeRefreshLayout.f) {
                swipeRefreshLayout.a();
            }
        }
    }

    @Override
    public void f() {
        super.f();
        // On tablets the screen is tracked here; elsewhere it is tracked in c(boolean) whenever
        // the fragment becomes visible to the user.
        if ( p().getResources().getBoolean(R.bool.isRunningOnTablet) ) {
            analyticsTracker.tracker.getDefaultTracker().trackScreen("activities");
        }
        // The host must be a NotificationCenterActivity, or the cast throws ClassCastException.
        if (q() != null) {
            ((NotificationCenterActivity) q()).addScrollToTopListener(refreshListener);
        }
    }

    @Override
    public void g() {
        super.g();
        if (q() != null) {
            ((NotificationCenterActivity) q()).removeScrollToTopListener(refreshListener);
        }
    }

    @Override
    public void h() {
        // The adapter is detached before unbind, because unbind sets recyclerView to null.
        activitiesLoader = null;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        unbinder.unbind();
        super.h();
    }

    @Override
    public void onLoadFinished(Loader<List<NotificationEntry>> loader, List<NotificationEntry> data) {
        // Null or empty results are ignored, so the loading view stays up and a running
        // pull-to-refresh is not ended.
        if (data != null && data.size() > 0 && v() && recyclerView != null && recyclerView.getLayoutManager() != null) {
            // The layout state is saved before the adapter changes and restored after, so the list
            // keeps its scroll position.
            Parcelable scrollPos = recyclerView.getLayoutManager().onSaveInstanceState();
            // The instanceof check stops a second header being added when the same list comes back
            // again. The list must be mutable.
            if (p().getResources().getBoolean(R.bool.isRunningOnTablet) && !(data.get(0) instanceof HeaderItem)) {
                data.add(0, HeaderItem.create(categoryId, R.drawable.category_activities_states));
            }
            // Worked example: a one-item result, such as a lone tablet header, while the adapter
            // already holds one item skips setItems. Any other pair of sizes replaces the items.
            if (data.size() != 1 || adapter.getItemCount() != 1) {
                adapter.setItems(data);
            }
            recyclerView.getLayoutManager().onRestoreInstanceState(scrollPos);
            brickLoadingAnimationView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Finish the pull-to-refresh if it is still running
            if (swipeRefreshLayout.f) {
                swipeRefreshLayout.a();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<NotificationEntry>> loader) {
        adapter.setItems(null);
    }

    @Override
    public Loader<List<NotificationEntry>> onCreateLoader(int id) {
        // createRequest dereferences currentSession, so the loader can be created only after a
        // session has arrived.
        activitiesLoader = new ActivitiesLoader(o(), createRequest(), appConfig.locale);
        return activitiesLoader;
    }

    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);

        if ( isVisibleToUser && analyticsTracker != null ) {
            analyticsTracker.tracker.getDefaultTracker().trackScreen("activities");
        }
    }

    private ActivitiesRequest createRequest() {
        ActivitiesRequest.Builder builder = ActivitiesRequest.Builder.create();
        builder.profileId = currentSession.profileId;
        builder.setLanguage(appConfig.locale.getLanguage());
        // An anonymous ArrayList subclass whose initializer puts "Welcome" before every entry of
        // ActivityTypes.TYPES.
        builder.setActivityTypes(new ArrayList<String>() {{
            add("Welcome");
            addAll(Arrays.asList(ActivityTypes.TYPES));
        }});

        builder.setCategories(Arrays.asList(ActivityCategories.CATEGORIES));
        return builder.build();
    }

    private void restartLoader() {
        // Without v() nothing happens: the views stay as they are and the loader is not restarted.
        if (v()) {
            recyclerView.setVisibility(View.GONE);
            brickLoadingAnimationView.setVisibility(View.VISIBLE);
            LoaderManager.getInstance(this).b(1, this);
        }
    }

    @Override
    public void onSessionChanged(AccountLinkStatus itemsCollection) {
        currentSession = itemsCollection;
        if (currentId != null && currentId.equals(currentSession.profileId)) {
            restartLoader();
        } else {
            currentId = currentSession.profileId;
            // Hide the old profile's items until the new profile's items are loaded
            recyclerView.setVisibility(View.GONE);
            brickLoadingAnimationView.setVisibility(View.VISIBLE);
            LoaderManager.getInstance(this).b(1, this);
        }
    }
}
