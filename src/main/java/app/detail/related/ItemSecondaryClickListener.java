/*
 * Sends an ArticleViewHolder's binding adapter position, boxed as an Integer, to the stored
 * one-argument callback on each click of the bound view. Both switch branches contain the same
 * statements and labels, so kind never changes the outcome.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class ItemSecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.ArticleViewHolder holder;

    /**
     * Stores the callback and the holder itself, not a position, so onClick can query the holder's
     * position at the moment of the click.
     */
    public ItemSecondaryClickListener(Function1 onItemClicked, RelatedAdapter.ArticleViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.ArticleViewHolder articleViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", articleViewHolder);
                callback.invoke(Integer.valueOf(articleViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.ArticleViewHolder articleViewHolder2 = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback2);
                NullChecks.checkParameter("this$0", articleViewHolder2);
                callback2.invoke(Integer.valueOf(articleViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
