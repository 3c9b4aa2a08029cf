/*
 * Turns a click on a poll's views into a UiEvent for the owning EditorialViewHolder2's
 * actionListener, picking the event from the kind fixed at construction. Kind 0 sends ChangeStatus
 * for the tag in the poll's group header, kind 1 sends ShowData with the whole poll, and any other
 * kind sends GroupTapped with the poll's own group tag. Every branch does nothing when
 * actionListener is null, and the two tag branches also do nothing when the tag id is null.
 */
package app.feed3;

import android.view.View;

import java.util.UUID;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 is status change, 1 is show data, and any other value is group
     * tap. It is final, so one instance always sends the same kind of event.
     */
    public final int kind;

    public final FeedItem.PollContent item;
    public final EditorialViewHolder2 owner;

    public AdapterClickListener(FeedItem.PollContent item, EditorialViewHolder2 owner, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        int kind = this.kind;
        EditorialViewHolder2 holder = owner;
        FeedItem.PollContent data = item;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                // The cast assumes kind 0 is attached only to polls whose header is a GroupHeader;
                // any other non-null header type throws ClassCastException here.
                HeaderItem.GroupHeader header = (HeaderItem.GroupHeader) (data.getHeader());
                UUID uuid = header.getGroupTagId();
                if (uuid != null) {
                    kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> statusCallback = holder.actionListener;
                    if (statusCallback != null) {
                        // toHeaderModel gets the same uuid that keys the ChangeStatus event, so
                        // the event id and the header model refer to the same tag.
                        statusCallback.invoke(new UiEvent.ChangeStatus(uuid, DetailMapperKt.toHeaderModel(data, uuid, header)));
                        return;
                    }
                } else {
                    return;
                }
                break;

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> showCallback = holder.actionListener;
                if (showCallback != null) {
                    showCallback.invoke(new UiEvent.ShowData(data));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                // Reads the tag from the poll itself, not from its header, so this branch needs no
                // cast. The second and third GroupTapped arguments are null here, where the hub
                // taps pass ContentType.HUB and a section tag.
                UUID tagId = data.getGroupTagId();
                if (tagId != null) {
                    kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> tapCallback = holder.actionListener;
                    if (tapCallback != null) {
                        tapCallback.invoke(new UiEvent.GroupTapped(tagId, null, null));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }

        }
    }

    /**
     * Shortcut that always builds the kind 1 (ShowData) listener; owner comes first here, the
     * reverse of the three-argument constructor.
     */
    public AdapterClickListener(EditorialViewHolder2 owner, FeedItem.PollContent item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
