/*
 * Turns a click on a ChallengeViewHolder's view into one call of the stored callback carrying the
 * holder's binding adapter position as an Integer. Kind 0 and every other kind run the same steps;
 * they differ only in the label passed with the callback's null check.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class HeaderOrItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.ChallengeViewHolder holder;

    /**
     * kind is used only to choose a branch in onClick, so any int value is accepted.
     */
    public HeaderOrItemClickListener(Function1 onItemClicked, RelatedAdapter.ChallengeViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.ChallengeViewHolder challengeViewHolder = this.holder;
                NullChecks.checkParameter("$onHeaderClicked", callback);
                NullChecks.checkParameter("this$0", challengeViewHolder);
                // Fetching the position at click time keeps it current after the holder is
                // rebound.
                callback.invoke(Integer.valueOf(challengeViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.ChallengeViewHolder challengeViewHolder2 = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback2);
                NullChecks.checkParameter("this$0", challengeViewHolder2);
                callback2.invoke(Integer.valueOf(challengeViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
