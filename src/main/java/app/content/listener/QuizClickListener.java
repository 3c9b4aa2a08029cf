/*
 * Reports taps on a quiz card to the holder's onItemClick callback as a UiEvent. The int from the
 * constructor settles which event a tap sends. InfoTapped wraps the team model inside the quiz's
 * NpcHeader. GroupTapped uses the group id and section tag from the quiz's section model.
 */
package app.content.listener;

import app.challenge.mapping.FeedItem;
import app.detail.adapter.DetailMapperKt;
import app.feed3.UiEvent;
import app.model.SectionModel;
import app.model.TeamModel;

import header.HeaderItem;

public final class QuizClickListener implements android.view.View.OnClickListener {
    // 0 opens the header's info, any other value opens the hub group
    public final int clickTarget;
    public final FeedItem.Quiz content;
    public final HangerViewHolder host;

    /**
     * Nothing is validated here; null and header checks run inside onClick.
     */
    public QuizClickListener(FeedItem.Quiz quiz, HangerViewHolder hangerViewHolder, int i) {
        this.clickTarget = i;
        this.content = quiz;
        this.host = hangerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.clickTarget;
        HangerViewHolder hangerViewHolder = this.host;
        FeedItem.Quiz quiz = this.content;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quiz, "$quizContent");
                // A null quiz or holder throws NullPointerException before the header is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hangerViewHolder, "this$0");
                // The header must be a HeaderItem.NpcHeader, otherwise this cast throws
                // ClassCastException.
                TeamModel teamModel = ((HeaderItem.NpcHeader) quiz.getHeader()).getNpc();
                // Without an onItemClick callback the tap does nothing.
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function1 = hangerViewHolder.onItemClick;
                if (function1 != null) {
                    function1.invoke(new app.feed3.UiEvent.InfoTapped(DetailMapperKt.fromLink(teamModel)));
                    break;
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quiz, "$quizContent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hangerViewHolder, "this$0");
                kotlin.jvm.functions.Function1<UiEvent, kotlin.Unit> function12 = hangerViewHolder.onItemClick;
                if (function12 != null) {
                    SectionModel sectionModel = quiz.getHubCampaignModel();
                    // Only the id and tag vary with the quiz; the type passed is always HUB.
                    function12.invoke(new app.feed3.UiEvent.GroupTapped(sectionModel.getGroupId(), app.groupdetail.ContentType.HUB, sectionModel.getSectionTag()));
                    break;
                }
                break;
        }
    }
}
