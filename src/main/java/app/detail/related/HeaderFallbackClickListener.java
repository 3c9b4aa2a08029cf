/*
 * Reports a click on a RelatedViewHolder's view by calling the stored one-argument callback with
 * that holder's binding adapter position, boxed as an Integer. The kind field picks a switch
 * branch, yet both branches read the same fields and make the same call; only the name given to
 * the callback's null check differs.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class HeaderFallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.RelatedViewHolder holder;

    public HeaderFallbackClickListener(Function1 onItemClicked, RelatedAdapter.RelatedViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.RelatedViewHolder relatedViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", relatedViewHolder);
                // The position is looked up on each click, not captured at construction, so it
                // follows the holder when it is rebound.
                callback.invoke(Integer.valueOf(relatedViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.RelatedViewHolder relatedViewHolder2 = this.holder;
                NullChecks.checkParameter("$onHeaderClicked", callback2);
                NullChecks.checkParameter("this$0", relatedViewHolder2);
                callback2.invoke(Integer.valueOf(relatedViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
