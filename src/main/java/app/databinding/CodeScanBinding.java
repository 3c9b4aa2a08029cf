/*
 * Binds the code-scan layout to a ScanSharedStateViewModel. The constructor maps the views, tags
 * the root with this binding and schedules a first bind, and that bind attaches a click listener
 * to the image. A click then posts a ConsumableEvent of true to the view model's state, but only
 * if a view model has been set. dirtyFlags, always read and written inside synchronized blocks,
 * records what needs binding: value 1 for a new view model and value 2 for the full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;
import com.alnolin.common.legolife.R;
import livedata.ConsumableEvent;
import productregistration.ScanSharedStateViewModel;

/**
 * Portrait binding of activity_code_scan (CodeScanBinding2 is the landscape one, with the same
 * binding): a click on the image posts a scan event to uiState.
 */
public final class CodeScanBinding extends ImageFrameBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;
    public final ClickListener mCallback1;

    static {
        viewIds = new SparseIntArray();
        // Maps the views that have no variable bindings to slots 2 to 5 of the array that
        // mapBindings fills; the constructor reads slots 0 and 1.
        viewIds.put(R.id.code_scan_preview_container, 2);
        viewIds.put(R.id.qr_explainer_image, 3);
        viewIds.put(R.id.code_scan_instruction, 4);
        viewIds.put(R.id.spacer, 5);
    }

    public CodeScanBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, so slots 0 to 5 are available.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CodeScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[2]);
        this.imageView.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets dirtyFlags to 2 and requests a rebind, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The view model is read at click time rather than captured at bind time, so one set after
        // binding is used without a rebind; sourceId is ignored.
        ScanSharedStateViewModel uiState = this.uiState;
        if (uiState != null) {
            uiState.getState().setValue(new ConsumableEvent<>(true));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 26 is the variable id for uiState, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not handled.
        if (26 == variableId) {
            setUiState((ScanSharedStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUiState(ScanSharedStateViewModel uiState) {
        this.uiState = uiState;
        synchronized (this) {
            // Bit 1 marks the view model as changed; executeBindings does not act on it, since
            // onClick reads the field directly.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made while the bindings
            // run marks the binding dirty again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set by invalidateAll, attaches the listener; a view model change alone
        // leaves the listener as it is.
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(this.mCallback1);
        }
    }
}
