package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolin.common.legolife.R;

/**
 * Binding without variables for a video thumbnail. The root ConstraintLayout, the image and the
 * video icon fill slots 0 to 2 of a 3-slot array.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class VideoThumbnailBinding extends ThumbnailBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.video_icon, 2);
    }

    public VideoThumbnailBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, P(bindingComponent, root, 3, null, viewIdMap));
    }
    private VideoThumbnailBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        N();
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized(this) {
            // Single flag. r() only clears it, so after the first pass L() returns false.
            mDirtyFlags = 0x1L;
        }
        T();
    }

    @Override
    public final boolean R(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y(int variableId, Object variable)  {
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void r() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
