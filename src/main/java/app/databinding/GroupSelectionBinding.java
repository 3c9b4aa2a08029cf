/*
 * Binds the group selection screen to a GroupSelectionViewModel. Four LiveData values control the
 * visibility of a button, the list, a plain View, an included empty-state layout and a loading
 * animation, and also the type shown by an error view. LiveData slots 0 to 3 set dirty bits 1, 2,
 * 4 and 8; setPreviewGroup sets 16 and invalidateAll sets 32. executeBindings clears the mask,
 * re-reads only the values whose bits are set, applies them, and then runs the included layout's
 * pending bindings. A click on the button comes back through ClickListener to onClick, which calls
 * the view model's save().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.common.legolife.feature.upload.preview.group.GroupSelectionViewModel;
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;

import java.util.ArrayList;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import listener.ClickListener;
import livedata.ConsumableEvent;
import livedata.Result;

public final class GroupSelectionBinding extends PreviewGroupListBinding implements ClickListener.ClickCallback {
    /**
     * Declares one included layout, layout_search_empty, inside the view in slot 0. Its binding
     * lands in slot 6 of the 7-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public final View mboundView1;
    public final ContainerFrameBinding emptyBinding;
    public final ClickListener clickListener;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"layout_search_empty"}, new int[]{6}, new int[]{R.layout.layout_search_empty});
    }

    public GroupSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // No view-id table is passed, so every view here is found through the layout's tags and
        // the include declaration.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, null));
    }

    private GroupSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is: 1 the list, 2 a plain View, 3 the button, 4 the loading view, 5 the error
        // view, 6 the included binding; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, (LegoLifeButton) bindings[3], (LegoLifeErrorView) bindings[5], (RecyclerView) bindings[1], (BrickLoadingAnimationView) bindings[4]);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        this.errorView.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ContainerFrameBinding containerFrameBinding = (ContainerFrameBinding) bindings[6];
        this.emptyBinding = containerFrameBinding;
        // Attaches the included binding to this one, so its rebind requests are routed through
        // this binding.
        if (containerFrameBinding != null) {
            setContainedBinding(containerFrameBinding);
        }
        View view = (View) bindings[2];
        this.mboundView1 = view;
        view.setTag(null);
        this.loadingView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must stay before invalidateAll(), which sets bit 32, the flag under which executeBindings
        // hands this listener to the button. Id 1 is the only listener id created here, and onClick does not check it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included layout counts too: pending work there makes this binding report pending
        // even when its own mask is zero.
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        // Also invalidates the included binding, so the next pass rebinds both.
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is isLoading, 1 is isSaved, 2 is isIdle and 3 is the error type; any
                // other slot reports no change.
                return onIsLoadingChanged((LiveData<Boolean>)object, fieldId);
            case 1:
                return onIsSavedChanged((LiveData<Boolean>)object, fieldId);
            case 2:
                return onIsIdleChanged((LiveData<Boolean>)object, fieldId);
            case 3:
                return onErrorTypeChanged((LiveData<Result.Failure>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIsLoadingChanged(LiveData<Boolean> catLiveData, int fieldId) {
        // Only field id 0 counts as a change, and true tells the base class to request a rebind.
        // The three handlers below follow the same pattern with bits 2, 4 and 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onIsSavedChanged(LiveData<Boolean> catLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onIsIdleChanged(LiveData<Boolean> catLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onErrorTypeChanged(LiveData<Result.Failure> catLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData values are observed with the same
        // lifecycle.
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 26 is the only variable id accepted, the same id that setPreviewGroup reports.
        if (26 != variableId) {
            return false;
        }
        setPreviewGroup((GroupSelectionViewModel) variable);
        return true;
    }

    @Override
    public void setPreviewGroup(GroupSelectionViewModel previewGroup) {
        this.group = previewGroup;
        synchronized (this) {
            // Bit 16 is in each per-value mask but not in the one-time setup mask 32. A new view
            // model therefore re-reads all four LiveData values without reinstalling the listener
            // and tints.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isSave;
        boolean isLoading;
        boolean isIdle;
        Result.Failure errorType;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupSelectionViewModel groupSelectionViewModel = this.group;
        Result.Failure errorTypeFailure = null;
        // 63 covers all six bits, and each inner mask is one LiveData bit plus 48, meaning a view
        // model was set or everything was invalidated. Example: when isSaved changes,
        // onFieldChange sets 2 and only the branches testing 50 run, so only the visibility of the
        // button, list and plain View is updated.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Boolean> isLoadingLiveData = groupSelectionViewModel != null ? groupSelectionViewModel.isLoading() : null;
                // Registering moves the observer to the current view model's LiveData, or drops it
                // when there is none. A null value unboxes to false.
                updateLiveDataRegistration(0, isLoadingLiveData);
                isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> isSaveLiveData = groupSelectionViewModel != null ? groupSelectionViewModel.isSaved() : null;
                updateLiveDataRegistration(1, isSaveLiveData);
                isSave = ViewDataBinding.safeUnbox(isSaveLiveData != null ? isSaveLiveData.getValue() : null);
            } else {
                isSave = false;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Boolean> isIdleLiveData = groupSelectionViewModel != null ? groupSelectionViewModel.isIdle() : null;
                updateLiveDataRegistration(2, isIdleLiveData);
                isIdle = ViewDataBinding.safeUnbox(isIdleLiveData != null ? isIdleLiveData.getValue() : null);
            } else {
                isIdle = false;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData<Result.Failure> errorTypeLiveData = groupSelectionViewModel != null ? groupSelectionViewModel.getErrorType() : null;
                updateLiveDataRegistration(3, errorTypeLiveData);
                // errorTypeFailure starts as null, so a missing view model or LiveData passes a
                // null type to the error view.
                if (errorTypeLiveData != null) {
                    errorTypeFailure = errorTypeLiveData.getValue();
                }
                errorType = errorTypeFailure;
            } else {
                errorType = null;
            }
        } else {
            isLoading = false;
            isSave = false;
            isIdle = false;
            errorType = null;
        }
        // Runs only on full invalidation. The click listener and tint colours do not depend on the
        // view model, so they are set once rather than on every change.
        if ((dirtyFlags & 32) != 0) {
            this.button.setOnClickListener(this.clickListener);
            LegoLifeButton legoLifeButton = this.button;
            // Colours are resolved from resources through the view's own context.
            legoLifeButton.setIconTint(ViewDataBinding.getColorFromResource(legoLifeButton, R.color.button_default_text_pressed));
            LegoLifeErrorView legoLifeErrorView = this.errorView;
            ButtonBindingAdapters.setTintColors(legoLifeErrorView, ViewDataBinding.getColorFromResource(legoLifeErrorView, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text_pressed));
        }
        if ((dirtyFlags & 50) != 0) {
            // The three views receive the same isSaved flag in one step.
            BindingAdapters.setVisibleOrGone(this.button, isSave);
            BindingAdapters.setVisibleOrGone(this.recyclerView, isSave);
            BindingAdapters.setVisibleOrGone(this.mboundView1, isSave);
        }
        if ((dirtyFlags & 56) != 0) {
            this.errorView.setType(errorType);
        }
        if ((dirtyFlags & 49) != 0) {
            // The included empty layout's root follows isLoading, and the loading view below
            // follows isIdle.
            BindingAdapters.setVisibleOrGone(this.emptyBinding.getRoot(), isLoading);
        }
        if ((dirtyFlags & 52) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, isIdle);
        }
        // Runs the included layout's pending bindings after this binding's own views are set.
        executeBindingsOn(this.emptyBinding);
    }

    @Override
    public final void onClick(int sourceId) {
        GroupSelectionViewModel groupSelectionViewModel = this.group;
        if (groupSelectionViewModel != null) {
            // Hands the chosen groups to the upload flow and reports that they were saved.
            groupSelectionViewModel.save();
        }
    }
}
