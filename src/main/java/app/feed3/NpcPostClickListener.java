/*
 * Handles clicks on an NPC album post through the owning NpcPostViewHolder's onAction callback.
 * Kind 0 reports an info tap on the album's author, and any other kind sends ShowData with the
 * whole album. A null onAction turns the click into a no-op.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;

public final class NpcPostClickListener implements View.OnClickListener {
    /**
     * 0 selects the author info tap; any other value selects ShowData.
     */
    public final int kind;

    public final NpcPostViewHolder owner;
    public final FeedItem.NpcAlbumContent item;

    public NpcPostClickListener(NpcPostViewHolder owner, FeedItem.NpcAlbumContent item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.NpcAlbumContent npcAlbumData = item;
        NpcPostViewHolder holder = owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npcAlbumData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = holder.onAction;
                if (infoCallback != null) {
                    // Builds the info target from the album author with fromAuthor, so this branch
                    // does not depend on a header type.
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromAuthor(npcAlbumData.getAuthor())));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npcAlbumData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> showCallback = holder.onAction;
                if (showCallback != null) {
                    // The album item itself is the payload.
                    showCallback.invoke(new UiEvent.ShowData(npcAlbumData));
                    return;
                } else {
                    return;
                }

        }
    }
}
