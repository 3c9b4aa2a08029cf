/*
 * Handles clicks on an NPC video post by sending a UiEvent through the owning NpcPostViewHolder2's
 * onAction callback. Kind 0 asks to create a group labelled "NpcPost" from the video's id, title
 * and color, and any other kind sends ShowData with the whole video item. A null onAction makes
 * the click a no-op.
 */
package app.feed3;

import android.view.View;

import app.feed.model.FeedItem;

public final class NpcItemClickListener implements View.OnClickListener {
    /**
     * 0 selects group creation; any other value selects showing the video.
     */
    public final int kind;
    public final NpcPostViewHolder2 owner;
    public final FeedItem.NpcVideoContent item;

    /**
     * This class has no two-argument shortcut, so callers always pass kind; owner comes first.
     */
    public NpcItemClickListener(NpcPostViewHolder2 owner, FeedItem.NpcVideoContent item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.NpcVideoContent videoData = item;
        NpcPostViewHolder2 holder = owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> createCallback = holder.onAction;
                if (createCallback != null) {
                    // Uses the video's own group color but no theme name, like the album post.
                    createCallback.invoke(new UiEvent.GroupCreated(videoData.getId(), "NpcPost", videoData.getTitle(), videoData.getGroupColor(), null, false));
                    return;
                } else {
                    return;
                }

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoData, "$data");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> showCallback = holder.onAction;
                if (showCallback != null) {
                    // The video item itself is the payload, so the receiver gets every field of
                    // it.
                    showCallback.invoke(new UiEvent.ShowData(videoData));
                    return;
                } else {
                    return;
                }

        }

    }
}
