/*
 * Forwards a click on a challenge card to a one-argument callback, passing the holder's current
 * adapter position as a boxed Integer. A click is dropped when the holder reports
 * RecyclerView.NO_POSITION, for example after its item has been removed from the adapter. Both
 * kind branches run the same checks and the same call.
 */
package app.detail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderClickListener implements View.OnClickListener {
    /**
     * Holder whose live position is read at click time, not when the listener is built, so moves
     * and inserts in the list are reflected.
     */
    public final FeedItemViewHolder.ChallengeCardViewHolder viewHolder;
    public final Function1 listener;
    public final int kind;

    public ViewHolderClickListener(FeedItemViewHolder.ChallengeCardViewHolder challengeCardViewHolder, Function1 listener, int kind) {
        this.kind = kind;
        this.viewHolder = challengeCardViewHolder;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 listener = this.listener;
        RecyclerView.ViewHolder holder = this.viewHolder;
        // Kind 0 and every other value follow identical steps, so changing kind has no effect on
        // what gets called.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onItemClicked");
                // Skipping NO_POSITION keeps -1 from ever reaching the callback as an index.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(holder.getAdapterPosition());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onItemClicked");
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.invoke(holder.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
