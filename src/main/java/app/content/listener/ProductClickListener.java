/*
 * Turns a tap on a product card into a UiEvent sent through the holder's onItemClick callback, not
 * onClick. The int passed in at construction selects the event. InfoTapped carries the team model
 * from the product's NpcHeader. GroupTapped carries the id and section tag of the product's hub
 * section model.
 */
package app.content.listener;

import app.challenge.mapping.FeedItem;
import app.detail.adapter.DetailMapperKt;
import app.feed3.UiEvent;
import app.model.SectionModel;
import app.model.TeamModel;

import header.HeaderItem;

public final class ProductClickListener implements android.view.View.OnClickListener {
    // 0 opens the header's info, any other value opens the hub group
    public final int clickTarget;
    public final FeedItem.Product content;
    public final EditorialHangerViewHolder host;

    /**
     * Stored as given; checks happen only when a tap arrives.
     */
    public ProductClickListener(FeedItem.Product product, EditorialHangerViewHolder editorialHangerViewHolder, int i) {
        this.clickTarget = i;
        this.content = product;
        this.host = editorialHangerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.clickTarget;
        EditorialHangerViewHolder editorialHangerViewHolder = this.host;
        FeedItem.Product product = this.content;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$productContent");
                // Null in either reference throws NullPointerException at these checks before any
                // event exists.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialHangerViewHolder, "this$0");
                // Only a HeaderItem.NpcHeader passes this cast; any other header throws
                // ClassCastException.
                TeamModel teamModel = ((HeaderItem.NpcHeader) product.getHeader()).getNpc();
                // This holder exposes onItemClick, and a null value silently swallows the tap.
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function1 = editorialHangerViewHolder.onItemClick;
                if (function1 != null) {
                    function1.invoke(new app.feed3.UiEvent.InfoTapped(DetailMapperKt.fromLink(teamModel)));
                    break;
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$productContent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialHangerViewHolder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function12 = editorialHangerViewHolder.onItemClick;
                if (function12 != null) {
                    SectionModel sectionModel = product.getHubCampaignModel();
                    // The content type is always HUB; id and tag come from the one section model.
                    function12.invoke(new app.feed3.UiEvent.GroupTapped(sectionModel.getGroupId(), app.groupdetail.ContentType.HUB, sectionModel.getSectionTag()));
                    break;
                }
                break;
        }
    }
}
