/*
 * Shows a decorated notification row with an action icon and a text description. The superclass
 * paints the background first, then the icon and the formatted text are set.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.HtmlFormatter;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.IconWithTextNotification;

public class IconWithTextViewHolder extends BaseDecorationViewHolder {

    @BindView(R.id.notification_center_unauthenticated_item_icon) ImageView actionIcon;
    @BindView(R.id.notification_center_unauthenticated_item_description) TextView description;

    public IconWithTextViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final Object data) {
        // The decoration is painted for any data, even when it is not an IconWithTextNotification.
        super.bind(data);
        if (data instanceof IconWithTextNotification) {
            final IconWithTextNotification iconWithTextNotification = (IconWithTextNotification) data;
            actionIcon.setImageResource(iconWithTextNotification.getIconRes());
            // The text passes through HtmlFormatter.format before display.
            description.setText(HtmlFormatter.format(iconWithTextNotification.getText()));
        }
    }

    @Override
    public final void recycle() {
        // Only the action icon is cleared; the description keeps its text until the next bind
        // replaces it.
        actionIcon.setImageDrawable(null);
    }
}
