/*
 * Handles a click on a GroupViewHolder's view by invoking the stored callback with that holder's
 * binding adapter position as an Integer. Whatever the kind, the same callback and holder are
 * used; the branches differ only in the name the callback's null check carries.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class ItemOrHeaderFallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.GroupViewHolder holder;

    /**
     * kind only steers the switch in onClick and is not validated here.
     */
    public ItemOrHeaderFallbackClickListener(Function1 onItemClicked, RelatedAdapter.GroupViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.GroupViewHolder groupViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", groupViewHolder);
                // The position is taken at click time rather than stored, so it tracks rebinding.
                callback.invoke(Integer.valueOf(groupViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.GroupViewHolder groupViewHolder2 = this.holder;
                NullChecks.checkParameter("$onHeaderClicked", callback2);
                NullChecks.checkParameter("this$0", groupViewHolder2);
                callback2.invoke(Integer.valueOf(groupViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
