/*
 * Sends a UiEvent through a compact holder's onItemClick callback when a video card is tapped. The
 * int chosen at construction selects the event. InfoTapped carries the team model from the video's
 * NpcHeader, mapped by DetailMapperKt.fromLink. GroupTapped carries the video's hub group id and
 * section tag.
 */
package app.content.listener;

import app.challenge.mapping.FeedItem;
import app.detail.adapter.DetailMapperKt;
import app.feed3.UiEvent;
import app.model.SectionModel;
import app.model.TeamModel;

import header.HeaderItem;

public final class VideoClickListener implements android.view.View.OnClickListener {
    // 0 opens the header's info, any other value opens the hub group
    public final int clickTarget;
    public final FeedItem.Video content;
    public final HangerCompactViewHolder host;

    /**
     * All three values are stored unchecked; errors surface only on tap.
     */
    public VideoClickListener(FeedItem.Video video, HangerCompactViewHolder hangerCompactViewHolder, int i) {
        this.clickTarget = i;
        this.content = video;
        this.host = hangerCompactViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.clickTarget;
        HangerCompactViewHolder hangerCompactViewHolder = this.host;
        FeedItem.Video video = this.content;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$videoContent");
                // Either reference being null throws NullPointerException here.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hangerCompactViewHolder, "this$0");
                // Requires a HeaderItem.NpcHeader; any other header kind throws
                // ClassCastException.
                TeamModel teamModel = ((HeaderItem.NpcHeader) video.getHeader()).getNpc();
                // A null onItemClick on the holder means the tap is ignored.
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function1 = hangerCompactViewHolder.onItemClick;
                if (function1 != null) {
                    function1.invoke(new app.feed3.UiEvent.InfoTapped(DetailMapperKt.fromLink(teamModel)));
                    break;
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$videoContent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hangerCompactViewHolder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function12 = hangerCompactViewHolder.onItemClick;
                if (function12 != null) {
                    SectionModel sectionModel = video.getHubCampaignModel();
                    // The group event always uses HUB, with id and tag from the same section
                    // model.
                    function12.invoke(new app.feed3.UiEvent.GroupTapped(sectionModel.getGroupId(), app.groupdetail.ContentType.HUB, sectionModel.getSectionTag()));
                    break;
                }
                break;
        }
    }
}
