/*
 * Binds CategoryViewHolder's image button field and routes its clicks to selectSubCategory, and
 * unbind clears both. The button must exist and be an ImageView, or construction fails; unbind may
 * be called once.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {

    private CategoryViewHolder target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View clickView;

    public CategoryViewHolder_ViewBinding(final CategoryViewHolder target, View source) {
        this.target = target;

        // One lookup serves both the field and the listener, and the error text names both.
        View viewButton = Utils.findRequiredView(source, R.id.keyboard_sub_category_item_view_image_button, "field '_imageButton' and method 'selectSubCategory'");
        target._imageButton = Utils.castView(viewButton, R.id.keyboard_sub_category_item_view_image_button, "field '_imageButton'", ImageView.class);
        clickView = viewButton;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.selectSubCategory();
            }
        });
    }

    @Override
    public void unbind() {
        CategoryViewHolder categoryViewHolder = this.target;
        if (categoryViewHolder != null) {
            this.target = null;
            categoryViewHolder._imageButton = null;
            // Removing the listener keeps a click on a reused view from calling into the unbound
            // holder.
            clickView.setOnClickListener(null);
            clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
