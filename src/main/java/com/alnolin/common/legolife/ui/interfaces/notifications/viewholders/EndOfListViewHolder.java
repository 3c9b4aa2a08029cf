/*
 * Shows the footer of the notification list: a brick loading animation while the next batch is
 * being fetched, or a no-results layout when nothing more is coming. bind reads the loading state
 * of the footer's source through the ContentResolver when a source is set and the device is
 * connected, then sets the two views' visibility from that state and the footer's own loading
 * flag. recycle hides both views.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.EndOfListNotification;

public class EndOfListViewHolder extends BaseViewHolder {

    @BindView(R.id.notification_brick_loader) BrickLoadingAnimationView _brickLoadingAnimationView;
    @BindView(R.id.result_not_found_layout) LinearLayout _resultNotFoundLayout;

    public EndOfListViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final Object data) {
        if (data instanceof EndOfListNotification) {
            final EndOfListNotification footerNotification = (EndOfListNotification) data;
            final Context context = itemView.getContext();

            // Stays false when there is no source or no connection, which sends bind to the
            // not-loading branch below.
            boolean isLoadingNextBatch = false;

            if (footerNotification.getSource() != null && ConnectivityChecker.from(context).isConnected()) {
                // The query runs on the calling thread while the row is being bound.
                final Cursor c = context.getContentResolver().query(footerNotification.getSource().getContentUri(), null, null, null, null, null);
                // An empty cursor leaves isLoadingNextBatch false.
                if (c.moveToFirst()) {
                    final int isLoadingMoreColumnIndex = c.getColumnIndex("isloadingnextbatch");
                    final String nextPageValue = c.getString(isLoadingMoreColumnIndex);
                    // Boolean.valueOf on a String yields true only for "true", ignoring case, so
                    // any other value, including null, reads as false.
                    isLoadingNextBatch = Boolean.valueOf(nextPageValue);
                }
                // The cursor is closed whether or not a row was read.
                c.close();
            }

            // With the next batch loading, the spinner follows isLoading and no-results is hidden.
            // Otherwise the spinner is hidden, and no-results shows only when the footer is not
            // loading and has a source. For example, a footer with a source and isLoading false
            // while the column reads "false" shows no-results.
            if (isLoadingNextBatch) {
                _brickLoadingAnimationView.setVisibility(footerNotification.isLoading() ? View.VISIBLE : View.GONE);
                _resultNotFoundLayout.setVisibility(View.GONE);
            } else {
                _brickLoadingAnimationView.setVisibility(View.GONE);
                _resultNotFoundLayout.setVisibility(!footerNotification.isLoading() && footerNotification.getSource() != null ? View.VISIBLE : View.GONE);
            }
        }else{
            // Any other data type throws. Null data throws NullPointerException when getClass is
            // called.
            throw new UnsupportedOperationException(String.format("Type %s not supported!", data.getClass().getSimpleName()));
        }
    }

    @Override
    public final void recycle() {
        _brickLoadingAnimationView.setVisibility(View.GONE);
        _resultNotFoundLayout.setVisibility(View.GONE);
    }
}
