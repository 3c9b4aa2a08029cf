/*
 * Maps clicks on a challenge item's views to UiEvents sent through the owning
 * ChallengeViewHolder's onAction callback, with the event picked by the kind fixed at
 * construction. Kind 0 reports an info tap on the NPC named in the item's header, kind 1 asks to
 * create a group labelled "Challenge" from the item's id, title, color and theme, and any other
 * kind sends a hub GroupTapped built from the item's hub campaign section. When onAction is null
 * the click is dropped.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.SectionModel;
import header.HeaderItem;

public final class ChallengeClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; every value other than 0 and 1 falls to the hub tap.
     */
    public final int kind;

    public final ChallengeViewHolder owner;
    public final FeedItem.ChallengeContent item;

    public ChallengeClickListener(FeedItem.ChallengeContent item, ChallengeViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.ChallengeContent data = item;
        ChallengeViewHolder holder = owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                // The cast runs before the callback null check, so a header that is not an
                // NpcHeader throws even when nothing is listening.
                HeaderItem.NpcHeader npcHeader = (HeaderItem.NpcHeader) data.getHeader();

                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = holder.onAction;
                if (infoCallback != null) {
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(npcHeader.getNpc())));
                    return;
                } else {
                    return;
                }

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = holder.onAction;
                if (createCallback != null) {
                    // "Challenge" is the content label this listener attaches; the sibling
                    // listeners pass their own label, such as "Poll" or "Article", in the same
                    // position.
                    createCallback.invoke(new UiEvent.GroupCreated(data.getId(), "Challenge", data.getTitle(), data.getGroupColor(), data.getThemeName(), false));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = holder.onAction;
                if (tapCallback != null) {
                    // The hub model is read only once a callback exists; its group id and section
                    // tag go into the event with ContentType.HUB.
                    SectionModel sectionModel = data.getHubCampaignModel();
                    tapCallback.invoke(new UiEvent.GroupTapped(sectionModel.getGroupId(), ContentType.HUB, sectionModel.getSectionTag()));
                    return;
                } else {
                    return;
                }

        }


    }

    /**
     * The two-argument form always builds the kind 1 (create group) listener.
     */
    public ChallengeClickListener(ChallengeViewHolder owner, FeedItem.ChallengeContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
