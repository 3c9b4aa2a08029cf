/*
 * Handles clicks on group detail with a smaller set of actions. Codes 0 and 1 forward the clicked
 * view to the fragment's postToView, and any other code pops the fragment's back stack.
 */
package app.groupdetail;

import android.view.View;

import app.ui.FragmentNavigationKt;

public final class GroupDetailDefaultClickListener implements View.OnClickListener {
    public final int action;
    public final GroupDetailFragment groupDetailFragment;

    public GroupDetailDefaultClickListener(GroupDetailFragment groupDetailFragment, int action) {
        this.action = action;
        this.groupDetailFragment = groupDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        GroupDetailFragment groupDetailFragment = this.groupDetailFragment;
        // Unlike GroupDetailClickListener, the default branch navigates back rather than toggling
        // follow.
        switch (action) {
            case 0:
                {
                    groupDetailFragment.postToView(it);
                    return;
                }
            case 1:
                {
                    groupDetailFragment.postToView(it);
                    return;
                }
            default:
                {
                    FragmentNavigationKt.popBackStackIfAttached(groupDetailFragment);
                    return;
                }
        }
    }
}
