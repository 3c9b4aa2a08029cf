/*
 * Forwards a click on a reel item to a one-argument callback, passing the holder's current adapter
 * position as a boxed Integer. Kind 0 is meant for the item-click callback and any other kind for
 * the comment-click callback; the listener field is invoked either way, and only the null-check
 * label differs. A click is dropped while the holder reports RecyclerView.NO_POSITION.
 */
package reel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReelCommentClickListener implements View.OnClickListener {
    public final ReelItemViewHolder holder;
    public final Function1 listener;
    public final int kind;

    public ReelCommentClickListener(ReelItemViewHolder reelItemViewHolder, Function1 listener, int kind) {
        this.kind = kind;
        this.holder = reelItemViewHolder;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Function1 listener = this.listener;
        // The position is read at click time, so it matches the item after any moves in the list.
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onItemClicked");
                // Skipping NO_POSITION keeps -1 from ever reaching the callback.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(viewHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onCommentClicked");
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(viewHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
