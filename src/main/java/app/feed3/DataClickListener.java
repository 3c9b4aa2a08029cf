/*
 * Turns clicks on a video card in an editorial view holder into UiEvents for the holder's onAction
 * callback. The kind is fixed at construction, and the two-argument constructor always gives kind
 * 0. Each branch reads onAction at click time and sends nothing when it is null. Kind 0 also needs
 * a group header with a tag id before anything is sent.
 */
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

    /**
     * Takes the kind explicitly, for branches other than 0.
     */
    public DataClickListener(int kind2, FeedItem.VideoContent videoContent, EditorialViewHolder editorialViewHolder) {
        this.kind = kind2;
        this.owner = editorialViewHolder;
        this.data = videoContent;
    }

    /**
     * Shorthand for kind 0, the group-header click.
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
                    // Kind 0 requires the header to be a HeaderItem.GroupHeader, otherwise the cast
                    // throws ClassCastException. A group without a tag id ignores the click.
                    HeaderItem.GroupHeader group = (HeaderItem.GroupHeader) videoContent.getHeader();
                    // The group tag id may be null. That case is checked before onAction is read,
                    // so a null id sends nothing even when a listener exists.
                    UUID groupId = group.getGroupTagId();
                    if (groupId != null) {
                        Function1<UiEvent, Unit> listener = editorialViewHolder.onAction;
                        if (listener != null) {
                            // The header model is built from the video, the group id and the group
                            // header together. For example, a GroupHeader with tag id G sends
                            // ChangeStatus(G, toHeaderModel(video, G, header)).
                            listener.invoke(new UiEvent.ChangeStatus(groupId, DetailMapperKt.toHeaderModel(videoContent, groupId, group)));
                        }
                    }
                    break;
                }
            case 1:
                {
                    Function1<UiEvent, Unit> listener = editorialViewHolder.onAction;
                    if (listener != null) {
                        // Not highlighted, as for every editorial card.
                        listener.invoke(new UiEvent.GroupCreated(videoContent.getId(), "Video", videoContent.getTitle(), videoContent.getGroupColor(), videoContent.getThemeName(), false));
                    }
                    break;
                }
            // Kind 1 opens the video's group; any other kind (the thumbnail) shows its data.
            default:
                {
                    Function1<UiEvent, Unit> listener = editorialViewHolder.onAction;
                    if (listener != null) {
                        // ShowData carries the whole VideoContent, not just its id.
                        listener.invoke(new UiEvent.ShowData(videoContent));
                    }
                    break;
                }
        }
    }
}
