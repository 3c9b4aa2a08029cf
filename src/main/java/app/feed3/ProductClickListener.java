/*
 * Maps clicks on a product card's views to UiEvents for the owning ProductViewHolder's onEvent
 * callback, with the branch picked by the kind fixed at construction. Kind 0 reports an info tap
 * on the NPC from the product's header, kind 1 asks to create a group labelled "Product", and any
 * other kind sends a hub GroupTapped from the product's hub campaign section. A null onEvent makes
 * every branch do nothing.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.SectionModel;
import header.HeaderItem;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * 0 is the NPC info tap, 1 is create group, and any other value is the hub tap.
     */
    public final int kind;

    public final FeedItem.ProductContent item;
    public final ProductViewHolder owner;

    public ProductClickListener(FeedItem.ProductContent item, ProductViewHolder owner, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.ProductContent itemData = item;
        ProductViewHolder viewHolder = owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The cast requires an NpcHeader; it runs before onEvent is checked, so a wrong
                // header type throws even with no listener set.
                HeaderItem.NpcHeader npcHeader = (HeaderItem.NpcHeader) itemData.getHeader();
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> infoCallback = viewHolder.onEvent;
                if (infoCallback != null) {
                    infoCallback.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(npcHeader.getNpc())));
                    return;
                } else {
                    return;
                }

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = viewHolder.onEvent;
                if (createCallback != null) {
                    // "Product" is the content label; the other values are read from the product
                    // item.
                    createCallback.invoke(new UiEvent.GroupCreated(itemData.getId(), "Product", itemData.getTitle(), itemData.getGroupColor(), itemData.getThemeName(), false));
                    return;
                } else {
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = viewHolder.onEvent;
                if (tapCallback != null) {
                    // Both the group id and the section tag come from one SectionModel, so the
                    // event targets that hub section.
                    SectionModel sectionModel = itemData.getHubCampaignModel();
                    tapCallback.invoke(new UiEvent.GroupTapped(sectionModel.getGroupId(), ContentType.HUB, sectionModel.getSectionTag()));
                    return;
                } else {
                    return;
                }

        }
    }

    /**
     * Two-argument form always builds the kind 1 (create group) listener.
     */
    public ProductClickListener(ProductViewHolder owner, FeedItem.ProductContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
