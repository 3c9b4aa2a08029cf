/*
 * Turns a click on a quiz feed item into a UiEvent for the holder's listener. Which constructor
 * was used fixes the action. Action 0 sends a status change for the header's group tag. Any other
 * action asks to show the quiz itself. No event is sent when the listener is unset.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public final class CollectionClickHandler implements View.OnClickListener {
    public final int action;
    public final FeedItem.QuizContent quizContent;
    public final EditorialHolder holder;

    /**
     * Quiz-first argument order selects action 0, the status change.
     */
    public CollectionClickHandler(FeedItem.QuizContent quizContent, EditorialHolder editorialHolder) {
        this.action = 0;
        this.quizContent = quizContent;
        this.holder = editorialHolder;
    }

    /**
     * Holder-first argument order selects action 1, which shows the quiz.
     */
    public CollectionClickHandler(EditorialHolder editorialHolder, FeedItem.QuizContent quizContent) {
        this.action = 1;
        this.holder = editorialHolder;
        this.quizContent = quizContent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The cast assumes the quiz's header is a GroupHeader; any other header type makes
                // the click throw ClassCastException.
                HeaderItem.GroupHeader groupHeader = (HeaderItem.GroupHeader) this.quizContent.getHeader();
                UUID uuid = groupHeader.getGroupTagId();
                // Without a group tag id there is nothing to change, so the click does nothing.
                if (uuid != null) {
                    Function1<UiEvent, Unit> statusListener = this.holder.listener;
                    if (statusListener != null) {
                        statusListener.invoke(new UiEvent.ChangeStatus(uuid, DetailMapperKt.toHeaderModel(this.quizContent, uuid, groupHeader)));
                    }
                }
                return;
            default:
                Function1<UiEvent, Unit> showListener = this.holder.listener;
                if (showListener != null) {
                    showListener.invoke(new UiEvent.ShowData(this.quizContent));
                    return;
                }
                return;
        }
    }
}
