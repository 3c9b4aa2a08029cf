/*
 * Binds the code-scan layout to a ScanSharedStateViewModel: a tap on the image view posts a new
 * ConsumableEvent carrying true to that model's state. setUiState stores the model and sets dirty
 * bit 1, invalidateAll sets bit 2, and executeBindings installs the click listener only when bit 2
 * is set. onClick reads uiState at tap time, so swapping the model needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;
import com.alnolin.common.legolife.R;
import livedata.ConsumableEvent;
import productregistration.ScanSharedStateViewModel;

public final class CodeScanBinding2 extends ImageFrameBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    /**
     * Created once in the constructor with source id 1; it routes taps back to onClick.
     */
    public final ClickListener mCallback25;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.code_scan_preview_container, 2);
        viewIds.put(R.id.guideline, 3);
        viewIds.put(R.id.qr_explainer_image, 4);
        viewIds.put(R.id.code_scan_instruction, 5);
        viewIds.put(R.id.spacer, 6);
    }

    @Override // app.ui.listeners.ClickListener.ClickCallback
    public final void onClick(int sourceId) {
        ScanSharedStateViewModel scanSharedStateViewModel = this.uiState;
        // With no model set, the tap is ignored.
        if (scanSharedStateViewModel != null) {
            scanSharedStateViewModel.getState().setValue(new ConsumableEvent<>(true));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CodeScanBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 the image view, and 2 to 6 come
        // from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private CodeScanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[2]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the first executeBindings has a listener to attach.
        this.mCallback25 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 26 is the same id that setUiState passes to notifyPropertyChanged; any other id is
        // refused with false.
        if (26 == variableId) {
            setUiState((ScanSharedStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // app.databinding.ImageFrameBinding
    public void setUiState(ScanSharedStateViewModel uiState) {
        this.uiState = uiState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: right after construction the flags are 2, so the listener is set. A later
        // setUiState only adds bit 1, which this check ignores, and the existing listener keeps
        // working because onClick reads uiState itself.
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(this.mCallback25);
        }
    }
}
