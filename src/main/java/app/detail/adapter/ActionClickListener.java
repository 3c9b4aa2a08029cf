/*
 * Turns a click into one run of a stored no-argument Kotlin callback. The kind value picks a
 * switch branch, but every branch does the same two things: it null-checks action and then invokes
 * it. Only the label given to the null check differs between branches.
 */
package app.detail.adapter;

import android.view.View;

import app.detail.related.FeedViewHolder;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 3 pick their own case, and any other value falls to the default
     * branch.
     */
    public final int kind;
    /**
     * Callback run on each click. A null action makes the null check throw before anything is
     * invoked.
     */
    public final Function0 action;

    public ActionClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Function0 action = this.action;
        // Each case returns right after invoking, so exactly one invocation happens per click.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$onItemClicked");
                action.invoke();
                return;
            case 1:
                int profileFlag = FeedItemViewHolder.ProfileViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(action, "$onItemClicked");
                action.invoke();
                return;
            case 2:
                int errorFlag = FeedViewHolder.ErrorViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(action, "$onItemClicked");
                action.invoke();
                return;
            case 3:
                int headerFlag = EditorialDetailHeaderView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(action, "$function");
                action.invoke();
                return;
            default:
                int errorViewFlag = LegoLifeErrorView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(action, "$listener");
                action.invoke();
                return;
        }
    }
}
