/*
 * Maps clicks on an article card's views to UiEvents sent through the owning ArticleViewHolder's
 * onAction callback, with the branch chosen by the kind fixed at construction. Kind 0 reports an
 * info tap on the NPC from the article's header, kind 1 asks to create a group labelled "Article",
 * and any other kind sends a hub GroupTapped from the article's hub campaign section. A null
 * onAction makes every branch a no-op.
 */
package app.feed3;

import android.view.View;

import java.util.UUID;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.SectionModel;
import header.HeaderItem;

public final class FeedItemClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; values other than 0 and 1 all mean hub tap.
     */
    public final int kind;

    public final FeedItem.ArticleContent item;
    public final ArticleViewHolder owner;

    public FeedItemClickListener(FeedItem.ArticleContent item, ArticleViewHolder owner, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ArticleViewHolder holder = owner;
        FeedItem.ArticleContent articleData = item;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                // Assumes the article header is an NpcHeader whenever this kind is used; another
                // non-null header type throws ClassCastException before the callback is checked.
                HeaderItem.NpcHeader npcHeader = (HeaderItem.NpcHeader) articleData.getHeader();
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = holder.onAction;
                if (infoCallback != null) {
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(npcHeader.getNpc())));
                    return;
                } else {
                    return;
                }

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = holder.onAction;
                if (createCallback != null) {
                    // Id and title come from the article. The final false in the event is the
                    // value every GroupCreated sender in this package passes.
                    UUID uuid = articleData.getId();
                    String title = articleData.getTitle();
                    createCallback.invoke(new UiEvent.GroupCreated(uuid, "Article", title, articleData.getGroupColor(), articleData.getThemeName(), false));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = holder.onAction;
                if (tapCallback != null) {
                    // Group id and section tag both come from the same SectionModel, so the tap
                    // targets that one hub section.
                    SectionModel sectionModel = articleData.getHubCampaignModel();
                    tapCallback.invoke(new UiEvent.GroupTapped(sectionModel.getGroupId(), ContentType.HUB, sectionModel.getSectionTag()));
                    return;
                } else {
                    return;
                }

        }


    }

    /**
     * Two-argument shortcut fixed to kind 1 (create group); note that owner comes first here.
     */
    public FeedItemClickListener(ArticleViewHolder owner, FeedItem.ArticleContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
