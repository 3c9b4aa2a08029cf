/*
 * Long-pressing a comment view hands the comment's text to the view's text long-tap callback. A
 * null text is passed as an empty string.
 */
package app.comment;

import android.view.View;

import com.alnolin.common.legolife.feature.detail.common.view.CommentView;

import comments.CommentModel;

import kotlin.jvm.functions.Function1;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentView commentView;
    public final CommentModel commentData;

    public CommentLongClickListener(CommentView commentView, CommentModel commentData) {
        this.commentView = commentView;
        this.commentData = commentData;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The callback is read from the view at each press, so a callback set or cleared after
        // this listener was built still takes effect.
        Function1<? super String, ?> listener = commentView.textLongTappedListener;
        if (listener != null) {
            String textComment = commentData.getTextComment();
            listener.invoke(textComment == null ? "" : textComment);
        }
        // Returning true marks the long press as handled even when no callback is set.
        return true;
    }
}
