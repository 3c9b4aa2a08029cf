/*
 * Turns a tap on a feed article card into a UiEvent passed to the view holder's onClick callback.
 * The int given to the constructor picks the action once and for all. One action reports
 * InfoTapped for the team model held in the article's NpcHeader; the other reports GroupTapped for
 * the hub group described by the article's section model.
 */
package app.content.listener;

import app.challenge.mapping.FeedItem;
import app.detail.adapter.DetailMapperKt;
import app.feed3.UiEvent;
import app.model.SectionModel;
import app.model.TeamModel;

import header.HeaderItem;

public final class ArticleClickListener implements android.view.View.OnClickListener {
    // 0 opens the header's info, any other value opens the hub group
    public final int clickTarget;
    public final FeedItem.Article content;
    public final EditorialArticleViewHolder host;

    /**
     * Values are stored exactly as given and nothing is checked here, so null or header problems
     * only show up when the view is tapped.
     */
    public ArticleClickListener(FeedItem.Article article, EditorialArticleViewHolder editorialArticleViewHolder, int i) {
        this.clickTarget = i;
        this.content = article;
        this.host = editorialArticleViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.clickTarget;
        EditorialArticleViewHolder editorialArticleViewHolder = this.host;
        FeedItem.Article article = this.content;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(article, "$articleContent");
                // Both stored references are checked first, so a null one makes the tap throw
                // NullPointerException before any event is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialArticleViewHolder, "this$0");
                // The header must be a HeaderItem.NpcHeader; any other header kind throws
                // ClassCastException at this cast.
                TeamModel teamModel = ((HeaderItem.NpcHeader) article.getHeader()).getNpc();
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function1 = editorialArticleViewHolder.onClick;
                if (function1 != null) {
                    function1.invoke(new app.feed3.UiEvent.InfoTapped(DetailMapperKt.fromLink(teamModel)));
                    break;
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(article, "$articleContent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorialArticleViewHolder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function12 = editorialArticleViewHolder.onClick;
                if (function12 != null) {
                    SectionModel sectionModel = article.getHubCampaignModel();
                    // Group id and section tag both come from the same section model, and the
                    // content type is always HUB.
                    function12.invoke(new app.feed3.UiEvent.GroupTapped(sectionModel.getGroupId(), app.groupdetail.ContentType.HUB, sectionModel.getSectionTag()));
                    break;
                }
                break;
        }
    }
}
