package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public final class DataClickListener implements View.OnClickListener {

    public final FeedItem.VideoContent data;

    public final int kind;

    public final EditorialViewHolder owner;

    public DataClickListener(int kind2, FeedItem.VideoContent videoContent, EditorialViewHolder editorialViewHolder) {
        this.kind = kind2;
        this.owner = editorialViewHolder;
        this.data = videoContent;
    }

    /**
     * The two-argument form always sets kind 0, the group header click.
     */
    public DataClickListener(FeedItem.VideoContent videoContent, EditorialViewHolder editorialViewHolder) {
        this.kind = 0;
        this.data = videoContent;
        this.owner = editorialViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditorialViewHolder editorialViewHolder = this.owner;
        FeedItem.VideoContent videoContent = this.data;
        switch (kind) {
            case 0:
                {
                    // Kind 0 requires the header to be a HeaderItem.Group, otherwise the cast
                    // throws ClassCastException. A group without a groupId ignores the click.
                    HeaderItem.Group group = (HeaderItem.Group) videoContent.header;
                    UUID groupId = group.groupId;
                    if (groupId != null) {
                        Function1<FeedAction, Unit> listener = editorialViewHolder.actionListener;
                        if (listener != null) {
                            listener.invoke(new FeedAction.OpenGroup(groupId, DetailMapperKt.toGroupSource(videoContent, groupId, group)));
                        }
                    }
                    break;
                }
            case 1:
                {
                    Function1<FeedAction, Unit> listener = editorialViewHolder.actionListener;
                    if (listener != null) {
                        // The false and 32 arguments are the same fixed values for every video.
                        listener.invoke(new FeedAction.PlayVideo(videoContent.id, "Video", videoContent.title, videoContent.videoUrl, videoContent.thumbnailUrl, false, 32));
                    }
                    break;
                }
            // Kind 1 plays the video; any other kind shows the options menu for it.
            default:
                {
                    Function1<FeedAction, Unit> listener = editorialViewHolder.actionListener;
                    if (listener != null) {
                        listener.invoke(new FeedAction.ShowOptions(videoContent));
                    }
                    break;
                }
        }
    }
}
