/*
 * Binds a thumbnail layout. It finds two guidelines, a container, an image and a video icon by id
 * and passes the last three to its base class. invalidateAll sets the single bit 0x1, which only
 * makes hasPendingBindings return true until the next executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Has no variables: executeBindings() only clears the flags, and setVariable() accepts every id.
 */
public final class VideoThumbnailBinding2 extends ThumbnailBinding {

    /**
     * Fills slots 1 to 5 of the 6-entry bindings array. Slot 0 is the root constraint layout,
     * which has no id entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.video_icon, 5);
    }
    
    
    public VideoThumbnailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VideoThumbnailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the container, the image and the video icon, in that order,
        // from slots 3, 4 and 5.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Mapped views that the binding keeps no field for
        Guideline guidelineEnd = (Guideline) bindings[2];
        Guideline guidelineStart = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root view so the binding can be found later from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No observables are registered, so field change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
