/*
 * Handles clicks on an NPC album post by sending a UiEvent through the owning NpcPostViewHolder's
 * onAction callback. Kind 0 reports an info tap on the album's author, and any other kind asks to
 * create a group labelled "NpcPost" from the album's id and title. When onAction is null the click
 * is dropped.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.group.GroupColor;

public final class NpcPostActionListener implements View.OnClickListener {
    /**
     * 0 selects the author info tap; any other value selects group creation.
     */
    public final int kind;
    public final NpcPostViewHolder owner;
    public final FeedItem.NpcAlbumContent item;

    public NpcPostActionListener(NpcPostViewHolder owner, FeedItem.NpcAlbumContent item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.NpcAlbumContent itemData = item;
        NpcPostViewHolder ownerClass = owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = ownerClass.onAction;
                if (infoCallback != null) {
                    // The info target comes from the album's author through fromAuthor, not from
                    // an NPC link in a header as in the editorial listeners, so no header cast is
                    // needed.
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromAuthor(itemData.getAuthor())));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                // Only the album's id and title are taken from the item here; the remaining
                // GroupCreated arguments are fixed values.
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = ownerClass.onAction;
                if (createCallback != null) {
                    // Unlike the other GroupCreated senders, the color is always
                    // GroupColor.DEFAULT and no theme is passed.
                    createCallback.invoke(new UiEvent.GroupCreated(itemData.getId(), "NpcPost", itemData.getTitle(), GroupColor.Companion.getDEFAULT(), null, false));
                    return;
                } else {
                    return;
                }

        }


    }
}
