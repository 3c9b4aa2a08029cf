package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.group.GroupColor;

/**
 * Same as NpcPostClickListener for kind 0, but any other kind emits GroupCreated instead of
 * ShowData.
 */
public final class NpcPostActionListener implements View.OnClickListener {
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
                hr.j_2.f("this$0", ownerClass);
                hr.j_2.f("$data", itemData);
                // With no callback, the click is dropped silently.
                gr.l_2<UiEvent, vq.k_2> infoCallback = ownerClass.onAction;
                if (infoCallback != null) {
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromAuthor(itemData.author)));
                    return;
                } else {
                    return;
                }

            default:
                hr.j_2.f("this$0", ownerClass);
                hr.j_2.f("$data", itemData);
                gr.l_2<UiEvent, vq.k_2> createCallback = ownerClass.onAction;
                if (createCallback != null) {
                    // Unlike the other GroupCreated senders, the color is always
                    // GroupColor.DEFAULT and no theme is passed. The last argument is 48 rather
                    // than 32.
                    createCallback.invoke(new UiEvent.GroupCreated(itemData.id, "NpcPost", itemData.title, GroupColor.DEFAULT, null, false, 48));
                    return;
                } else {
                    return;
                }

        }


    }
}
