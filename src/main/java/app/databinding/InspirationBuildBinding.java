/*
 * Shows an InspirationalItem.HeaderUiModel on a card. Its description fills titleText, its
 * background color sets the text color of bodyText, and its thumbnail URI and the ImageLoader in
 * cardItem go to iconImage with a placeholder. setVariable stores either variable, sets its bit
 * and schedules a rebind. executeBindings then writes only the groups whose bits are dirty. Bits:
 * 0x1 cardState, 0x2 cardItem, 0x4 full invalidation.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import inspirational.InspirationalItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InspirationBuildBinding extends TextCardBinding  {

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.start_guideline, 4);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.end_guideline, 5);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.inspiration_build_constraint, 6);
    }

    public InspirationBuildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 4 to 6 come from VIEW_ID_MAP, and 0 to 3 are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }
    private InspirationBuildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        titleText.setTag(null);
        iconImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        bodyText.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Taking and zeroing the flags under the lock keeps the bit from a concurrent
                // setVariable for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        InspirationalItem.HeaderUiModel cardState = this.cardState;
        ImageLoader cardItem = this.cardItem;

        java.lang.String cardStateDescription = null;
        java.lang.String cardStateBackgroundColor = null;
        Uri cardStateThumbnailUri = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Description and color are read only when 0x5 matches. With a null cardState both
            // stay null.
            if ((dirtyFlags & 0x5L) != 0 && cardState != null) {
                cardStateBackgroundColor = cardState.getBackgroundColor();
                cardStateDescription = cardState.getDescription();
            }

                // The thumbnail is re-read for any dirty bit, because the image call below also
                // depends on cardItem.
                cardStateThumbnailUri = ((cardState != null) ? (cardState.getThumbnailUri()) : (null));
        }
        // Example: setVariable(8, loader) alone gives flags 0x2. 0x2 & 0x5 is zero, so both texts
        // keep their values, while 0x2 & 0x7 reruns the image call with the current thumbnail and
        // the new loader.
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, cardStateDescription);
                BindingAdapters.setTextColorForBackground(this.bodyText, cardStateBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The placeholder drawable is resolved from the image view's context on each pass.
                app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.iconImage, cardStateThumbnailUri, cardItem, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), com.alnolin.common.legolife.R.drawable.bg_general_placeholder));
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks, so every view is rewritten.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 sets cardState and id 8 sets cardItem; any other id returns false and leaves the
        // flags unchanged.
        if (24 == variableId) {
            this.cardState = (InspirationalItem.HeaderUiModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else if (8 == variableId) {
            this.cardItem = (ImageLoader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
