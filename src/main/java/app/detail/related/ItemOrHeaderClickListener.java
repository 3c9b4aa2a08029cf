/*
 * Forwards clicks on an EditorialRelatedViewHolder's view to the stored callback with the holder's
 * binding adapter position boxed as an Integer. Kind 0 labels the callback's null check
 * $onItemClicked and every other kind labels it $onHeaderClicked; apart from that label, both
 * branches run the same code against the same callback.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class ItemOrHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.EditorialRelatedViewHolder holder;

    public ItemOrHeaderClickListener(Function1 onItemClicked, RelatedAdapter.EditorialRelatedViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.EditorialRelatedViewHolder editorialRelatedViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", editorialRelatedViewHolder);
                // Reading the position inside onClick keeps it in step with the holder's current
                // binding.
                callback.invoke(Integer.valueOf(editorialRelatedViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.EditorialRelatedViewHolder editorialRelatedViewHolder2 = this.holder;
                NullChecks.checkParameter("$onHeaderClicked", callback2);
                NullChecks.checkParameter("this$0", editorialRelatedViewHolder2);
                callback2.invoke(Integer.valueOf(editorialRelatedViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
