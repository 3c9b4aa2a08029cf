/*
 * Turns a click on a quiz feed item into a UiEvent for the holder's listener. The action code
 * picks the event. Action 0 is an info tap for the NPC in the quiz's header. Action 1 creates a
 * group of kind "Quiz". Any other code opens the quiz's hub group. Every branch skips sending when
 * the listener is null.
 */
package app.feed3;

import android.view.View;

import app.detail.adapter.DetailMapperKt;
import app.feed.model.FeedItem;
import app.groupdetail.ContentType;
import header.HeaderItem;
import app.model.SectionModel;
import app.model.TeamModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public final class QuizClickHandler implements View.OnClickListener {
    public final int action;
    public final FeedItem.QuizContent quizContent;
    public final EditorialHolder holder;

    /**
     * Takes any action code, and values other than 0 and 1, such as 2, fall to the hub branch.
     */
    public QuizClickHandler(FeedItem.QuizContent quizContent, EditorialHolder editorialHolder, int action) {
        this.action = action;
        this.quizContent = quizContent;
        this.holder = editorialHolder;
    }

    /**
     * Holder-first argument order always gives action 1, the group creation.
     */
    public QuizClickHandler(EditorialHolder editorialHolder, FeedItem.QuizContent quizContent) {
        this.action = 1;
        this.holder = editorialHolder;
        this.quizContent = quizContent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The cast assumes an NpcHeader, so a quiz with another header type throws here on
                // an action 0 click. The cast runs before the listener check, so that happens even
                // with no listener set.
                TeamModel npc = ((HeaderItem.NpcHeader) this.quizContent.getHeader()).getNpc();
                Function1<UiEvent, Unit> infoListener = this.holder.listener;
                if (infoListener != null) {
                    infoListener.invoke(new UiEvent.InfoTapped(DetailMapperKt.fromLink(npc)));
                    return;
                }
                return;
            case 1:
                // The group takes the quiz's id, title, color and theme name, not highlighted.
                Function1<UiEvent, Unit> groupListener = this.holder.listener;
                if (groupListener != null) {
                    groupListener.invoke(new UiEvent.GroupCreated(this.quizContent.getId(), "Quiz", this.quizContent.getTitle(), this.quizContent.getGroupColor(), this.quizContent.getThemeName(), false));
                    return;
                }
                return;
            default:
                // Reached for every action except 0 and 1.
                Function1<UiEvent, Unit> hubListener = this.holder.listener;
                if (hubListener != null) {
                    // The hub model is read only after a listener is found. The group opens as a
                    // HUB under the model's id and section tag.
                    SectionModel sectionModel = this.quizContent.getHubCampaignModel();
                    UUID groupId = sectionModel.getGroupId();
                    ContentType contentType = ContentType.HUB;
                    hubListener.invoke(new UiEvent.GroupTapped(groupId, contentType, sectionModel.getSectionTag()));
                    return;
                }
                return;
        }
    }
}
