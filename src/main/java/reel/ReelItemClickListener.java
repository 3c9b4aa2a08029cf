/*
 * Forwards a click on a reel item to a one-argument callback, passing the holder's current adapter
 * position as a boxed Integer. Kinds 0 and 1 are meant for the item-click callback and any other
 * kind for the favorite callback; the listener field is invoked in all three, and only the
 * null-check label differs. A click is dropped while the holder reports RecyclerView.NO_POSITION.
 */
package reel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReelItemClickListener implements View.OnClickListener {
    public final ReelItemViewHolder holder;
    public final Function1 listener;
    /**
     * Picks the branch: 0 and 1 share item-click steps, and every other value, for example 2, goes
     * to the favorite branch.
     */
    public final int kind;

    public ReelItemClickListener(ReelItemViewHolder reelItemViewHolder, Function1 listener, int kind) {
        this.kind = kind;
        this.holder = reelItemViewHolder;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Function1 listener = this.listener;
        // Read at click time, so the position passed on reflects the item's current place in the
        // list.
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onItemClicked");
                // Skipping NO_POSITION, for example after the item has been removed, keeps -1 from
                // reaching the callback.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(viewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onItemClicked");
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(viewHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onFavoriteClicked");
                // Same position guard as the item branches. Only the label on the null check above
                // differs.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(viewHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
