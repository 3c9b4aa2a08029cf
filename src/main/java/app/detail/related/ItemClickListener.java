/*
 * Calls the stored callback with an ItemViewHolder's binding adapter position, as an Integer,
 * whenever the listened view is clicked. Because kind 0 and the default branch hold the same
 * statements and labels, every kind value yields the same behaviour.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick; any value, negative or large, ends in the same call.
     */
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.ItemViewHolder holder;

    public ItemClickListener(Function1 onItemClicked, RelatedAdapter.ItemViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.ItemViewHolder itemViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", itemViewHolder);
                // The position is read when the click happens, so a rebound holder reports where
                // it sits now.
                callback.invoke(Integer.valueOf(itemViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.ItemViewHolder itemViewHolder2 = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback2);
                NullChecks.checkParameter("this$0", itemViewHolder2);
                callback2.invoke(Integer.valueOf(itemViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
