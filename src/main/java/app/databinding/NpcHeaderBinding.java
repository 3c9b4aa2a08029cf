/*
 * Binding for an NPC header layout whose root is an array of views rather than one view; it only
 * locates views and binds no data. mapBindings searches all the roots. views[0] serves as the
 * binding root, and setRootTag tags every root with this binding. The flag cycle only sets and
 * clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class NpcHeaderBinding extends ImageTextBinding4 {
    /**
     * Ids 3 to 8 are mapped here; slots 1 and 2 are found by layout tags and slot 0 is the
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.header_logo, 4);
        sViewsWithIds.put(R.id.npc_header_editorial_title, 5);
        sViewsWithIds.put(R.id.npc_avatar_container, 6);
        sViewsWithIds.put(R.id.npc_avatar, 7);
        sViewsWithIds.put(R.id.npc_name, 8);
    }

    public NpcHeaderBinding(DataBindingComponent component, View[] views) {
        // Nine slots are searched across every root view in the array.
        this(component, views, ViewDataBinding.mapBindings(component, views, 9, null, sViewsWithIds));
    }

    private NpcHeaderBinding(DataBindingComponent component, View[] views, Object[] bindings) {
        // The superclass receives slots 2 and 1 first, then header logo 4, avatar 7, editorial
        // title 5 and name 8.
        super(component, views[0], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.buttonUp.setTag(null);
        this.buttonShare.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Because there are several roots, each one is tagged with this binding instead of a
        // single view.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view changes.
            this.dirtyFlags = 0;
        }
    }
}
