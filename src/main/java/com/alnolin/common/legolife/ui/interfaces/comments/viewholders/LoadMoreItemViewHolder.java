/*
 * Row at the end of the comment list that, each time it is bound, asks the content resolver
 * whether more comments exist and shows its progress bar only then. When more exist it also issues
 * the next-batch query for the same item's query builder. recycle does nothing, so the bound item
 * simply stays until the next bind.
 */
package com.alnolin.common.legolife.ui.interfaces.comments.viewholders;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.comments.items.LoadMoreItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.sdk.comments.provider.CommentsContract;

public class LoadMoreItemViewHolder extends BaseViewHolder
{
    /**
     * Last item bound; its queryBuilder supplies the query variants used in bindItem.
     */
    private LoadMoreItem item;

    @BindView(R.id.comments_load_more_item_progress_bar)
    ProgressBar _progressBar;

    public LoadMoreItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(Object item) {
        if (!(item instanceof LoadMoreItem)) {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }
        this.item = (LoadMoreItem)item;

        ContentResolver resolver = this.itemView.getContext().getContentResolver();
        Uri uri = this.item.queryBuilder().batchType(CommentsContract.CommentsBatchType.NEXT_BATCH_INFO).build().toUri();

        boolean hasMorePages = false;
        // A null cursor or an empty one leaves hasMorePages false, hiding the progress bar.
        Cursor moreCursor = resolver.query(uri, null, null, null, null);
        if (moreCursor != null) {
            if (moreCursor.moveToFirst()) {
                // Boolean.valueOf yields true only for the text "true" in any case, so a null
                // value reads as false.
                hasMorePages = Boolean.valueOf(moreCursor.getString(moreCursor.getColumnIndex("hasmorepages")));
            }
            moreCursor.close();
        }
        this._progressBar.setVisibility(hasMorePages ? View.VISIBLE : View.GONE);

        if (hasMorePages) {
            // The NEXT_BATCH cursor is closed without being read; nothing from it is used in this
            // holder.
            uri = this.item.queryBuilder().batchType(CommentsContract.CommentsBatchType.NEXT_BATCH).build().toUri();
            Cursor cur = resolver.query(uri, null, null, null, null);
            if (cur != null) {
                cur.close();
            }
        }
    }

    @Override
    public final void recycle() {
        // NOOP
    }
}
