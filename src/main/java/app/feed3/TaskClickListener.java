/*
 * Handles clicks on a challenge card by sending a UiEvent through the owning ChallengeViewHolder's
 * onAction callback. Kind 0 sends ChangeStatus for the tag in the challenge's group header, and
 * any other kind sends ShowData with the whole challenge. When onAction is null, or the header tag
 * is null in kind 0, the click does nothing.
 */
package app.feed3;

import android.view.View;

import java.util.UUID;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;

public final class TaskClickListener implements View.OnClickListener {
    /**
     * 0 selects the status change; any other value selects ShowData.
     */
    public final int kind;
    public final FeedItem.ChallengeContent item;
    public final ChallengeViewHolder owner;

    /**
     * Item first gives kind 0 (status change); the owner-first constructor gives kind 1.
     */
    public TaskClickListener(FeedItem.ChallengeContent item, ChallengeViewHolder owner) {
        this.kind = 0;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.ChallengeContent item = this.item;
        ChallengeViewHolder this_ = this.owner;

        switch (kind) {

            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                // Expects a GroupHeader on this kind of click; any other non-null header type
                // throws ClassCastException.
                HeaderItem.GroupHeader groupHeader = (HeaderItem.GroupHeader) item.getHeader();
                UUID uuid = groupHeader.getGroupTagId();
                if (uuid != null) {
                    kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> statusCallback = this_.onAction;
                    if (statusCallback != null) {
                        // The same uuid is both the event key and the input to toHeaderModel, so
                        // the two always match.
                        statusCallback.invoke(new UiEvent.ChangeStatus(uuid, DetailMapperKt.toHeaderModel(item, uuid, groupHeader)));
                        break;
                    }
                }

                // Reached when the tag id or onAction is null; nothing is sent.
                break;


            default:
                ChallengeViewHolder viewHolder = this_;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> showCallback = viewHolder.onAction;
                if (showCallback != null) {
                    // ShowData carries the whole challenge item, not just its id.
                    showCallback.invoke(new UiEvent.ShowData(item));
                    return;
                }
                break;

        }


    }

    /**
     * Two-argument form always builds the kind 1 (ShowData) listener.
     */
    public TaskClickListener(ChallengeViewHolder owner, FeedItem.ChallengeContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
