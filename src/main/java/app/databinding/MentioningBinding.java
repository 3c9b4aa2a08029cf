/*
 * Binds a mentioning view model to a search result screen. The screen has a list and a button
 * shown when there is content, an included empty-state layout, an error view and a loading
 * animation. The view model's isEmpty, isContent, isError and isLoading LiveData are registered as
 * local fields 0, 1, 2 and 4. Each change reaches onFieldChange and sets one dirty bit, and
 * executeBindings rereads only the values whose bit, the view model bit 0x20 or the refresh bit
 * 0x40 is set. The included binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import listener.ClickListener;
import mention.EmptyStateUiModel;
import mention.MentioningViewModel;
import livedata.Result;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

/**
 * Binding for mentioning search results.
 */
public final class MentioningBinding extends ScreenBinding implements ClickListener.ClickCallback {
    /**
     * Declares one included layout, layout_mentioning_empty_state, at slot 5 under the root at
     * slot 0. Its binding is passed to the parent as the TextPairBinding.
     */
    public static final ViewDataBinding.IncludedLayouts DEFAULT_ID;

    static {
        // Six slots in total, matching the count given to mapBindings.
        DEFAULT_ID = new ViewDataBinding.IncludedLayouts(6);
        DEFAULT_ID.setIncludes(0,
                new String[]{"layout_mentioning_empty_state"},
                new int[]{5},
                new int[]{R.layout.layout_mentioning_empty_state});
    }

    public long mDirtyFlags = -1L;

    /**
     * Routes the button's clicks to onClick with source id 1. It is created once in the
     * constructor and attached to the button during a full refresh.
     */
    public final ClickListener mClickHandler;


