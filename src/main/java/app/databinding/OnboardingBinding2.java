/*
 * Binds a TutorialListViewModel to the onboarding header layout. The header item supplies title,
 * description and image resources, an error LiveData sets the error view's type, and a loading
 * LiveData shows or hides a loading animation. Dirty bits record what changed: 1 for the error
 * LiveData, 2 for the loading LiveData, 4 for a new model and 8 for a full invalidation.
 * executeBindings tests those bits with masks so each change redraws only the views it affects,
 * and it re-registers the two LiveData as local fields 0 and 1 when the model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class OnboardingBinding2 extends OnboardingErrorBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    /**
     * Slot 4 holds the loading animation, whose visibility executeBindings toggles.
     */
    public final BrickLoadingAnimationView mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // viewIds places views found by id at slots 6 to 12; slots 0 to 5 are the tagged views.
        sparseIntArray.put((int) R.id.header, 6);
        viewIds.put((int) R.id.title, 7);
        viewIds.put((int) R.id.button_up, 8);
        viewIds.put((int) R.id.guideline, 9);
        viewIds.put((int) R.id.recycler, 10);
        viewIds.put((int) R.id.profile_avatar_bg, 11);
        viewIds.put((int) R.id.decor, 12);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of masks 12, 13 and 14, so a full invalidation redraws everything; it
            // alone also sets the error text color.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[8], (TextView) bindings[3], (LegoLifeErrorView) bindings[5], (TextView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[10]);
        // Starts with every bit set; invalidateAll below then narrows it to bit 8.
        this.dirtyFlags = -1;
        this.title.setTag(null);
        this.errorView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (BrickLoadingAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the error LiveData and 1 the loading LiveData, as registered in
        // executeBindings; any other id is not observed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) object;
            // fieldId 0 is the whole-value change a LiveData reports; other field ids leave the
            // flags alone.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData2 = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // 26 is the id that setOnboardingItem passes to notifyPropertyChanged; other ids return
        // false.
        if (26 == variableId) {
            setOnboardingItem((TutorialListViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override // app.databinding.OnboardingErrorBinding
    public void setOnboardingItem(TutorialListViewModel onboardingItem) {
        this.onboardingItem = onboardingItem;
        synchronized (this) {
            // Bit 4 is part of masks 12, 13 and 14, so a new model rereads the header and
            // re-registers both LiveData.
            this.dirtyFlags |= 4;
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
        TutorialListViewModel item = this.onboardingItem;
        int titleRes;
        int descriptionRes;
        int imageRes;
        Result.Failure error;
        boolean loading = false;
        // Mask 15 covers all four bits, so any pending change enters this branch.
        if ((dirtyFlags & 15) != 0) {
            // Mask 12 is bits 4 and 8: the header is reread only for a new model or a full
            // invalidation, not when either LiveData emits.
            if ((dirtyFlags & 12) != 0) {
                TutorialListItem.Header headerItem = item != null ? item.getHeaderItem() : null;
                // A null model or header gives resource id 0 for all three.
                if (headerItem != null) {
                    titleRes = headerItem.getTitleRes();
                    descriptionRes = headerItem.getDescriptionRes();
                    imageRes = headerItem.getImageRes();
                } else {
                    titleRes = 0;
                    descriptionRes = 0;
                    imageRes = 0;
                }
            } else {
                titleRes = 0;
                descriptionRes = 0;
                imageRes = 0;
            }
            if ((dirtyFlags & 13) != 0) {
                LiveData errorData = item != null ? item.getErrorStateFlow() : null;
                // Moves the observer for slot 0 onto the current model's error LiveData; a null
                // model leaves slot 0 with no LiveData.
                updateLiveDataRegistration(0, errorData);
                error = errorData != null ? (Result.Failure) errorData.getValue() : null;
            } else {
                error = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData loadingData = item != null ? item.getLoadingStateFlow() : null;
                updateLiveDataRegistration(1, loadingData);
                // safeUnbox maps a null value to false, so without a loading value the animation
                // is hidden.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
        } else {
            titleRes = 0;
            descriptionRes = 0;
            imageRes = 0;
            error = null;
        }
        if ((dirtyFlags & 12) != 0) {
            this.title.setText(titleRes);
            this.subtitle.setText(descriptionRes);
            ImageBindingAdapters.setImageResourceIfNotNull(this.icon, imageRes);
        }
        if ((dirtyFlags & 13) != 0) {
            this.errorView.setType(error);
        }
        // Bit 8 only: the text color is applied on a full invalidation, not when the model
        // changes.
        if ((dirtyFlags & 8) != 0) {
            LegoLifeErrorView legoLifeErrorView = this.errorView;
            legoLifeErrorView.setTextColor(ViewDataBinding.getColorFromResource(legoLifeErrorView, (int) R.color.button_default_text));
        }
        // Example: with a model set, the loading LiveData emitting true sets bit 2. Masks 12 and
        // 13 miss it, so only the animation becomes visible.
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView4, loading);
        }
    }
}
