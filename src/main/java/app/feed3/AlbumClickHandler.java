/*
 * Turns a click on an album feed item into a UiEvent passed to the holder's onEvent callback. The
 * action code fixed at construction picks the event. Action 0 reports an info tap built from the
 * album's author. Any other value creates a group of kind "Album" from the album's id, title and
 * text-comment setting, using the default group color. Nothing is sent while no callback is set.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.group.GroupColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumClickHandler implements View.OnClickListener {
    public final int action;
    public final AppConfigViewHolder holder;
    public final FeedItem.AlbumContent albumContent;

    public AlbumClickHandler(AppConfigViewHolder appConfigViewHolder, FeedItem.AlbumContent albumContent, int action) {
        this.action = action;
        this.holder = appConfigViewHolder;
        this.albumContent = albumContent;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one assigned after this handler was built is
        // still used.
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
            default:
                Function1<UiEvent, Unit> groupListener = appConfigViewHolder.onEvent;
                if (groupListener != null) {
                    // The fifth argument is null here, where QuizClickHandler passes the quiz's
                    // theme name.
                    groupListener.invoke(new UiEvent.GroupCreated(albumContent.getId(), "Album", albumContent.getTitle(), GroupColor.Companion.getDEFAULT(), null, albumContent.getTextCommentsAllowed()));
                    return;
                }
                return;
        }
    }
}
