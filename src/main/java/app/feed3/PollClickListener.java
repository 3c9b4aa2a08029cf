/*
 * Maps clicks on a poll's views to UiEvents for the owning EditorialViewHolder2's actionListener,
 * using the kind fixed at construction. Kind 0 reports an info tap on the NPC in the poll's
 * header, kind 1 asks to create a group labelled "Poll", and any other kind sends a hub
 * GroupTapped from the poll's hub campaign section. When actionListener is null nothing is sent.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.SectionModel;
import header.HeaderItem;

public final class PollClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; 0 and 1 are named cases and every other value is the hub tap.
     */
    public final int kind;

    public final EditorialViewHolder2 owner;
    public final FeedItem.PollContent item;

    public PollClickListener(FeedItem.PollContent item, EditorialViewHolder2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.PollContent itemData = item;
        EditorialViewHolder2 this_ = owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                // Expects an NpcHeader on this kind of click; another non-null header type throws
                // ClassCastException before actionListener is checked.
                HeaderItem.NpcHeader npcHeader = (HeaderItem.NpcHeader) itemData.getHeader();
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = this_.actionListener;
                if (infoCallback != null) {
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(npcHeader.getNpc())));
                    return;
                } else {
                    return;
                }

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = this_.actionListener;
                if (createCallback != null) {
                    // Id, title, color and theme all come from the poll; "Poll" is the label this
                    // listener attaches.
                    createCallback.invoke(new UiEvent.GroupCreated(itemData.getId(), "Poll", itemData.getTitle(), itemData.getGroupColor(), itemData.getThemeName(), false));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = this_.actionListener;
                if (tapCallback != null) {
                    // The hub model is read only when a callback exists; its group id and section
                    // tag go out with ContentType.HUB.
                    SectionModel sectionModel = itemData.getHubCampaignModel();
                    tapCallback.invoke(new UiEvent.GroupTapped(sectionModel.getGroupId(), ContentType.HUB, sectionModel.getSectionTag()));
                    return;
                } else {
                    return;
                }

        }
    }

    /**
     * Shortcut fixed to kind 1 (create group); owner comes first here.
     */
    public PollClickListener(EditorialViewHolder2 owner, FeedItem.PollContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
