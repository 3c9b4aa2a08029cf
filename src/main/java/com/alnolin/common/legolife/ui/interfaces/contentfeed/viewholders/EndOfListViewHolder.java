/*
 * Shows the footer row of a content feed. When bound to an EndOfListItem, it reads a loading flag
 * from the feed's content URI and shows either a brick loading animation or a not-found layout;
 * any other item type throws UnsupportedOperationException.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.EndOfListItem;

public class EndOfListViewHolder extends BaseViewHolder {
    @BindView(R.id.brick_loader)
    BrickLoadingAnimationView _brickLoadingAnimationView;

    @BindView(R.id.result_not_found_layout)
    LinearLayout _resultNotFoundLayout;

    /**
     * There is nothing to release, since this footer starts no loads and sets no listeners.
     */
    @Override
    public void recycle() {
        // DO NOTHING
    }

    public EndOfListViewHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof EndOfListItem) {
            EndOfListItem endOfListItem = (EndOfListItem) item;
            Context context = itemView.getContext();

            // True only when the item has a feed, the device is connected, and the feed's first
            // row says the next batch is loading.
            boolean isFetchingMoreItems = isFetchingMoreItems(context, endOfListItem);

            new StringBuilder("EndOfListItem: isFetchingMoreItems = ").append(String.valueOf(isFetchingMoreItems));

            // Example: fetching with showLoading false hides both views, while not fetching with
            // showLoading false and a non-null feed shows the not-found layout.
            if (isFetchingMoreItems) {
                _brickLoadingAnimationView.setVisibility(endOfListItem.showLoading ? View.VISIBLE : View.GONE);
                _resultNotFoundLayout.setVisibility(View.GONE);
            } else {
                _brickLoadingAnimationView.setVisibility(View.GONE);
                _resultNotFoundLayout.setVisibility(!endOfListItem.showLoading && endOfListItem.feed != null ? View.VISIBLE : View.GONE);
            }
        } else {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }
    }

    private boolean isFetchingMoreItems(Context context, EndOfListItem endOfListItem) {
        boolean isFetchingMoreItems = false;
        // When the device is offline or the item has no feed, the query is skipped and the result
        // stays false, which sends bind to the not-found branch.
        if (endOfListItem.feed != null && ConnectivityChecker.getInstance(context).isConnected()) {
            Cursor cursor = context.getContentResolver().query(endOfListItem.feed.getContentUri(), null, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Boolean.valueOf yields true only for the text true in any letter case, so a null
                // or any other value counts as not loading.
                isFetchingMoreItems = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("isloadingnextbatch")));
            }
            cursor.close();
        }
        return isFetchingMoreItems;
    }
}
