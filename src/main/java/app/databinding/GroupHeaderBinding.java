/*
 * Maps a group header layout into 12 slots and hands the views to ArticleCardBinding2, but binds
 * no values itself. It has no variables or observed fields. invalidateAll sets dirty bit 1 and
 * requests a rebind, and executeBindings only clears the flags, so rebinding never changes the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class GroupHeaderBinding extends ArticleCardBinding2 {

    /**
     * Id-only views take slots 2 to 11; slot 1 is found by its layout tag and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.color_decoration, 2);
        sparseIntArray.put(R.id.header, 3);
        sparseIntArray.put(R.id.group_banner, 4);
        sparseIntArray.put(R.id.avatar, 5);
        sparseIntArray.put(R.id.name, 6);
        sparseIntArray.put(R.id.header_space, 7);
        sparseIntArray.put(R.id.video_thumbnail_container, 8);
        sparseIntArray.put(R.id.video_thumbnail, 9);
        sparseIntArray.put(R.id.hub_campaign_indicator, 10);
        sparseIntArray.put(R.id.title, 11);
    }

    public GroupHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private GroupHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow the superclass signature, which leaves slot 8, the video thumbnail
        // container, as the only view kept as a local.
        super(dataBindingComponent, view, (ImageView) objArr[5], (CardView) objArr[2], (ImageView) objArr[4], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[1], (Space) objArr[7], (ImageView) objArr[10], (TextView) objArr[6], (TextView) objArr[11], (ImageView) objArr[9]);
        FrameLayout frameLayout = (FrameLayout) objArr[8];
        this.contentEnd.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, clearing the flags is the whole pass, and
            // hasPendingBindings then reports false.
            this.mDirtyFlags = 0;
        }
    }
}
