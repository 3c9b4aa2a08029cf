/*
 * Binds a ScanFragmentViewModel to a code scanning screen. The message LiveData sets the title
 * text, the scan-active flag goes to CodeScanView.setIsError, and the scan-failed flag shows or
 * hides an included placeholder layout. This binding owns the placeholder's binding and passes
 * invalidation, pending checks, the lifecycle owner and execution on to it. Each LiveData is
 * registered under an index from 0 to 2, which onFieldChange maps back to a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.feature.scan.CodeScanView;
import productregistration.ScanFragmentViewModel;

public final class ScanFragmentBinding extends ScanBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_IDS;

    public final EmptyViewBinding placeholderBinding;
    /**
     * Dirty bits: 1 is the scan-mode LiveData, 2 the message LiveData, 4 the failed LiveData, 8
     * the view model and 16 a full rebind. Starting at -1 sets every bit, so hasPendingBindings() reports pending
     * work until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        // The array has six slots; slot 0, the root, includes view_no_camera_placeholder, whose
        // binding is placed in slot 3.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(
                0,
                new String[]{"view_no_camera_placeholder"},
                new int[]{3},
                new int[]{com.alnolin.common.legolife.R.layout.view_no_camera_placeholder}
        );
        VIEW_IDS = new SparseIntArray();
        // The camera preview and the demo code image are found by id into slots 4 and 5; nothing
        // here binds them.
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.fragment_scan_camera_view, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.fragment_scan_demo_qr_code, 5);
    }

    public ScanFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, ScanFragmentBinding.INCLUDED_LAYOUTS, ScanFragmentBinding.VIEW_IDS));
    }

    private ScanFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (PreviewView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2], (CodeScanView) bindings[1]);

        this.scanTitle.setTag(null);
        this.codeScanView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 holds the included layout's binding object, not a view.
        this.placeholderBinding = (EmptyViewBinding) bindings[3];

        if (this.placeholderBinding != null) {
            // Marks this binding as the container of the child, so the child's rebind requests are
            // routed through this binding.
            setContainedBinding(this.placeholderBinding);
        }

        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // This sets only bit 16. Every mask in executeBindings() includes that bit, so the first pass reads and
        // binds all three values.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder counts as pending here even when this binding's own
        // flags are 0.
        if (this.placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return hasPendingBindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        this.placeholderBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean hasChanged = false;
        // Index 0 maps to bit 1, index 1 to bit 2 and index 2 to bit 4, matching the registrations
        // in executeBindings. Any other index returns false, and a nonzero fieldId leaves the
        // flags as they are.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final androidx.lifecycle.LiveData scanFailedData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 4L;
                        hasChanged = true;
                    }
                }
                return hasChanged;
            }
            final androidx.lifecycle.LiveData scanMessageData = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 2L;
                    hasChanged = true;
                }
            }
            return hasChanged;
        }
        final androidx.lifecycle.LiveData scanModeActiveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
                hasChanged = true;
            }
        }
        return hasChanged;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle as
        // this binding's.
        this.placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;

        // 26 is the only variable id here; any other id returns false.
        if (26 == variableId) {
            this.setScanViewModel((ScanFragmentViewModel) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setScanViewModel(final ScanFragmentViewModel viewModel) {
        // The field is written before the bit is set, so the next executeBindings() reads the new model.
        this.scanViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 8L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public final void executeBindings() {
        long lastDirtyFlags;
        synchronized (this) {
            lastDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ScanFragmentViewModel viewModel = this.scanViewModel;

        String scanMessage = null;
        boolean scanModeActive = false;
        boolean scanFailed = false;

        // 31 is all five bits. Each inner mask is one LiveData bit plus 8 and 16; for example, 26
        // is 2 + 8 + 16. A new model or a full rebind rereads all three values, while a message
        // change alone skips the other two.
        if ((lastDirtyFlags & 31L) != 0) {
            if ((lastDirtyFlags & 25L) != 0) {
                final LiveData isScanModeActive = viewModel != null ? viewModel.getScanActive() : null;
                // This index must match the localFieldId case in onFieldChange() that sets bit 1.
                this.updateLiveDataRegistration(0, isScanModeActive);
                // safeUnbox maps a null or unset Boolean to false.
                scanModeActive = ViewDataBinding.safeUnbox(isScanModeActive != null ? (Boolean) isScanModeActive.getValue() : null);
            }
            if ((lastDirtyFlags & 26L) != 0) {
                final LiveData scanMessageRaw = viewModel != null ? viewModel.getMessage() : null;
                this.updateLiveDataRegistration(1, scanMessageRaw);
                scanMessage = scanMessageRaw != null ? (String) scanMessageRaw.getValue() : null;
            }
            if ((lastDirtyFlags & 28L) != 0) {
                final LiveData isScanFailed = viewModel != null ? viewModel.getScanFailed() : null;
                this.updateLiveDataRegistration(2, isScanFailed);
                scanFailed = ViewDataBinding.safeUnbox(isScanFailed != null ? (Boolean) isScanFailed.getValue() : null);
            }
        }

        if ((lastDirtyFlags & 26L) != 0) {
            TextViewBindingAdapter.setText(this.scanTitle, scanMessage);
        }
        if ((lastDirtyFlags & 25L) != 0) {
            // setIsError receives the scan-active value, not the scan-failed value.
            this.codeScanView.setIsError(scanModeActive);
        }
        if ((lastDirtyFlags & 28L) != 0) {
            // The scan-failed value controls the visibility of the placeholder's root view.
            BindingAdapters.setVisibleOrGone(this.placeholderBinding.getRoot(), scanFailed);
        }

        // The included binding's pending work runs after this binding's own on every pass,
        // including passes with no bits set.
        executeBindingsOn(this.placeholderBinding);
    }
}
