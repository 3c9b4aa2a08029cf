/*
 * Footer row of the comments list that shows a load-more button while the pagination says more
 * comments exist, and on tap works out the next start offset and passes it to a listener. bind
 * accepts only a CommentsPagination and routes it through setPaging, which stores it for the click
 * handler. onClick reads that stored value, so bind or setPaging must run before the button is
 * tapped. When the next start reaches past what is already loaded, the handler first queries the
 * content provider with a next-batch URI before notifying the listener.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.comments.viewholders;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.comments.data.CommentsPagination;
import com.alnolin.sdk.comments.provider.CommentsContract;

public class CommentsFooterViewHolder extends BaseViewHolder {

    public interface OnLoadMoreListener {
        void onLoadMore(int start);
    }

    @BindView(R.id.comments_load_more) Button _commentsLoadMoreButton;

    private CommentsPagination paging;
    public OnLoadMoreListener loadMoreListener;

    public CommentsFooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void recycle() {}

    @Override
    public final void bind(Object data) {
        if (data instanceof CommentsPagination) {
            setPaging((CommentsPagination) data);
        } else {
            // A null data fails earlier, at data.getClass(), with a NullPointerException instead
            // of this message.
            throw new UnsupportedOperationException(String.format("Type %s not supported!", data.getClass().getSimpleName()));
        }
    }

    @OnClick(R.id.comments_load_more)
    void onClick() {
        // With no listener set, a tap does nothing at all, not even the provider query.
        if (loadMoreListener != null) {
            CommentsPagination paging = this.paging;
            Context context = itemView.getContext();
            // For example, offset 20 and pageSize 10 give start 30; if loadedCount is 30 or less,
            // the provider is queried before the listener gets 30.
            int start = paging.offset + paging.pageSize;
            // Beyond what is loaded: query the provider so it fetches the next batch
            if (start >= paging.loadedCount) {
                Cursor cursor = context.getContentResolver().query(paging.uriFor(CommentsContract.Batch.NEXT_BATCH).build(), null, null, null, null);
                // The cursor's rows are never read: only the query matters, and closing it at once
                // releases it.
                if (cursor != null) {
                    cursor.close();
                }
            }
            loadMoreListener.onLoadMore(start);
        }
    }

    public final void setPaging(CommentsPagination paging) {
        this.paging = paging;
        // GONE rather than INVISIBLE takes the button out of layout, so the footer collapses once
        // hasMore reports nothing left.
        _commentsLoadMoreButton.setVisibility(paging.hasMore(itemView.getContext()) ? View.VISIBLE : View.GONE);
    }
}
