/*
 * Binds the camera upload screen: it maps the root, an included placeholder layout and five
 * id-tagged views into a slot array, passes the preview, frame image and pager up to
 * CameraBinding, and shows the placeholder only while the view model's shutter-disabled LiveData
 * holds true. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock, re-reads the LiveData, and
 * then runs the placeholder's own pending bindings. The included placeholder binding shares this
 * binding's lifecycle owner, invalidation and pending state.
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
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.camera.CameraUploadViewModel;
import com.alnolin.common.legolife.ui.util.camera.TapIndicatorOverlay;

public final class CameraPreviewBinding2 extends CameraBinding {

    /**
     * Declares that slot 0, the root, hosts one include of view_no_camera_placeholder whose
     * binding lands in slot 1; the size 7 matches the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 6, so mapBindings can place those views where the private
     * constructor reads them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a shutter LiveData change, bit 2 a new view model and bit 4 a full invalidation;
     * executeBindings acts when any of them (mask 7) is set.
     */
    public long mDirtyFlags;
    public final EmptyViewBinding placeholderBinding;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_no_camera_placeholder"}, new int[]{1}, new int[]{R.layout.view_no_camera_placeholder});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.camera_container, 2);
        sparseIntArray.put(R.id.camera, 3);
        sparseIntArray.put(R.id.frame_image, 4);
        sparseIntArray.put(R.id.placeholder_container, 5);
        sparseIntArray.put(R.id.viewPager, 6);
    }

    public CameraPreviewBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private CameraPreviewBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots follow sViewsWithIds: 3 is the camera preview, 4 the frame image and 6 the pager;
        // slots 2 and 5 are cast but kept only as locals.
        super(dataBindingComponent, view, (PreviewView) objArr[3], (ImageView) objArr[4], (ViewPager2) objArr[6]);
        this.mDirtyFlags = -1;
        TapIndicatorOverlay tapIndicatorOverlay = (TapIndicatorOverlay) objArr[2];
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objArr[5];
        EmptyViewBinding emptyViewBinding = (EmptyViewBinding) objArr[1];
        this.placeholderBinding = emptyViewBinding;
        if (emptyViewBinding != null) {
            // Registering the include as a contained binding ties its rebinds to this binding.
            setContainedBinding(emptyViewBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings pass sets every bound value.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits here, the pending state comes from the included placeholder.
        return this.placeholderBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because every bound expression here is gated by mask 7.
            this.mDirtyFlags = 4;
        }
        this.placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the shutter-disabled LiveData registered in executeBindings, is
        // observed.
        return onChangeCameraShutterDisabled((LiveData) object, fieldId);
    }

    private boolean onChangeCameraShutterDisabled(LiveData<Boolean> liveData, int fieldId) {
        // Returning true after setting bit 1 tells the framework to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own LiveData is observed on the same lifecycle.
        this.placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is handled; false tells the caller this layout does not use the id.
        if (26 != variableId) {
            return false;
        }
        setViewModel((CameraUploadViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(CameraUploadViewModel cameraUploadViewModel) {
        this.mCamera = cameraUploadViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies property listeners first, then schedules the rebind that applies the new model.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean shutterDisabled;
        // Snapshot and clear under the lock, so a change arriving during binding sets fresh bits
        // for the next pass and is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CameraUploadViewModel cameraUploadViewModel = this.mCamera;
        long j2 = j & 7;
        if (j2 != 0) {
            // With no view model the LiveData is null, and safeUnbox turns the null value into
            // false, so the empty view is gone. Example: after setViewModel(null) the flags are 2,
            // and 2 & 7 is nonzero, so the view is hidden.
            LiveData<Boolean> liveData = cameraUploadViewModel != null ? cameraUploadViewModel.getShutterDisabled() : null;
            // Moves observation to the current LiveData, or drops it when null, so later value
            // changes come back through onFieldChange with local id 0.
            updateLiveDataRegistration(0, liveData);
            shutterDisabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        } else {
            shutterDisabled = false;
        }
        if (j2 != 0) {
            BindingAdapters.setVisibleOrGone(this.placeholderBinding.getRoot(), shutterDisabled);
        }
        // The include's bindings run after the visibility is set, even on passes where no bit here
        // was dirty.
        executeBindingsOn(this.placeholderBinding);
    }
}
