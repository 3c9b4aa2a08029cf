/*
 * Shows one image and its index badge. setVariable stores an ImageUiModel under id 24 and an
 * ImageLoader under id 8, each marking its own dirty bit, and executeBindings pushes only what
 * those bits select. The image is reloaded with a placeholder drawable whenever either variable
 * changed or a full rebind is pending. The index number and its background color on
 * IndexIndicatorView update only when the model changed or on a full rebind. Dirty bits are read
 * and cleared under the object lock.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.shared.IndexIndicatorView;
import inspirational.InspirationalItem;

public final class ImageIndicatorBinding extends IndexIndicatorBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        // The guidelines and the image card sit at slots 3 to 5 and are found only by id. Slots 0
        // to 2 are the tagged root, image and indicator that get bound.
        sViewsWithIds.put(R.id.image_card, 5);
    }

    public ImageIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (IndexIndicatorView) bindings[2]
                );
        this.root.setTag(null);
        this.indicatorImage.setTag(null);
        this.indicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the bits at 0x4 alone, so the first pass loads the image and sets the index even
        // if no variable has been given yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, since 0x4 already makes every block
                // below run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (24 == variableId) {
            this.mIndexIndicatorState = (InspirationalItem.ImageUiModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else {
            // Any id other than 24 and 8 returns false and leaves the flags untouched.
            if (8 != variableId) {
                return false;
            }
            this.mItemState = (ImageLoader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri imageInfoImageUri = null;
        int imageInfoIndex = 0;
        java.lang.String imageInfoIndexColor = null;
        InspirationalItem.ImageUiModel imageInfo = this.mIndexIndicatorState;
        ImageLoader imageOptions = this.mItemState;

        // The mask 0x7 covers every bit, so any pending change reads the URI. For example, flags
        // 0x2 (loader only) read the URI but skip the index and color, because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x7L) != 0) {
                imageInfoImageUri = (imageInfo != null) ? imageInfo.getImageUri() : null;

                // With a null model, the index stays 0 and the color stays null, and those
                // defaults are still pushed to the indicator below.
                if (((dirtyFlags & 0x5L) != 0) && (imageInfo != null)) {
                    imageInfoIndex = imageInfo.getIndex();
                    imageInfoIndexColor = imageInfo.getIndexColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs when only the loader changed, reloading the current URI with the new
            // options.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.indicatorImage, imageInfoImageUri, imageOptions, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.indicatorImage.getContext(), R.drawable.bg_general_placeholder));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.indicator.setIndex(imageInfoIndex);
            this.indicator.setIndexBackgroundColor(imageInfoIndexColor);
        }
    }
    // 0x1: image info, 0x2: image options, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