    public MentioningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, DEFAULT_ID, null));
    }

    private MentioningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (LegoLifeButton) bindings[4],
                (TextPairBinding) bindings[5],
                (LegoLifeErrorView) bindings[2],
                (BrickLoadingAnimationView) bindings[3],
                (RecyclerView) bindings[1]);

        this.materialbutton.setTag(null);

        ViewDataBinding includedAvatar = this.includedAvatar;
        if (includedAvatar != null) {
            // Registers this binding as the container of the included binding.
            setContainedBinding(includedAvatar);
        }

        legousererrorView.setTag(null);
        loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        mClickHandler = new ClickListener(this, 1);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }

        // Even with no bits set here, pending work in the included empty-state binding still
        // counts.
        return includedAvatar.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask in executeBindings (0x60, 0x61, 0x62, 0x64, 0x70), so
            // this one bit reapplies every view and reattaches the click handler and tints.
            mDirtyFlags = 0x40L;
        }

        // The included layout keeps its own flags, so it must be invalidated separately.
        includedAvatar.invalidateAll();

        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one bit: 0 isEmpty 0x1, 1 isContent 0x2, 2 error 0x4, 3 the
        // included binding 0x8, 4 isLoading 0x10. Only fieldId 0 sets the bit and returns true;
        // any other field id or local id returns false.
        switch (localFieldId) {
            case 0:
                LiveData isEmpty = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData isContent = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData error = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                TextPairBinding includedAvatar = (TextPairBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                LiveData isLoading = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }

        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's observers follow the same lifecycle.
        includedAvatar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Id 26 is the view model; other ids return false.
        if (26 == variableId) {
            this.setViewModel((MentioningViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    public void onClick(int sourceId) {
        MentioningViewModel viewModel = this.mViewModel;
        // A click with no view model does nothing. sourceId is not checked because only one click
        // handler is created.
        boolean resendSearch = viewModel != null;

        if (resendSearch) {
            viewModel.getEvents().tryEmit(MentioningViewModel.MentionItem.LoaderItem.INSTANCE);
        }
    }


    @Override
    public void setViewModel(@Nullable MentioningViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 0x20 makes every view-model-derived block run, since every mask except the
            // refresh-only check includes it.
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(26);

        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by observers during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MentioningViewModel viewModelLocal = this.mViewModel;

        EmptyStateUiModel viewModelEmptyStateUiModel = null;
        boolean isEmptyGetValue = false;
        boolean isContentGetValue = false;
        Result.Failure errorGetValue = null;
        boolean isLoadingGetValue = false;

        // 0x77 covers every bit except 0x8, so a change reported only by the included binding
        // rereads nothing here.
        if (((dirtyFlags & 0x77L) != 0)) {

            // The empty-state model is reread only on a new view model or a full refresh.
            if (((dirtyFlags & 0x60L) != 0)) {
                if (viewModelLocal != null) {
                    viewModelEmptyStateUiModel = viewModelLocal.getMentioningEmptyStateUiModel();
                }
            }

            // For example, when only isEmpty changes the flags are 0x1. Since 0x1 & 0x61 is
            // nonzero, this block and the empty-state visibility run; since 0x1 & 0x62 is zero,
            // the list and button are left alone.
            if (((dirtyFlags & 0x61L) != 0)) {
                LiveData isEmpty;

                if (viewModelLocal != null) {
                    isEmpty = viewModelLocal.isEmpty();
                } else {
                    isEmpty = null;
                }

                // Moves the observer on local field 0 to the current LiveData, or removes it when
                // null, so later changes to isEmpty come back as onFieldChange with local id 0.
                this.updateLiveDataRegistration(0, isEmpty);

                Boolean isEmptyValue = null;
                if (isEmpty != null) {
                    isEmptyValue = (Boolean) isEmpty.getValue();
                }

                // safeUnbox turns a null value, whether from a missing view model or an unset
                // LiveData, into false.
                isEmptyGetValue = ViewDataBinding.safeUnbox(isEmptyValue);
            }

            if (((dirtyFlags & 0x62L) != 0)) {
                LiveData isContent;

                if (viewModelLocal != null) {
                    isContent = viewModelLocal.isContent();
                } else {
                    isContent = null;
                }

                this.updateLiveDataRegistration(1, isContent);

                Boolean isContentValue = null;
                if (isContent != null) {
                    isContentValue = (Boolean) isContent.getValue();
                }

                isContentGetValue = ViewDataBinding.safeUnbox(isContentValue);
            }

            if (((dirtyFlags & 0x64L) != 0)) {
                LiveData error;

                if (viewModelLocal != null) {
                    error = viewModelLocal.isError();
                } else {
                    error = null;
                }

                updateLiveDataRegistration(2, error);

                if (error != null) {
                    // A null view model or an unset value leaves errorGetValue null, which is then
                    // passed to setType.
                    errorGetValue = (Result.Failure) error.getValue();
                }

            }

            if (((dirtyFlags & 0x70L) != 0)) {
                LiveData isLoading;

                if (viewModelLocal != null) {
                    isLoading = viewModelLocal.isLoading();
                } else {
                    isLoading = null;
                }

                updateLiveDataRegistration(4, isLoading);

                Boolean isLoadingValue = null;
                if (isLoading != null) {
                    isLoadingValue = (Boolean) isLoading.getValue();
                }

                isLoadingGetValue = ViewDataBinding.safeUnbox(isLoadingValue);
            }
        }

        // The listener and colours come from resources, not from the view model, so they are set
        // only on a full refresh.
        if (((dirtyFlags & 0x40L) != 0)) {

            this.materialbutton.setOnClickListener(mClickHandler);

            // Set icon color to button text color
            this.materialbutton.setIconTint(ViewDataBinding.getColorFromResource(
                    materialbutton, R.color.button_default_text_pressed));

            // Text-only button colors for the error view
            ButtonBindingAdapters.setTintColors(
                    legousererrorView,
                    ViewDataBinding.getColorFromResource(
                            legousererrorView, R.color.text_only_button_default),
                    ViewDataBinding.getColorFromResource(
                            legousererrorView, R.color.text_only_button_default_pressed));
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // The button and list share one flag, so they appear and disappear together.
            BindingAdapters.setVisibleOrGone(materialbutton, isContentGetValue);
            BindingAdapters.setVisibleOrGone(recyclerView, isContentGetValue);
        }

        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setVisibleOrGone(includedAvatar.getRoot(), isEmptyGetValue);
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // Only hands over the model; the included binding applies it when executeBindingsOn
            // runs below.
            includedAvatar.setSummary(viewModelEmptyStateUiModel);
        }

        if ((dirtyFlags & 0x64L) != 0) {

            this.legousererrorView.setType(errorGetValue);
        }

        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.setVisibleOrGone(loadingView, isLoadingGetValue);
        }

        // Runs the included binding last, after its summary has been set, so it binds the current
        // model in the same pass.
        executeBindingsOn(includedAvatar);
    }
}
