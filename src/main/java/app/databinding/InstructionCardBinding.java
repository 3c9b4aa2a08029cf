/*
 * Binds an instruction card: the thumbnail Uri from a SetDetailUiModel.InstructionUiModel is
 * loaded into the card's ImageView through an ImageLoader, with a general placeholder drawable.
 * Both variables arrive through setVariable, and each sets a dirty bit and requests a rebind;
 * executeBindings reloads the image when any bit is set. Nothing is observed, so onFieldChange
 * always returns false.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;

public final class InstructionCardBinding extends DetailSetItemBinding {

    /**
     * instruction_name has no binding expression, so it is located by id into slot 2. The card and
     * the image come from binding tags in slots 0 and 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.instruction_name, 2);
    }

    /**
     * Bits: 0x1 detailState, 0x2 image loader, 0x4 full invalidation. The value is -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    public InstructionCardBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private InstructionCardBinding( DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (CardView) bindings[0]
            , bindingComponent
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // Id 24 has no setter here. It writes the field directly, with the same bit-set,
            // notify and rebind steps that setItem uses.
            this.detailState = (SetDetailUiModel.InstructionUiModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
        else if (8 == variableId) {
            setItem((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ImageLoader item) {
        // The loader is stored in the field named viewModel.
        this.viewModel = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetDetailUiModel.InstructionUiModel detailState = this.detailState;
        ImageLoader item = this.viewModel;
        Uri detailStateThumbnail = null;
        // 0x7 covers all three bits, so any change reloads the image. A null detailState passes a
        // null Uri to the adapter along with the placeholder.
        if ((dirtyFlags & 0x7L) != 0) {
                if (detailState != null) {
                    detailStateThumbnail = detailState.getThumbnail();
                }
                app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.imageView, detailStateThumbnail, item, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.bg_general_placeholder));
        }
    }
}
