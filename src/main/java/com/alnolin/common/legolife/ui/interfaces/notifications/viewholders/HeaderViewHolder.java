/*
 * Shows a header row with a single icon taken from a HeaderItem; recycle drops the image.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.HeaderItem;

public class HeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.tablet_header_icon) ImageView tabletHeaderIcon;

    public HeaderViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final Object data) {
        if (data instanceof HeaderItem) {
            final HeaderItem headerItem = (HeaderItem) data;
            // getIconRes is passed straight to setImageResource.
            tabletHeaderIcon.setImageResource(headerItem.getIconRes());

        }else{
            // Any other data type throws, and null data throws NullPointerException at getClass.
            throw new UnsupportedOperationException(String.format("Type %s not supported!", data.getClass().getSimpleName()));
        }
    }

    @Override
    public final void recycle() {
        tabletHeaderIcon.setImageDrawable(null);
    }
}
