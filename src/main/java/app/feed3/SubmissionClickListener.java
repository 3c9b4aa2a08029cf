/*
 * Turns clicks on an article card into UiEvents for the ArticleViewHolder's onAction callback. The
 * constructor's argument order picks the kind: (content, holder) gives kind 0 and (holder,
 * content) gives kind 1. Kind 0 sends a ChangeStatus for the header's group. Any other kind sends
 * ShowData with the whole article. onAction is read at click time, and when it is null nothing is
 * sent.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import header.HeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public final class SubmissionClickListener implements View.OnClickListener {

    public final ArticleViewHolder owner;

    public final FeedItem.ArticleContent data;

    public final int kind;

    /**
     * (content, holder) gives kind 0, the group-header click.
     */
    public SubmissionClickListener(FeedItem.ArticleContent articleContent, ArticleViewHolder articleViewHolder) {
        this.kind = 0;
        this.data = articleContent;
        this.owner = articleViewHolder;
    }

    /**
     * (holder, content) gives kind 1, the save button's click, which shows the item's data.
     */
    public SubmissionClickListener(ArticleViewHolder articleViewHolder, FeedItem.ArticleContent articleContent) {
        this.kind = 1;
        this.owner = articleViewHolder;
        this.data = articleContent;
    }

    @Override
    public final void onClick(View view) {
        ArticleViewHolder articleViewHolder = this.owner;
        FeedItem.ArticleContent articleContent = this.data;
        // Each branch returns straight after it runs. Kind 1, like any value other than 0, takes
        // the default branch.
        switch (this.kind) {
            case 0:
                {
                    // The header must be a HeaderItem.GroupHeader here or the cast throws; with a null
                    // group tag id nothing is sent.
                    HeaderItem.GroupHeader group = (HeaderItem.GroupHeader) articleContent.getHeader();
                    // A null tag id is checked before onAction is read, so it suppresses the event
                    // regardless of the listener.
                    UUID groupId = group.getGroupTagId();
                    if (groupId != null) {
                        Function1<UiEvent, Unit> listener = articleViewHolder.onAction;
                        if (listener != null) {
                            // The header model comes from DetailMapperKt.toHeaderModel, called
                            // with the article, the group id and the group header.
                            listener.invoke(new UiEvent.ChangeStatus(groupId, DetailMapperKt.toHeaderModel(articleContent, groupId, group)));
                        }
                    }
                    return;
                }
            default:
                {
                    Function1<UiEvent, Unit> listener = articleViewHolder.onAction;
                    if (listener != null) {
                        // The event wraps the full ArticleContent, not just its id.
                        listener.invoke(new UiEvent.ShowData(articleContent));
                    }
                    return;
                }
        }
    }
}
