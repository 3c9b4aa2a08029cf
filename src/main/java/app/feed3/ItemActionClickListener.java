/*
 * Turns a click on a product item's views into a UiEvent for the owning ProductViewHolder's
 * onEvent callback, with the event chosen by the kind fixed at construction. Kind 0 sends
 * ChangeStatus for the tag in the product's group header, kind 1 sends ShowData with the product,
 * and any other kind sends GroupTapped with the product's own group tag. Each branch does nothing
 * when onEvent is null, and the tag branches also do nothing when the tag id is null.
 */
package app.feed3;

import android.view.View;

import java.util.UUID;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * 0 is status change, 1 is show data, and any other value is group tap.
     */
    public final int kind;

    public final FeedItem.ProductContent item;
    public final ProductViewHolder owner;

    public ItemActionClickListener(FeedItem.ProductContent item, ProductViewHolder owner, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {


        int kind = this.kind;
        FeedItem.ProductContent item = this.item;
        ProductViewHolder this_ = this.owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                // The cast expects a GroupHeader; a product with another non-null header type
                // throws ClassCastException on this kind of click.
                HeaderItem.GroupHeader groupHeader = (HeaderItem.GroupHeader) item.getHeader();
                UUID uuid = groupHeader.getGroupTagId();
                if (uuid != null) {
                    kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> statusCallback = this_.onEvent;
                    if (statusCallback != null) {
                        statusCallback.invoke(new UiEvent.ChangeStatus(uuid, DetailMapperKt.toHeaderModel(item, uuid, groupHeader)));
                        return;
                    }

                }
                // Reached when the tag id or onEvent is null; the click then has no effect.
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> showCallback = this_.onEvent;
                if (showCallback != null) {
                    // ShowData carries the whole product item, not just its id.
                    showCallback.invoke(new UiEvent.ShowData(item));

                }
                break;


            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                // The tag comes from the product, not its header, so this branch needs no cast.
                UUID tagId = item.getGroupTagId();
                if (tagId != null) {
                    kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = this_.onEvent;
                    if (tapCallback != null) {
                        tapCallback.invoke(new UiEvent.GroupTapped(tagId, null, null));
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Two-argument form always builds the kind 1 (ShowData) listener.
     */
    public ItemActionClickListener(ProductViewHolder owner, FeedItem.ProductContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
