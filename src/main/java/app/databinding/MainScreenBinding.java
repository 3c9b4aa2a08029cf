/*
 * Drives a screen from a ReelViewModel across four views: the content pager, the brick loading
 * animation, the error view and an included empty-state layout. setState stores the model.
 * executeBindings then reads the model's isEmpty, isContent, isLoading and errorType LiveData and
 * registers them as local fields 1 to 4. Later emissions come back through onFieldChange, set one
 * dirty bit and trigger another pass. Each view is refreshed only when its own LiveData, the
 * model, or a full rebind is dirty. The included binding shares this one's invalidation, pending
 * check, lifecycle owner and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import livedata.Result;
import reel.ReelViewModel;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MainScreenBinding extends ScreenContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 (the FrameLayout) contains the item_empty_state layout. Its binding is placed at
        // slot 5 and becomes errorHolder.
        sIncludes.setIncludes(1, new String[]{"item_empty_state"}, new int[]{5}, new int[]{R.layout.item_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        // These two views are found by id only; slots 0 to 5 come from layout tags and the
        // include.
        sViewsWithIds.put(R.id.child_safety_reminder, 7);
    }
    // 0x1: error holder, 0x2: isEmpty, 0x4: isContent, 0x8: isLoading,
    // 0x10: errorType, 0x20: model, 0x40: full rebind
    public long mModelDirtyFlags = 0xffffffffffffffffL;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7. The include table is passed so the nested binding is
        // created during mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (BrickLoadingAnimationView) bindings[4]
                , (ChildSafetyReminderView) bindings[7]
                , (TextValueBinding) bindings[5]
                , (LegoLifeErrorView) bindings[3]
                , (ViewPager2) bindings[2]
                , (CustomSwipeRefreshLayout) bindings[6]
                );
        this.loadingView.setTag(null);
        // link the included layout's binding back to this one
        ViewDataBinding errorHolder = this.errorHolder;
        if (errorHolder != null) {
            // Makes errorHolder a child of this binding, so a rebind it requests is handled
            // through this binding.
            setContainedBinding(errorHolder);
        }
        this.errorView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Sets the full-rebind bit alone. Every mask in executeBindings includes 0x40, so
                // every block runs.
                mModelDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its next run rebinds everything.
        errorHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mModelDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the outer pass is not skipped while
        // the empty state is stale.
        if (errorHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setState((ReelViewModel) variable);
        }
        else {
            // Only variable 26 is accepted. A non-ReelViewModel object passed under 26 throws
            // ClassCastException at the cast in setState.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(ReelViewModel Model) {
        this.mState = Model;
        synchronized(this) {
            // Bit 0x20 is in every mask from 0x62 to 0x70, so a new model makes all four LiveData
            // be re-read and re-registered against it.
            mModelDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings (1 to 4), plus 0 for
        // errorHolder. Returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorHolder((TextValueBinding) object, fieldId);
            case 1 :
                return onChangeModelIsEmpty140dip((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsContent140dip((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsLoading140dip((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelErrorType13dip((LiveData<Result.Failure>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorHolder(TextValueBinding ErrorHolder, int fieldId) {
        // Only fieldId 0 marks the holder dirty; any other id returns false and changes no flag.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is in none of the view masks below, so this change alone updates no
                    // view here. Only executeBindingsOn(errorHolder) does work.
                    mModelDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsEmpty140dip(LiveData<Boolean> ModelIsEmpty140dip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mModelDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsContent140dip(LiveData<Boolean> ModelIsContent140dip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mModelDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading140dip(LiveData<Boolean> ModelIsLoading140dip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mModelDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorType13dip(LiveData<Result.Failure> ModelErrorType13dip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mModelDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe LiveData under one
        // lifecycle.
        errorHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mModelDirtyFlags;
            // Flags are copied and cleared inside the lock, so a change arriving mid-pass sets
            // fresh bits and schedules a new pass.
            mModelDirtyFlags = 0;
        }
        LiveData modelIsContent = null;
        boolean modelIsContentView8VisibleView8GoneIsTrue = false;
        LiveData modelErrorType = null;
        Result.Failure modelErrorTypeGetValue = null;
        LiveData modelIsEmpty = null;
        Boolean modelIsEmptyGetValue = null;
        LiveData modelIsLoading = null;
        ReelViewModel model = this.mState;
        Boolean modelIsContentGetValue = null;
        boolean modelIsEmptyView8GoneIsTrue = false;
        Boolean modelIsLoadingGetValue = null;
        boolean modelIsLoadingView8VisibleView8GoneIsTrue = false;

        // 0x7e is every bit except 0x1, so a change in errorHolder alone skips all model reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        modelIsEmpty = model.isEmpty();
                    }
                    // Called even when modelIsEmpty is null, which drops any observer still held
                    // on a previous model's LiveData.
                    updateLiveDataRegistration(1, modelIsEmpty);


                    if (modelIsEmpty != null) {
                        modelIsEmptyGetValue = (Boolean) modelIsEmpty.getValue();
                    }


                    // safeUnbox turns null into false, so a missing model or an unset value yields
                    // false for the empty-state view.
                    modelIsEmptyView8GoneIsTrue = ViewDataBinding.safeUnbox(modelIsEmptyGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        modelIsContent = model.isContent();
                    }
                    updateLiveDataRegistration(2, modelIsContent);


                    if (modelIsContent != null) {
                        modelIsContentGetValue = (Boolean) modelIsContent.getValue();
                    }


                    // The same null-to-false rule applies to the pager's flag.
                    modelIsContentView8VisibleView8GoneIsTrue = ViewDataBinding.safeUnbox(modelIsContentGetValue);
            }
            // Example: a new isLoading value sets only 0x8. Of the four reads only this one runs,
            // and below only loadingView's visibility changes.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(3, modelIsLoading);


                    if (modelIsLoading != null) {
                        modelIsLoadingGetValue = (Boolean) modelIsLoading.getValue();
                    }


                    modelIsLoadingView8VisibleView8GoneIsTrue = ViewDataBinding.safeUnbox(modelIsLoadingGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        modelErrorType = model.getErrorType();
                    }
                    updateLiveDataRegistration(4, modelErrorType);


                    if (modelErrorType != null) {
                        // errorType stays null when the model or its value is missing, and that
                        // null is still passed to setType.
                        modelErrorTypeGetValue = (Result.Failure) modelErrorType.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.setVisibleOrGone(this.pager, modelIsContentView8VisibleView8GoneIsTrue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingView, modelIsLoadingView8VisibleView8GoneIsTrue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.errorView.setType(modelErrorTypeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.setVisibleOrGone(this.errorHolder.getRoot(), modelIsEmptyView8GoneIsTrue);
        }
        // Only a full rebind applies the error view's tint colors from the two color resources;
        // model or LiveData changes never reapply them.
        if ((dirtyFlags & 0x40L) != 0) {

            ButtonBindingAdapters.setTintColors(this.errorView, ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text_pressed));
        }
        // Runs the included binding's pending work on every pass, after this binding's own views
        // are set.
        executeBindingsOn(this.errorHolder);
    }
}
