/*
 * Reports clicks on an ImageViewHolder's view to a one-argument callback, passing the holder's
 * binding adapter position boxed as an Integer. Kind 0 and all other kinds execute identical
 * statements with identical null-check labels.
 */
package app.detail.related;

import android.view.View;

import app.functions.Function1;

import intrinsics.NullChecks;

public final class ItemFallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onItemClicked;
    public final RelatedAdapter.ImageViewHolder holder;

    /**
     * The holder is kept rather than a position, so each click asks it for its position anew
     * instead of reusing one from construction time.
     */
    public ItemFallbackClickListener(Function1 onItemClicked, RelatedAdapter.ImageViewHolder holder, int kind) {
        this.kind = kind;
        this.onItemClicked = onItemClicked;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onItemClicked;
                RelatedAdapter.ImageViewHolder imageViewHolder = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback);
                NullChecks.checkParameter("this$0", imageViewHolder);
                callback.invoke(Integer.valueOf(imageViewHolder.getBindingAdapterPosition()));
                return;
            default:
                Function1 callback2 = this.onItemClicked;
                RelatedAdapter.ImageViewHolder imageViewHolder2 = this.holder;
                NullChecks.checkParameter("$onItemClicked", callback2);
                NullChecks.checkParameter("this$0", imageViewHolder2);
                callback2.invoke(Integer.valueOf(imageViewHolder2.getBindingAdapterPosition()));
                return;
        }
    }
}
