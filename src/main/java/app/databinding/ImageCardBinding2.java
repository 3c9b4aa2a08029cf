/*
 * Binds an image card layout with image, overlay, moderation animation, title and description
 * views and two guidelines. The constructor maps nine slots and passes six views to the
 * superclass, reading the guidelines only into locals. Nothing is bound from variables, so the
 * dirty bit set by invalidateAll is simply cleared when bindings execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ImageCardBinding2 extends ViewAlbumImageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // The eight ids take slots 1 to 8 and the root takes slot 0, giving the size 9 passed to
        // mapBindings.
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.image_card, 1);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.image, 2);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.overlay, 3);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.moderation, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.start_guideline, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.end_guideline, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.title, 7);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.description, 8);
    }

    public ImageCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, the description, is the first view argument and slot 7, the title, the last;
        // keep the superclass's order when slots change.
        super(bindingComponent, root
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
                , (LottieAnimationView) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[7]
                );
        Guideline endGuideline = (Guideline) bindings[6];
        Guideline startGuideline = (Guideline) bindings[5];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use and stands for invalidate-all.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id as set without storing anything, and onFieldChange never reports a
        // change because no field is observed.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
