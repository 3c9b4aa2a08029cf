/*
 * Turns clicks on an editorial video card into UiEvents for the holder's onAction callback. Kind 0
 * opens the NPC named in the card's header. Any other kind opens the video's hub campaign as a HUB
 * group. If onAction is null, no event is sent.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import app.model.SectionModel;
import app.model.TeamModel;
import header.HeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public final class MenuClickListener implements View.OnClickListener {

    public final FeedItem.VideoContent data;

    public final int kind;

    public final EditorialViewHolder owner;

    /**
     * Only kind 0 has its own branch. Every other value takes the hub branch.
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
                    // The header is cast to HeaderItem.NpcHeader before the listener check, so a
                    // mismatched header throws even when no listener is attached.
                    TeamModel user = ((HeaderItem.NpcHeader) videoContent.getHeader()).getNpc();
                    Function1<UiEvent, Unit> listener = editorialViewHolder.onAction;
                    if (listener != null) {
                        // The NPC's TeamModel is mapped with DetailMapperKt.fromLink into the
                        // InfoTapped payload.
                        listener.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(user)));
                    }
                    break;
                }
            default:
                {
                    Function1<UiEvent, Unit> listener = editorialViewHolder.onAction;
                    if (listener != null) {
                        // Unlike kind 0, the hub model is only read once a listener exists. It is
                        // used without a null check, so the video must carry a hub campaign model
                        // whenever this branch runs with a listener.
                        SectionModel hub = videoContent.getHubCampaignModel();
                        UUID hubId = hub.getGroupId();
                        ContentType type = ContentType.HUB;
                        // The event carries the hub's group id, ContentType.HUB and the hub's
                        // section tag.
                        listener.invoke(new UiEvent.GroupTapped(hubId, type, hub.getSectionTag()));
                    }
                    break;
                }
        }
    }
}
