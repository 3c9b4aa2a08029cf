/*
 * Maps clicks on a competition card's views to UiEvents sent through the owning
 * EditorialCardViewHolder's onAction callback, with the event picked by the kind fixed at
 * construction. Kind 0 reports an info tap on the NPC in the item's header, kind 1 asks to create
 * a group labelled "Quiz" from the item's id, title, color and theme, and any other kind sends a
 * hub GroupTapped from the item's hub campaign section. If onAction is null the click is ignored.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.SectionModel;
import header.HeaderItem;

public final class QuizClickListener implements View.OnClickListener {
    /**
     * Branch selector; 0 and 1 are named cases and any other value is the hub tap.
     */
    public final int kind;

    public final FeedItem.CompetitionContent item;
    public final EditorialCardViewHolder owner;

    public QuizClickListener(FeedItem.CompetitionContent item, EditorialCardViewHolder owner, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.CompetitionContent competitionData = item;
        EditorialCardViewHolder editorialCardViewHolder = owner;

        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialCardViewHolder, "this$0");
                // Assumes the competition's header is an NpcHeader whenever kind 0 is used; any
                // other non-null header type throws ClassCastException here, before onAction is
                // checked.
                HeaderItem.NpcHeader npcHeader = (HeaderItem.NpcHeader) competitionData.getHeader();
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = editorialCardViewHolder.onAction;
                if (infoCallback != null) {
                    // fromLink turns the NPC reference from the header into the payload of the
                    // info tap.
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(npcHeader.getNpc())));
                    return;
                } else {
                    return;
                }

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialCardViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = editorialCardViewHolder.onAction;
                // The label passed for competition content is "Quiz", so receivers that switch on
                // this string see quiz, not competition.
                if (createCallback != null) {
                    // The false flag matches the other GroupCreated senders that are not NPC posts.
                    createCallback.invoke(new UiEvent.GroupCreated(competitionData.getId(), "Quiz", competitionData.getTitle(), competitionData.getGroupColor(), competitionData.getThemeName(), false));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialCardViewHolder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = editorialCardViewHolder.onAction;
                if (tapCallback != null) {
                    // The hub model is read only after a callback is found; its group id and
                    // section tag are sent with ContentType.HUB.
                    SectionModel sectionModel = competitionData.getHubCampaignModel();
                    tapCallback.invoke(new UiEvent.GroupTapped(sectionModel.getGroupId(), ContentType.HUB, sectionModel.getSectionTag()));
                    return;
                } else {
                    return;
                }

        }
    }

    /**
     * Shortcut fixed to kind 1 (create group); owner comes first, the reverse of the
     * three-argument constructor.
     */
    public QuizClickListener(EditorialCardViewHolder owner, FeedItem.CompetitionContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
