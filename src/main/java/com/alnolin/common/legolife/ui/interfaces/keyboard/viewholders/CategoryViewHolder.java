/*
 * Shows one sub-category icon in the keyboard's category strip and reports taps to a listener.
 * bind takes a SubCategoryItem and loads the image for its current selection state into the button
 * at a square size. It also preloads the image for the other state so that a later rebind with the
 * opposite selection can use it quickly. recycle clears the drawable, and a click reads the item
 * stored by the last bind.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageSize;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.keyboard.model.SubCategoryItem;

import java.util.UUID;

public class CategoryViewHolder extends BaseViewHolder {

    private SubCategoryItem subCategory;
    @BindView(R.id.keyboard_sub_category_item_view_image_button)
    ImageView _imageButton;

    /**
     * Receives the tapped sub-category's id and its index field.
     */
    public interface SubCategoryListener {
        void onSubCategorySelected(UUID categoryId, int position);
    }

    @Inject public ImageLoader imageLoader;
    /**
     * May stay null, in which case taps do nothing.
     */
    public SubCategoryListener listener;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        // Injecting here means imageLoader is set before any bind call.
        AppComponent.from(itemView.getContext()).inject(this);
    }

    @Override public final void bind(Object item) {
        // Any other item type throws, and a null item fails with NullPointerException at getClass.
        if(!(item instanceof SubCategoryItem)) {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }

        SubCategoryItem subCategoryItem = (SubCategoryItem) item;
        subCategory = subCategoryItem;

        final SubCategoryItem.Images images = subCategoryItem.images();

        Uri imageUriActive;
        Uri imageUriInactive;

        // imageUriActive is the image shown now: active when the item is selected, inactive
        // otherwise, and the other image is only preloaded.
        if(subCategoryItem.isSelected) {
            imageUriActive = images.getActive().getUri();
            imageUriInactive = images.getInactive().getUri();
        } else {
            imageUriActive = images.getInactive().getUri();
            imageUriInactive = images.getActive().getUri();
        }

        // One dimension is used for width and height, so both the load and the preload target the
        // same square size.
        int keySize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_category_item_height);
        imageLoader.load(_imageButton, imageUriActive, new ImageLoadRequest(null, null, ImageDisplayOptions.CachePolicy.DEFAULT, new ImageSize(keySize, keySize)), null);
        imageLoader.preload(imageUriInactive, new ImageSize(keySize, keySize));
    }

    @Override public final void recycle() {
        _imageButton.setImageDrawable(null);
    }

    @OnClick(R.id.keyboard_sub_category_item_view_image_button)
    @SuppressWarnings("unused")
    public void selectSubCategory() {
        if(listener != null) {
            listener.onSubCategorySelected(subCategory.getId(), subCategory.index);
        }
    }
}
