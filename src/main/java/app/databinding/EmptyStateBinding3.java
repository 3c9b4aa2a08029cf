/*
 * Concrete binding that shows an EmptyStateUiModel's title and description in two text views.
 * setSummary stores the model and sets bit 1, and invalidateAll sets bit 2; both then call
 * requestRebind. executeBindings clears the flags and copies the two strings when either bit is
 * set. A null model writes null to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import mention.EmptyStateUiModel;

public final class EmptyStateBinding3 extends TextPairBinding {

    public static final SparseIntArray mViewsWithIds;

    static {
        // Slots 3 to 5 come from view ids. Slot 0, the root, and slots 1 and 2, the two text
        // views, are not in this map, so mapBindings finds them by their layout tags.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.empty_state_image, 3);
        mViewsWithIds.put(R.id.empty_state_start_guideline, 4);
        mViewsWithIds.put(R.id.empty_state_end_guideline, 5);
    }

    public long mDirtyFlags = -1L;

    public EmptyStateBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, mViewsWithIds));
    }

    private EmptyStateBinding3(DataBindingComponent component, View root,
                               Object[] arrayOfObject) {
        super(root, (TextView) arrayOfObject[2], (TextView) arrayOfObject[1], component);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) arrayOfObject[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; it falls inside the mask 3 that executeBindings tests, so
            // the texts are rewritten even with no model set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only variable id 24 is handled; any other id returns false.
        if (24 == variableId) {
            setSummary((EmptyStateUiModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setSummary(EmptyStateUiModel summary) {
        this.mItem = summary;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CharSequence title = null;
        CharSequence description = null;
        EmptyStateUiModel item = this.mItem;

        // Mask 3 covers both bits: after setSummary the flags are 1, after invalidateAll they are
        // 2, and either gives a non-zero result.
        long dirty = flags & 3L;
        if (dirty != 0) {
            if (item != null) {
                title = item.getTitle();
                description = item.getDescription();
            }
        }

        if (dirty != 0) {
            this.titleView.setText(description);
            this.subtitleView.setText(title);
        }
    }
}
