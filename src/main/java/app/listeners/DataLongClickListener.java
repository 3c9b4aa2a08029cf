/*
 * Long-pressing a comment row sends that comment's text to the view holder's selection callback as
 * a ReportedItem state.
 */
package app.listeners;

import android.view.View;

import app.comments.CommentsAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.uimodel.CommentUiModel;

public final class DataLongClickListener implements View.OnLongClickListener {
    public final ContentViewHolder viewHolder;
    public final CommentUiModel.CommentUiItem data;

    public DataLongClickListener(ContentViewHolder viewHolder, CommentUiModel.CommentUiItem commentUiItem) {
        this.viewHolder = viewHolder;
        this.data = commentUiItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Function1<CommentsAdapter.CommentState, Unit> function1 = this.viewHolder.getOnSelection();
        if (function1 != null) {
            String str = this.data.getTextComment();
            // A comment with no text is reported as an empty string, never as null.
            if (str == null) {
                str = "";
            }
            function1.invoke(new CommentsAdapter.CommentState.ReportedItem(str));
            // Returning true consumes the long press whether or not a callback was set, so Android
            // does not also deliver a click.
            return true;
        }
        return true;
    }
}
