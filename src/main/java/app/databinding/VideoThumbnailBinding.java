/*
 * Binds a thumbnail layout made of a root, an image and a video icon, with no data variables, so
 * its cycle only sets and clears one flag. The constructor maps three views, tags the root with
 * this binding and invalidates. The first executeBindings() then clears the flag, and no views are
 * written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolin.common.legolife.R;

@SuppressWarnings({"unchecked","deprecation"})
public final class VideoThumbnailBinding extends ThumbnailBinding  {

    // The image and video icon carry no binding tags, so their ids map them to slots 1 and 2; slot
    // 0 is the root, found by its tag.
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.video_icon, 2);
    }

    public VideoThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, matching the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private VideoThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after the root tag is set, so the rebind request sees a fully built binding.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // Single flag. executeBindings() only clears it, so after the first pass hasPendingBindings() returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
