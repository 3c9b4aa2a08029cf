/*
 * Fills seven view fields of a ContentFeedFragment from its inflated view hierarchy, and later
 * clears them. The constructor looks up each view by id, checks its type and writes it straight
 * into the fragment's field. unbind() nulls the same fields and the stored target, so the pair
 * must run once each and in that order: bind after inflation, unbind once afterwards.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.onboarding.nudging.NudgingView;
import com.alnolin.common.legolife.ui.views.ExpandableFloatingActionButton;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public class ContentFeedFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; it is set to null by unbind(), which is how a second
     * unbind is detected.
     */
    private ContentFeedFragment target;

    public ContentFeedFragment_ViewBinding(ContentFeedFragment contentFeedFragment, View view) {
        this.target = contentFeedFragment;
        // ButterKnife's findRequiredViewAsType fails with an exception if the id is absent or the
        // view has another type, and its message names the field given in the string, so a layout
        // missing any of these seven ids fails right here.
        contentFeedFragment._recyclerView = Utils.findRequiredViewAsType(view, R.id.content_feed_fragment_recyclerview, "field '_recyclerView'", RecyclerView.class);
        contentFeedFragment._swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.content_feed_fragment_swiperefreshview, "field '_swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        contentFeedFragment._mainBrickLoadingView = Utils.findRequiredViewAsType(view, R.id.brick_loading_main, "field '_mainBrickLoadingView'", BrickLoadingAnimationView.class);
        contentFeedFragment.contentFeedContainer = Utils.findRequiredViewAsType(view, R.id.content_feed_container, "field 'contentFeedContainer'", ConstraintLayout.class);
        contentFeedFragment.contentFeedNudgingView = Utils.findRequiredViewAsType(view, R.id.content_feed_nudging_view, "field 'contentFeedNudgingView'", NudgingView.class);
        contentFeedFragment.expandableFloatingActionButton = Utils.findRequiredViewAsType(view, R.id.fab_navigation, "field 'expandableFloatingActionButton'", ExpandableFloatingActionButton.class);
        contentFeedFragment.childSafetyReminderView = Utils.findRequiredViewAsType(view, R.id.child_safety_reminder, "field 'childSafetyReminderView'", ChildSafetyReminderView.class);
    }

    @Override
    public void unbind() {
        ContentFeedFragment contentFeedFragment = this.target;
        // A repeated unbind throws instead of quietly doing nothing, because target was already
        // nulled by the first call.
        if (contentFeedFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the target first, then nulls every bound field, so the fragment keeps no
        // references to views of a hierarchy that is going away.
        this.target = null;
        contentFeedFragment._recyclerView = null;
        contentFeedFragment._swipeRefreshLayout = null;
        contentFeedFragment._mainBrickLoadingView = null;
        contentFeedFragment.contentFeedContainer = null;
        contentFeedFragment.contentFeedNudgingView = null;
        contentFeedFragment.expandableFloatingActionButton = null;
        contentFeedFragment.childSafetyReminderView = null;
    }
}
