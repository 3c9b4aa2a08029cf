/*
 * Passes an EditorialViewHolder's binding adapter position, boxed as an Integer, to a one-argument
 * callback each time the bound view is clicked. The two branches of the switch are identical down
 * to their null-check labels, so the value of kind has no effect on what happens.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class ItemClickAdapterListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.EditorialViewHolder holder;

    /**
     * Callback and holder are fixed for the listener's lifetime; only the position is fetched
     * again on each click.
     */
    public ItemClickAdapterListener(Function1 onItemClicked, RelatedAdapter.EditorialViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.EditorialViewHolder editorialViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", editorialViewHolder);
                callback.invoke(Integer.valueOf(editorialViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.EditorialViewHolder editorialViewHolder2 = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback2);
                NullChecks.checkParameter("this$0", editorialViewHolder2);
                callback2.invoke(Integer.valueOf(editorialViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
