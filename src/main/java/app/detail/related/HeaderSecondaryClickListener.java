/*
 * Forwards a click on a PostViewHolder's view to the stored callback, passing the holder's binding
 * adapter position boxed as an Integer. Both branches of the switch on kind use the same callback
 * and holder; only the name given to the first null check differs between them.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class HeaderSecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.PostViewHolder holder;

    public HeaderSecondaryClickListener(Function1 onItemClicked, RelatedAdapter.PostViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.PostViewHolder postViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", postViewHolder);
                // Both null checks run before the position is read, and the position is read fresh
                // on every click.
                callback.invoke(Integer.valueOf(postViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.PostViewHolder postViewHolder2 = this.holder;
                NullChecks.checkParameter("$onHeaderClicked", callback2);
                NullChecks.checkParameter("this$0", postViewHolder2);
                callback2.invoke(Integer.valueOf(postViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
