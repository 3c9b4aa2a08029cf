/*
 * Concrete binding for a group header card that only wires up views. It maps the layout's views
 * into a 13-slot array and hands them to the EditorialCardBinding9 constructor, but binds no data.
 * Any variable id is reported as set, and executeBindings only clears the dirty flags, so a rebind
 * leaves the views as they are.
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
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class GroupHeaderBinding3 extends EditorialCardBinding9 {
    /**
     * Views found by id take slots 2 to 12. Slots 0 and 1 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.color_decoration, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.group_banner, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.header_space, 7);
        sViewsWithIds.put(R.id.poll_image_container, 8);
        sViewsWithIds.put(R.id.poll_image, 9);
        sViewsWithIds.put(R.id.hub_campaign_indicator, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.poll_logo, 12);
    }

    public GroupHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private GroupHeaderBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass argument order differs from the slot order: slot 5 is passed first and
        // slot 1 second to last. A slot and its parameter position must be changed together.
        super(view, (ImageView) objArr[5], (ImageView) objArr[4], (ImageView) objArr[10], (ImageView) objArr[9], (Space) objArr[7], (TextView) objArr[6], (TextView) objArr[11], (CardView) objArr[2], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[1], (EditorialTypeIndicatorView) objArr[12], bindingComponent);
        this.dirtyFlags = -1;
        FrameLayout pollImageContainer = (FrameLayout) objArr[8];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        // Only the tagged views have their lookup tags cleared; the id-mapped views keep their
        // ids.
        this.bottomSection.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is tracked. It only makes hasPendingBindings
            // report true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
