package app.like;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

/**
 * One of the generated view-injector interfaces that the view component (app.databinding.ListItemBase)
 * implements: the one for like.LikeButtonBase.
 */
public interface Shareable {
    void injectLikeButtonView(LikeButtonView likeButtonView);
}
