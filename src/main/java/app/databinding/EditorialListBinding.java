/*
 * Binds a QuizDetailViewModel to an editorial header and a loading view by observing four LiveData
 * values from the model. setViewModel() marks bit 0x10, so the next executeBindings() reads all
 * four LiveData objects again and registers each under a fixed local id. Each later emission
 * returns through onFieldChange() with that id, sets only its own bit, and causes a pass that
 * refreshes just the matching view. The header also receives the model's ImageLoader together with
 * the metadata.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;
import quiz.QuizDetailViewModel;

/**
 * Binds a QuizDetailViewModel to the editorial header and loading view. Bits: 0x1 loading, 0x2
 * title, 0x4 metadata, 0x8 group, 0x10 view model replaced, 0x20 first pass from invalidateAll().
 */
public final class EditorialListBinding extends EditorialDetailBinding4  {

    /**
     * Only the list needs an id lookup, into slot 3. Slots 0 to 2 are the root layout, the loading
     * view and the header.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.list, 3);
    }
    public long dirtyFlags = -1;


    public EditorialListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout, loading view, header and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
         , null, sViewsWithIds));
    }

    // Maps the views once and hands them to the super constructor.
    private EditorialListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local field ids 0 to 3 that onFieldChange() handles and executeBindings() passes to updateLiveDataRegistration().
        super(bindingComponent, root
                , 4
                , ((ConstraintLayout) bindings[0])
                , ((EditorialDetailHeaderView) bindings[2])
                , ((RecyclerView) bindings[3])
                , ((BrickLoadingAnimationView) bindings[1])
                 , null
                 , null);
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.loadingView.setTag(null);
        // Stores this binding on the root so it can be recovered from the inflated view.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Sets the first-pass bit 0x20. Every mask below includes it, so the first pass registers
        // all four LiveData values and fills every view.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids must match the updateLiveDataRegistration() calls in executeBindings(): 0 loading, 1 title, 2 metadata, 3 group. Only
        // fieldId 0 marks a change.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMetadata((LiveData<HeaderItem>) object, fieldId);
            case 3 :
                return onChangeViewModelGroup((LiveData<GroupColor>) object, fieldId);
        }
        // An unknown local id reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // Returning true lets the data binding runtime schedule a rebind. Setting only the title
        // bit confines the next pass to setTitle().
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetadata(LiveData<HeaderItem> ViewModelMetadata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup(LiveData<GroupColor> ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 26 is the only variable this layout accepts.
        if (26 == variableId) {
            setViewModel((QuizDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel( QuizDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every per-view mask (0x31, 0x32, 0x34 and 0x38), so replacing the
            // model re-registers all four LiveData values and refreshes the whole header.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final QuizDetailViewModel viewModel = this.viewModel;

        boolean viewModelLoading = false;
        LiveData<Boolean> viewModelLoadingLiveData = null;
        LiveData<String> viewModelTitle = null;
        LiveData<HeaderItem> viewModelMetadata = null;
        ImageLoader viewModelMetadataValueImageLoader = null;
        String viewModelTitleValue = null;
        LiveData<GroupColor> viewModelGroup = null;
        GroupColor viewModelGroupValue = null;
        Boolean viewModelLoadingBoolean = null;
        String viewModelGroupValueBackgroundColor = null;
        HeaderItem viewModelMetadataValue = null;


        // 0x3f is all six bits. The model's getters are called on every pass, even if only one
        // LiveData changed.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getQuizTitle();
                    // read viewModel.metadata
                    viewModelMetadata = viewModel.getStatus();
                    // read viewModel.loading
                    viewModelLoadingLiveData = viewModel.isLoading();
                    // read viewModel.group
                    viewModelGroup = viewModel.getQuizAccess();
                    // read viewModel.imageLoader
                    viewModelMetadataValueImageLoader = viewModel.getImageLoader();
                }
            // 0x31 means loading changed, the model was replaced, or this is the first pass.
            // Registering under id 0 ties later loading emissions to onChangeViewModelLoading().
            // When the model is null the LiveData is null and the stored value stays null.
            if ((dirtyFlags & 0x31L) != 0) {
                updateLiveDataRegistration(0, viewModelLoadingLiveData);


                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingBoolean = viewModelLoadingLiveData.getValue();
                }


                // safeUnbox turns a null Boolean into false, so with no model or no emitted value
                // the loading view receives false.
                viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingBoolean);
            }
            // Example: a title emission gives flags 0x2. 0x2 & 0x32 is nonzero, but it is zero
            // against 0x31, 0x34 and 0x38, so only this read and setTitle() run.
            if ((dirtyFlags & 0x32L) != 0) {
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                updateLiveDataRegistration(2, viewModelMetadata);


                if (viewModelMetadata != null) {
                    // read viewModel.metadata.getValue()
                    viewModelMetadataValue = viewModelMetadata.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                updateLiveDataRegistration(3, viewModelGroup);


                if (viewModelGroup != null) {
                    // read viewModel.group.getValue()
                    viewModelGroupValue = viewModelGroup.getValue();
                }


                // The background is the group's primary colour string. A missing group or value
                // leaves it null for the header.
                if (viewModelGroupValue != null) {
                    // read viewModel.group.getValue().backgroundColor
                    viewModelGroupValueBackgroundColor = viewModelGroupValue.getPrimary();
                }
            }
        }
        // Applies the colour only when the group changed, the model was replaced, or this is the
        // first pass.
        if ((dirtyFlags & 0x38L) != 0) {

            this.headerView.setBackgroundColor(viewModelGroupValueBackgroundColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {


            this.headerView.setTitle(viewModelTitleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {


            // The image loader is read on every pass but passed on only here. A new loader
            // therefore reaches the header only through model replacement or the first pass.
            AppUtils.bindEditorialHeader(this.headerView, viewModelMetadataValue, viewModelMetadataValueImageLoader);
        }
        if ((dirtyFlags & 0x31L) != 0) {


            // Follows the unboxed loading flag computed under the same 0x31 mask.
            BindingAdapters.setVisibleOrGone(this.loadingView, viewModelLoading);
        }
    }

}
