/*
 * Shows a date separator row: a label taken from a string or a string resource, with optional
 * start and end icons beside it. recycle removes the icons and text so a reused row starts blank.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.DateSectionNotification;

public class DateSectionViewHolder extends BaseViewHolder {
    @BindView(R.id.activity_date_separator_text) TextView dateText;

    public DateSectionViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final Object data) {
        if (data instanceof DateSectionNotification) {
            final DateSectionNotification dateSectionNotification = (DateSectionNotification) data;

            // A non-empty string takes priority over the resource. When the string is empty or
            // null, getTextRes is unboxed with intValue, so it must not be null in that case.
            if(TextUtils.isEmpty(dateSectionNotification.getText())){
                dateText.setText(dateSectionNotification.getTextRes().intValue());
            }else{
                dateText.setText(dateSectionNotification.getText());
            }

            // A resource id of 0 means no icon on that side. Any other id is loaded with the
            // view's context.
            final Drawable drawableLeft = dateSectionNotification.getStartIconRes() != 0 ? ContextCompat.getDrawable(dateText.getContext(), dateSectionNotification.getStartIconRes()) : null;
            final Drawable drawableRight = dateSectionNotification.getEndIconRes() != 0 ? ContextCompat.getDrawable(dateText.getContext(), dateSectionNotification.getEndIconRes()) : null;
            // Icons go only at the left and right positions, sized to their intrinsic bounds, and
            // the top and bottom slots are cleared.
            dateText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        }
    }

    @Override
    public final void recycle() {
        dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        dateText.setText(null);
    }
}
