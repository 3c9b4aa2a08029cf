package com.alnolin.common.legolife.ui.interfaces.reactions;

/**
 * Like and comment counts of one content item, as ReactionsView and LikeButtonView show them.
 */
public class ReactionCounts {
    private final int likeCount;
    private final int commentCount;

    public ReactionCounts(int likeCount, int commentCount) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
