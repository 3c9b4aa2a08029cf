/*
 * Turns a click on an album feed item into a UiEvent for the holder's onEvent callback. Action 0
 * reports an info tap built from the album's author. Any other action asks to show the album. Both
 * branches do nothing while no callback is set, and the callback is read at click time rather than
 * at construction.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements View.OnClickListener {
    public final int action;
    public final AppConfigViewHolder holder;
    public final FeedItem.AlbumContent albumContent;

    public ItemClickHandler(AppConfigViewHolder appConfigViewHolder, FeedItem.AlbumContent albumContent, int action) {
        this.action = action;
        this.holder = appConfigViewHolder;
        this.albumContent = albumContent;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FeedItem.AlbumContent albumContent = this.albumContent;
        AppConfigViewHolder appConfigViewHolder = this.holder;
        switch(action) {
            case 0:
                Function1<UiEvent, Unit> infoListener = appConfigViewHolder.onEvent;
                if (infoListener != null) {
                    infoListener.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromAuthor(albumContent.getAuthor())));
                    return;
                }
                return;
            // The album goes into ShowData unchanged, with no mapping step.
            default:
                Function1<UiEvent, Unit> showListener = appConfigViewHolder.onEvent;
                if (showListener != null) {
                    showListener.invoke(new UiEvent.ShowData(albumContent));
                    return;
                }
                return;
        }
    }
}
