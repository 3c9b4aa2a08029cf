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
     * Argument order picks the kind: (content, holder) gives 0, the group header click.
     */
    public SubmissionClickListener(FeedItem.ArticleContent articleContent, ArticleViewHolder articleViewHolder) {
        this.kind = 0;
        this.data = articleContent;
        this.owner = articleViewHolder;
    }

    /**
     * (holder, content) gives kind 1, which onClick treats as the options click.
     */
    public SubmissionClickListener(ArticleViewHolder articleViewHolder, FeedItem.ArticleContent articleContent) {
        this.kind = 1;
        this.owner = articleViewHolder;
        this.data = articleContent;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ArticleViewHolder articleViewHolder = this.owner;
        FeedItem.ArticleContent articleContent = this.data;
        switch (i) {
            case 0:
                {
                    // The header must be a HeaderItem.Group here or the cast throws; with a null
                    // groupId nothing is sent.
                    HeaderItem.Group group = (HeaderItem.Group) articleContent.header;
                    UUID groupId = group.groupId;
                    if (groupId != null) {
                        Function1<FeedAction, Unit> listener = articleViewHolder.actionListener;
                        if (listener != null) {
                            listener.invoke(new FeedAction.OpenGroup(groupId, DetailMapperKt.toGroupSource(articleContent, groupId, group)));
                        }
                    }
                    return;
                }
            default:
                {
                    Function1<FeedAction, Unit> listener = articleViewHolder.actionListener;
                    if (listener != null) {
                        listener.invoke(new FeedAction.ShowOptions(articleContent));
                    }
                    return;
                }
        }
    }
}
