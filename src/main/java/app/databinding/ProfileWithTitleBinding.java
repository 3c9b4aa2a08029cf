/*
 * Sets up the binding for a layout that includes item_profile_title as a nested binding.
 * mapBindings builds that nested ProfileTitleBinding into slot 1, which the constructor passes to
 * LoadingWithTitleBinding and then reads back as titleSection. This binding has no variables of
 * its own. It forwards execution, pending checks, invalidation and the lifecycle owner to the
 * nested binding, and marks itself dirty when the nested binding reports a change on field id 0.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;

public final class ProfileWithTitleBinding extends LoadingWithTitleBinding {

    /**
     * Sized for 2 slots. The static block says that inside the view at slot 0, the layout
     * item_profile_title is included and its binding goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags = -1L;
    static {
        String[] layouts = {"item_profile_title"};
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] { R.layout.item_profile_title});
    }
    public ProfileWithTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Passes the include table instead of an id map, since no view here is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ProfileWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProfileTitleBinding) bindings[1]);
            ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];

        mboundView0.setTag(null);
        ViewDataBinding titleSection = this.titleSection;
        // setContainedBinding links the nested binding to this one as its container. It only runs
        // when mapBindings produced a nested binding.
        if (titleSection != null) {
            setContainedBinding(titleSection);
        }
        // root tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
            // Own flags are cleared first, then the nested binding runs any of its own pending
            // bindings.
            executeBindingsOn(titleSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending when either this binding's flags are non-zero or the nested binding has work, so
        // a caller checking only the parent still sees nested changes.
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own invalidate bit, leaving 0x1 for nested changes.
                // Invalidating the parent also invalidates the nested binding, so both redraw.
                mDirtyFlags = 0x2L;
        }
        titleSection.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, and it is the nested title binding. Any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleSection((ProfileTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleSection(ProfileTitleBinding TitleSection, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Changes under any other field id report
        // no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so anything it observes follows the
        // parent's lifecycle.
        titleSection.setLifecycleOwner(lifecycleOwner);
    }
}
