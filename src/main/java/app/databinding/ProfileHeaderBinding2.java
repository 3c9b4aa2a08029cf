/*
 * Binds an empty-with-title UI model to a profile header that contains an included
 * item_profile_title binding, held in emptyState. Setting the item sets bit 2, a field change on
 * the included binding sets bit 1, and invalidateAll sets bit 4. executeBindings updates the
 * button, description, illustration and included title only for bits 2 or 4, but it always lets
 * the included binding run its own pending work. Pending checks, invalidation and the lifecycle
 * owner are all passed down to the included binding, so the two layouts stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import feed.model.EmptyWithTitleUiModel;
import app.profile.color.ProfileColor;

public final class ProfileHeaderBinding2 extends EmptyWithTitleBinding {
    public static final ViewDataBinding.IncludedLayouts includedBinding;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Seven slots in total. The include below puts the item_profile_title binding in slot 4,
        // under the root view at index 0.
        includedBinding = new ViewDataBinding.IncludedLayouts(7);
        String[] includedLayoutNames = {"item_profile_title"};
        // Index 0 is the parent view's slot, and 4 is the slot the included binding occupies.
        includedBinding.setIncludes(0, includedLayoutNames, new int[]{4}, new int[]{R.layout.item_profile_title});
        sViewsWithIds = new SparseIntArray();
        // The guidelines take slots 5 and 6 by id; slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
    }

    public ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedBinding, sViewsWithIds));
    }

    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 holds the included child binding, not a view, and it becomes emptyState.
        super(bindingComponent, view, (LegoLifeButton) objArr[3], (TextView) objArr[2], (ImageView) objArr[1], (ProfileTitleBinding) objArr[4]);
        this.dirtyFlags = -1;
        LegoLifeButton legoLifeButton = (LegoLifeButton) objArr[3];
        this.button.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.title.setTag(null);
        Guideline guideline = (Guideline) objArr[6];
        ImageView imageView = (ImageView) objArr[1];
        this.image.setTag(null);
        Guideline guideline2 = (Guideline) objArr[5];
        ((ConstraintLayout) objArr[0]).setTag(null);
        if (this.emptyState != null) {
            // Links the child so that its property changes reach onFieldChange as local field 0.
            setContainedBinding(this.emptyState);
        }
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
        // The child counts too: a pending child rebind keeps this binding pending.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Cascades to the child so that a full rebind refreshes both layouts.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the included binding, is observed. A fieldId of 0 means all of its
        // properties changed.
        if (localFieldId != 0) {
            return false;
        }
        ProfileTitleBinding emptyStateView = (ProfileTitleBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only bit 1. Because executeBindings uses mask 6, such a change does not
                // refresh this layout's own views.
                this.dirtyFlags |= 1;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the included layout follows the same lifecycle.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((EmptyWithTitleUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(EmptyWithTitleUiModel item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyWithTitleUiModel emptyWithTitleUiModel = this.mItem;
        // Mask 6 selects a new item or a full rebind.
        long itemDirtyFlags = dirtyFlags & 6;
        String primaryColor = null;
        String secondaryColor = null;
        Integer imageRes = null;
        int titleRes = 0;
        int buttonIconRes = 0;
        int buttonTextRes = 0;
        int headerTitleRes = 0;
        boolean imageVisible = false;
        boolean buttonVisible = false;
        if (itemDirtyFlags != 0) {
            Integer buttonText = null;
            Integer buttonIcon = null;
            ProfileColor profileColor = null;
            if (emptyWithTitleUiModel != null) {
                buttonText = emptyWithTitleUiModel.getButtonText();
                titleRes = emptyWithTitleUiModel.getDescription();
                buttonIcon = emptyWithTitleUiModel.getButtonIcon();
                imageRes = emptyWithTitleUiModel.getIllustration();
                profileColor = emptyWithTitleUiModel.getProfileColor();
                headerTitleRes = emptyWithTitleUiModel.getTitle();
            }
            // safeUnbox turns a null resource id into 0. For example, a model with button text but
            // a null icon gives buttonIconRes 0, and the button is hidden below.
            buttonTextRes = safeUnbox(buttonText);
            buttonIconRes = safeUnbox(buttonIcon);
            // The image is shown only when the illustration id is non-null. A null id hides the
            // image and passes null to setImageResourceIfNotNull.
            imageVisible = imageRes != null;
            // Without a profile color, both hex strings stay null for the icon and image tints.
            if (profileColor != null) {
                secondaryColor = profileColor.secondary;
                primaryColor = profileColor.primary;
            }
            // The button is only shown when it has an icon
            buttonVisible = buttonIconRes != 0;
        }
        if (itemDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.button, buttonVisible);
            this.button.setIcon(buttonIconRes);
            this.button.setText(buttonTextRes);
            ButtonBindingAdapters.setIconColorsFromHex(this.button, primaryColor, secondaryColor);
            BindingAdapters.setTextResource(this.title, titleRes);
            BindingAdapters.setVisibleOrGone(this.image, imageVisible);
            ImageBindingAdapters.setImageResourceIfNotNull(this.image, imageRes);
            BindingAdapters.setColorFilterHex(this.image, primaryColor);
            this.emptyState.setTitleId(headerTitleRes);
        }
        // Runs on every pass, so the child applies the title id set just above, along with any
        // pending changes of its own.
        executeBindingsOn(this.emptyState);
    }
}
