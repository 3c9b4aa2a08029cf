/*
 * Paints the decoration shared by notification rows: a read or unread background pattern, a pin or
 * tape image, and a rotation applied to the background and its shadow. Subclasses call super.bind
 * before filling their own views. recycle drops the background and decoration images.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.RotationHelper;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.DecorationNotification;

public class BaseDecorationViewHolder extends BaseViewHolder {
    @BindView(R.id.decoration_item_pin) ImageView itemDecoration;
    @BindView(R.id.decoration_item_background) ImageView itemBackground;
    @BindView(R.id.decoration_item_shadow) View itemShadow;


    public BaseDecorationViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final Object data) {
        // Data that is not a DecorationNotification leaves the views untouched without throwing.
        if (data instanceof DecorationNotification) {
            final DecorationNotification decorationNotification = (DecorationNotification) data;
            itemBackground.setImageResource(decorationNotification.isRead() ? R.drawable.background_notification_read_pattern : R.drawable.background_notification_unread_pattern);
            // Decoration types other than 1 and 2 leave the decoration image as it was, which is
            // empty after recycle.
            switch (decorationNotification.getDecorationType()) {
                case 1: // blue pin
                    itemDecoration.setImageResource(R.drawable.deco_pin_blue_activities);
                    break;
                case 2: // tape
                    itemDecoration.setImageResource(R.drawable.ic_tape_activities_top);
                    break;
                default:
                    break;
            }
            // Background and shadow take the same rotation index, so the shadow stays lined up
            // with the tilted background.
            itemBackground.setRotation(RotationHelper.getRotation(decorationNotification.getRotationIndex()));
            itemShadow.setRotation(RotationHelper.getRotation(decorationNotification.getRotationIndex()));
        }
    }

    @Override
    public void recycle() {
        itemBackground.setImageDrawable(null);
        itemDecoration.setImageDrawable(null);
    }
}
