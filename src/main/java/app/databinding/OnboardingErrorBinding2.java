/*
 * Binds a TutorialListViewModel's header and its two LiveData states to the tutorial list views.
 * setOnboardingItem, or setVariable with id 26, stores the item, marks it dirty and schedules a
 * rebind. LiveData changes come back through onFieldChange as their own dirty bits.
 * executeBindings takes and clears the flags under the lock, then writes only the views whose
 * masks meet that snapshot. The error and loading LiveData are registered again on each pass that
 * touches them, so swapping the item moves observation to the new item's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListItem;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListViewModel;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import livedata.Result;

/**
 * Portrait binding of activity_tutorial_list (OnboardingBinding2 is the landscape one, with the same
 * bindings): the header's title, description and image, the error view from errorStateFlow and the
 * loading animation from loadingStateFlow. Dirty bits: 1 error LiveData, 2 loading LiveData,
 * 4 onboardingItem, 8 full rebind.
 */
public final class OnboardingErrorBinding2 extends OnboardingErrorBinding {
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array; the
     * bound views fill slots 0 to 5.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 8.
     */
    public long dirtyFlags = -1L;
    /**
     * The loading animation has no id, so it is kept here rather than in the base class.
     */
    public final BrickLoadingAnimationView mboundView4;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 6);
        viewIds.put(R.id.button_up, 7);
        viewIds.put(R.id.recycler, 8);
    }

    public OnboardingErrorBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private OnboardingErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's cast must match the base constructor's parameter order, for example slot 7
        // is the up button and slot 8 the recycler.
        super(bindingComponent, root, (ImageView) bindings[7], (TextView) bindings[3], (LegoLifeErrorView) bindings[5], (TextView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.errorView.setTag(null);
        this.mboundView4 = (BrickLoadingAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a change of the whole value, on local slot 0 (error) or slot 1
        // (loading) counts; returning false tells the library nothing changed.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 1 and slot 1 to bit 2, matching the slots passed to
            // updateLiveDataRegistration in executeBindings.
            this.dirtyFlags |= localFieldId == 0 ? 1 : 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 26 is the onboardingItem variable id; any other id returns false, so the caller knows
        // nothing was set.
        if (26 == variableId) {
            setOnboardingItem((TutorialListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnboardingItem(TutorialListViewModel onboardingItem) {
        this.onboardingItem = onboardingItem;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        // requestRebind defers executeBindings, so several setter calls in a row lead to one pass.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are cleared under the lock, a change during the pass sets a fresh
            // bit and another rebind instead of being lost.
            this.dirtyFlags = 0L;
        }
        TutorialListViewModel item = this.onboardingItem;
        int titleRes = 0;
        int descriptionRes = 0;
        int imageRes = 0;
        Result.Failure error = null;
        boolean loading = false;
        // 12 is 4 or 8: the header depends only on the item, so LiveData changes alone skip it.
        if ((dirtyFlags & 12) != 0) {
            // With a null item or header the three resource ids stay 0 and are passed on as 0.
            TutorialListItem.Header header = item != null ? item.getHeaderItem() : null;
            if (header != null) {
                titleRes = header.getTitleRes();
                descriptionRes = header.getDescriptionRes();
                imageRes = header.getImageRes();
            }
        }
        // 13 is 1, 4 or 8: a new error value, a new item or a full rebind.
        if ((dirtyFlags & 13) != 0) {
            LiveData<Result.Failure> errorData = item != null ? item.getErrorStateFlow() : null;
            // Re-registering slot 0 drops observation of an earlier item's error LiveData; a null
            // LiveData leaves the slot unobserved.
            updateLiveDataRegistration(0, errorData);
            error = errorData != null ? errorData.getValue() : null;
        }
        if ((dirtyFlags & 14) != 0) {
            LiveData<Boolean> loadingData = item != null ? item.getLoadingStateFlow() : null;
            updateLiveDataRegistration(1, loadingData);
            // safeUnbox turns a null Boolean into false, so with no LiveData or no value yet the
            // animation is hidden.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
        }
        if ((dirtyFlags & 12) != 0) {
            this.title.setText(titleRes);
            this.subtitle.setText(descriptionRes);
            ImageBindingAdapters.setImageResourceIfNotNull(this.icon, imageRes);
        }
        if ((dirtyFlags & 13) != 0) {
            this.errorView.setType(error);
        }
        if ((dirtyFlags & 8) != 0) {
            // The text colour depends on no variable, so it is set only on a full rebind.
            this.errorView.setTextColor(ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text));
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView4, loading);
        }
    }
}
