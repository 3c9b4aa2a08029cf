/*
 * Sends a UiEvent to the owning ContentViewHolder's onEvent callback when an album card in the
 * feed is clicked.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 opens the album submission with the fixed type "Album" and its id; any other kind opens
 * the author's profile. Either way, a null onEvent makes the click do nothing.
 */
public final class AlbumClickListener implements View.OnClickListener {

    public final ContentViewHolder owner;

    public final FeedItem.AlbumSubmission albumSubmission;

    public final int kind;

    /**
     * kind2 becomes kind. Only the value 0 has its own branch.
     */
    public AlbumClickListener(ContentViewHolder owner, FeedItem.AlbumSubmission albumSubmission, int kind2) {
        this.kind = kind2;
        this.owner = owner;
        this.albumSubmission = albumSubmission;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItem.AlbumSubmission albumSubmission = this.albumSubmission;
        ContentViewHolder contentViewHolder = this.owner;
        switch (kind) {
            case 0:
                {
                    // onEvent is read from the holder at click time, so a callback set or cleared
                    // later takes effect.
                    Function1<UiEvent, Unit> listener = contentViewHolder.onEvent;
                    if (listener != null) {
                        // The first argument is always null. The type string and the submission id
                        // identify what was tapped.
                        listener.invoke(new UiEvent.ProductTapped(null, "Album", albumSubmission.getId()));
                    }
                    break;
                }
            default:
                {
                    Function1<UiEvent, Unit> listener = contentViewHolder.onEvent;
                    if (listener != null) {
                        // The author is turned into the event's model by DetailMapperKt.fromAuthor
                        // before it is sent.
                        listener.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromAuthor(albumSubmission.getAuthor())));
                    }
                    break;
                }
        }
    }
}
