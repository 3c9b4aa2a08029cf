/*
 * Shows two strings from a reward UI model in two text views and colours the action button's label
 * and icon from colour resources. setViewModel() stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings() takes and clears the bits under the lock and rewrites both texts when
 * the model bit or the full-rebind bit is set. It sets the button colours only on the full rebind,
 * because they depend only on resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import rewards.PeppyPalsRewardUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a PeppyPalsRewardUiModel to the two text views and the action button. Dirty bits: 0x1 is
 * the view model, and 0x2 the full rebind from invalidateAll().
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class CloseButtonBinding extends ActionRowBinding  {

    // The three views listed here have no binding tags, so their ids map them to slots 4–6 of the
    // seven-slot array; slots 0–3 are the root and the three tagged views.
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.close, 4);
        viewIdMap.put(R.id.image, 5);
        viewIdMap.put(R.id.button_guideline, 6);
    }

    public CloseButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: the root, three tagged views and the three id-mapped views
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private CloseButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (LegoLifeButton) bindings[3]
            , (TextView) bindings[1]
            );
        Guideline buttonGuideline = (Guideline) bindings[6];
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 matches both the 0x3 and the 0x2 masks, so the first pass sets the texts and the
            // button colours.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is handled here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 24 returns false and leaves the model unchanged.
        if (24 == variableId) {
            setViewModel((rewards.PeppyPalsRewardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PeppyPalsRewardUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        rewards.PeppyPalsRewardUiModel ViewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // 0x3 is the model bit plus the full-rebind bit. A null model leaves both strings null,
        // and null is what the text views receive.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.description
                    viewModelDescription = ViewModel.getDescription();
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
        }
        // Only the full rebind reaches this block. After setViewModel() alone the flags are 0x1,
        // and 0x1 & 0x2 = 0, so the colours are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            LegoLifeButton button = this.actionButton;
            // The label gets the normal and pressed text colours; the icon then gets the same pair
            // in the same order.
            ButtonBindingAdapters.setLabelColors(button,
                    ViewDataBinding.getColorFromResource(button, R.color.button_default_text),
                    ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            LegoLifeButton derivedActionButton = this.actionButton;
            java.lang.Integer defaultTextColor = ViewDataBinding.getColorFromResource(derivedActionButton, R.color.button_default_text);
            ButtonBindingAdapters.setIconColorsOrDefault(this.actionButton, defaultTextColor, ViewDataBinding.getColorFromResource(derivedActionButton, R.color.button_default_text_pressed));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
