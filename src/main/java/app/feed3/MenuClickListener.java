package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.HubModel;
import app.model.UserModel;
import header.HeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public final class MenuClickListener implements View.OnClickListener {

    public final FeedItem.VideoContent data;

    public final int kind;

    public final EditorialViewHolder owner;

    /**
     * Kind 0 opens the profile of the header's user; any other kind opens the content's hub.
     */
    public MenuClickListener(int kind, FeedItem.VideoContent videoContent, EditorialViewHolder editorialViewHolder) {
        this.kind = kind;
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
                    // The header is cast to HeaderItem.User before the listener check, so a
                    // mismatched header throws even when no listener is attached.
                    UserModel user = ((HeaderItem.User) videoContent.header).user;
                    Function1<FeedAction, Unit> listener = editorialViewHolder.actionListener;
                    if (listener != null) {
                        listener.invoke(new FeedAction.OpenProfile(DetailMapperKt.userToProfile(user)));
                    }
                    break;
                }
            default:
                {
                    Function1<FeedAction, Unit> listener = editorialViewHolder.actionListener;
                    if (listener != null) {
                        // The hub is read only when a listener exists, and a null hub then throws
                        // NullPointerException.
                        HubModel hub = videoContent.hub;
                        UUID hubId = hub.id;
                        ContentType type = ContentType.HUB;
                        listener.invoke(new FeedAction.OpenHub(hubId, type, hub.name));
                    }
                    break;
                }
        }
    }
}
