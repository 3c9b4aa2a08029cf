/*
 * Binds a ReportViewModel to an action button with a loading animation and an overlay. setReport
 * (bit 0x4) and invalidateAll (bit 0x8) make executeBindings fetch the isSubmitting and
 * isSubmitEnabled LiveData and register them as local fields 0 and 1. When one of these later
 * changes, onFieldChange sets bit 0x1 or 0x2, so only the views that depend on it are rebound.
 * isSubmitting shows or hides the loading view and the overlay, and isSubmitEnabled enables the
 * button and sets its alpha.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;

public final class LoadingButtonBinding extends ReportBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 means the submitting LiveData changed, 0x2 the submit-enabled LiveData changed, 0x4 the
     * report was replaced and 0x8 a full refresh is pending.
     */
    public long dirtyFlags;
    public final View overlay;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the close button is found by id, in slot 4; slots 1 to 3 (button, overlay, loading
        // view) come from layout tags and slot 0 is the root.
        sparseIntArray.put(R.id.close_button, 4);
    }

    public LoadingButtonBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private LoadingButtonBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes the close button, the loading view and the action button; the
        // overlay is kept in this class instead.
        super(component, view, (ImageView) bindings[4], (BrickLoadingAnimationView) bindings[3], (LegoLifeButton) bindings[1]);
        this.dirtyFlags = -1;
        this.loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View overlayView = (View) bindings[2];
        this.overlay = overlayView;
        overlayView.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Local field 0 is the submitting LiveData and 1 the submit-enabled one. Only fieldId 0
        // marks a bit; any other field id or local field returns false.
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            LiveData liveData2 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is accepted, and it goes through setReport so that the same bit and
        // notification apply.
        if (26 != variableId) {
            return false;
        }
        setReport((ReportViewModel) variable);
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks 0xd and 0xe, so a full refresh re-reads both LiveData.
            this.dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public final void setReport(ReportViewModel report) {
        this.report = report;
        synchronized (this) {
            // 0x4 also lies in both masks, because a new report brings new LiveData for both
            // slots.
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportViewModel reportViewModel = this.report;
        boolean isSubmitting = false;
        boolean isSubmitEnabled = false;
        // 0xf tests all four bits at once, before the two narrower checks.
        if ((dirtyFlags & 0xf) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. For example, when only the enabled LiveData fired (flags
            // 0x2), 0x2 & 0xd = 0 and the submitting value is not re-read.
            if ((dirtyFlags & 0xd) != 0) {
                LiveData submittingData = reportViewModel != null ? reportViewModel.isSubmitting() : null;
                // Registration puts the current LiveData in slot 0, so its later changes come back
                // through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, submittingData);
                // safeUnbox turns null into false, so with no report or no value yet the loading
                // view and overlay are hidden.
                isSubmitting = ViewDataBinding.safeUnbox(submittingData != null ? (Boolean) submittingData.getValue() : null);
            }
            if ((dirtyFlags & 0xe) != 0) {
                LiveData submitEnabledData = reportViewModel != null ? reportViewModel.isSubmitEnabled() : null;
                // Same registration, using slot 1 for the enabled flag.
                updateLiveDataRegistration(1, submitEnabledData);
                // A missing report or value unboxes to false, leaving the button disabled.
                isSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            // One boolean drives both views, so the overlay is always visible exactly when the
            // loading view is.
            BindingAdapters.setVisibleOrGone(this.loadingView, isSubmitting);
            BindingAdapters.setVisibleOrGone(this.overlay, isSubmitting);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // A disabled button is shown half transparent.
            View actionButton = this.actionButton;
            actionButton.setEnabled(isSubmitEnabled);
            actionButton.setAlpha(isSubmitEnabled ? 1.0F : 0.5F);
        }
    }
}
