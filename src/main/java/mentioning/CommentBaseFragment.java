package mentioning;

import java.util.List;
import java.util.UUID;

import app.mentions.MentionedUserModel;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingFragment;
import mention.EmptyStateUiModel;
import mention.MentioningFragment;
import mention.MentioningHintUiModel;

/**
 * Base of the comment screen's mentioning page: the friend picker of MentioningFragment, filled
 * through the texts, the limit and the callback its subclass gives, plus the subclass's own
 * injection.
 */
public abstract class CommentBaseFragment extends MentioningFragment {
    private boolean commentingInjected = false;

    public abstract EmptyStateUiModel getEmptyStateText();

    public abstract MentioningHintUiModel getHintText();

    public abstract int getMaxSelections();

    public abstract void onMentionsSelected(List<MentionedUserModel> mentioningUsers);

    @Override
    protected EmptyStateUiModel getEmptyStateUiModel() {
        return getEmptyStateText();
    }

    @Override
    protected MentioningHintUiModel getHintUiModel() {
        return getHintText();
    }

    @Override
    protected int getMaxSelection() {
        return getMaxSelections();
    }

    @Override
    protected void submitMentions(List<MentionedUserModel> mentions) {
        onMentionsSelected(mentions);
    }

    /**
     * Ticks the given users; null when none were picked yet.
     */
    protected final void setPreselectedIds(List<UUID> ids) {
        restoreSelection(ids);
    }

    @Override
    public void inject() {
        super.inject();
        if (commentingInjected) {
            return;
        }
        commentingInjected = true;
        ((CommentingFragmentInjector) generatedComponent()).injectCommenting((CommentingFragment) this);
    }
}
