/*
 * Binds a camera upload screen that includes a nested placeholder binding, and uses the view
 * model's shutterDisabled LiveData to decide whether that placeholder is visible. setViewModel or
 * a LiveData change sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, re-registers the LiveData observer, applies visibility and runs
 * the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach
 * placeholderBinding, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.feature.upload.camera.CameraUploadViewModel;
import com.alnolin.common.legolife.ui.util.camera.TapIndicatorOverlay;

public final class CameraPreviewBinding extends CameraBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes the placeholder layout, whose binding lands in slot 1, and the remaining
        // ids take slots 2 through 6, filling the seven slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"view_no_camera_placeholder"}, new int[] {1}, new int[] {com.alnolin.common.legolife.R.layout.view_no_camera_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.camera_container, 2);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.camera, 3);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.frame_image, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.placeholder_container, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.viewPager, 6);
    }

    public final EmptyViewBinding placeholderBinding;

    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast reads the slot assigned in the static tables, so a slot changed there must change
     * here too or the wrong view is cast.
     */
    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PreviewView) bindings[3], (ImageView) bindings[4], (ViewPager2) bindings[6]);
        TapIndicatorOverlay tapIndicatorOverlay = (TapIndicatorOverlay) bindings[2];
        FragmentContainerView placeholderContainer = (FragmentContainerView) bindings[5];
        this.placeholderBinding = (EmptyViewBinding) bindings[1];
        if (placeholderBinding != null) {
            // Links the included binding to this one as its container.
            setContainedBinding(placeholderBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding as the root's tag under R.id.dataBinding lets it be looked up from
        // the view later.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it lies inside the 0x7 mask tested in
                // executeBindings, so it alone recomputes every expression; the field initializer
                // has already run, so this replaces its all-ones value.
                mDirtyFlags = 0x4L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder counts as pending for this binding too.
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false and changes nothing.
        if (26 == variableId) {
            setViewModel((CameraUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CameraUploadViewModel camera) {
        this.mCamera = camera;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next executeBindings re-reads its
            // shutterDisabled LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed slot, registered for shutterDisabled in executeBindings;
        // other slots and field ids other than 0 report no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData cameraShutterDisabled = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the placeholder's own LiveData observers follow the same
        // lifecycle.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives while binding runs sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> cameraShutterDisabled = null;
        boolean viewVisible = false;
        CameraUploadViewModel camera = this.mCamera;
        Boolean viewVisibleCamera = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (camera != null) {
                // read camera.shutterDisabled
                cameraShutterDisabled = camera.getShutterDisabled();
            }
            // Registering null when there is no view model drops any observer left in slot 0; a
            // new LiveData replaces the old one.
            updateLiveDataRegistration(0, cameraShutterDisabled);


            if (cameraShutterDisabled != null) {
                // read camera.shutterDisabled.getValue()
                viewVisibleCamera = cameraShutterDisabled.getValue();
            }


            // read ViewDataBinding.safeUnbox(camera.shutterDisabled.getValue())
            viewVisible = ViewDataBinding.safeUnbox(viewVisibleCamera);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleOrGone(this.placeholderBinding.getRoot(), viewVisible);
        }
        // The included binding is executed on every pass, whether or not any bit was set.
        executeBindingsOn(this.placeholderBinding);
    }

    // dirty flags: 0x1L camera.shutterDisabled, 0x2L camera, 0x4L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
