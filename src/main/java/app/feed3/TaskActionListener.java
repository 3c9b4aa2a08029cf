/*
 * Handles clicks on a competition card by sending a UiEvent through the owning
 * EditorialCardViewHolder's onAction callback. Kind 0 sends ChangeStatus for the tag in the item's
 * group header, and any other kind sends ShowData with the whole item. Each branch does nothing
 * when onAction is null, and the status branch also does nothing when the tag id is null.
 */
package app.feed3;

import android.view.View;

import java.util.UUID;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;

public final class TaskActionListener implements View.OnClickListener {
    /**
     * 0 selects the status change; any other value selects ShowData.
     */
    public final int kind;

    public final FeedItem.CompetitionContent item;
    public final EditorialCardViewHolder owner;

    /**
     * Argument order decides the kind: item first gives kind 0 (status change) and owner first
     * gives kind 1 (ShowData).
     */
    public TaskActionListener(FeedItem.CompetitionContent item, EditorialCardViewHolder owner) {
        this.kind = 0;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        int kind = this.kind;
        FeedItem.CompetitionContent item = this.item;
        EditorialCardViewHolder this_ = this.owner;

        switch (kind) {

            case 0:

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                // The cast expects a GroupHeader; another non-null header type throws
                // ClassCastException on this kind of click.
                HeaderItem.GroupHeader groupHeader = (HeaderItem.GroupHeader) item.getHeader();
                UUID tagId = groupHeader.getGroupTagId();
                if (tagId != null) {
                    kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> statusCallback = this_.onAction;
                    if (statusCallback != null) {
                        // The same tagId keys the event and feeds toHeaderModel, so both refer to
                        // one group.
                        statusCallback.invoke(new UiEvent.ChangeStatus(tagId, DetailMapperKt.toHeaderModel(item, tagId, groupHeader)));
                        return;
                    }
                }
                // Reached when the tag id or onAction is null; the click then has no effect.
                break;


            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> showCallback = this_.onAction;
                if (showCallback != null) {
                    // The competition item itself is the payload.
                    showCallback.invoke(new UiEvent.ShowData(item));
                }
                break;
        }

    }

    public TaskActionListener(EditorialCardViewHolder owner, FeedItem.CompetitionContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
