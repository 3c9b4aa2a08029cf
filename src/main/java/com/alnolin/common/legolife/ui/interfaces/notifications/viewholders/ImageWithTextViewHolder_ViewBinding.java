/*
 * Connects ImageWithTextViewHolder to its item view. The constructor first lets the base binding
 * run, then assigns the three view fields by ID and sends clicks on the single-item layout to
 * onItemClicked. unbind undoes this, clearing its own fields and listener before handing over to
 * the base class.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b_2;

import com.alnolin.common.legolife.R;

public class ImageWithTextViewHolder_ViewBinding extends BaseDecorationViewHolder_ViewBinding {
    private ImageWithTextViewHolder target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View itemLayout;

    public ImageWithTextViewHolder_ViewBinding(final ImageWithTextViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.leftHandImage = b_2.b(source, R.id.notification_center_authenticated_item_image, "field 'leftHandImage'", ImageView.class);
        target.actionIcon = b_2.b(source, R.id.notification_center_authenticated_item_icon, "field 'actionIcon'", ImageView.class);
        target.description = b_2.b(source, R.id.notification_center_authenticated_item_description, "field 'description'", TextView.class);
        view = b_2.a(source, R.id.notification_center_single_item_layout, "method 'onItemClicked'");
        itemLayout = view;
        view.setOnClickListener(new a_2() {
            @Override
            public final void a(View clicked) {
                target.onItemClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ImageWithTextViewHolder target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftHandImage = null;
        target.actionIcon = null;
        target.description = null;

        itemLayout.setOnClickListener(null);
        itemLayout = null;

        super.unbind();
    }
}
