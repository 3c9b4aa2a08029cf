/*
 * Binds a badge detail view model to a layout: title, description, badge image visibility and the
 * action button's label, width and colors. setViewModel() raises bit 0 of dirtyFlags and
 * invalidateAll() raises bit 1. executeBindings() takes and clears the flags under the lock. It
 * refreshes the view-model views when either bit is set, and applies the fixed button styling only
 * for bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.BindingAdapters;
import badge.BadgeDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lego.util.ButtonBindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class BadgeDetailBinding2 extends ActionButtonBinding2  {
    /**
     * Maps ids of views with no binding tag to array slots 5 to 8; slots 0 to 4 hold the five
     * tagged views passed to the parent.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * All bits set until the constructor's invalidateAll() narrows it to 2.
     */
    public long dirtyFlags = -1;

    public BadgeDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // The 9 is the array length and must cover the highest slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_INDEXES));
    }

    private BadgeDetailBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the type the layout puts there; a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (LegoLifeButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            );
        final Guideline guidelineEnd = (Guideline) bindings[6];
        final Guideline guidelineStart = (Guideline) bindings[5];
        this.badgeImage.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A full bind is scheduled before any view model is set, so the views start from the
        // null-model defaults.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 2 can drop a pending bit 0, which costs nothing because the mask 3 in
                // executeBindings() covers bit 1 as well.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // 26 is the id setViewModel() also passes to notifyPropertyChanged(); any other id returns
        // false to show the variable was not taken.
        if (26 == variableId) {
            {
                setViewModel((BadgeDetailViewModel) variable);
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(BadgeDetailViewModel ViewModel) {
        // The model is stored before its flag is raised, so a pass started by that flag reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag raised during the pass starts
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BadgeDetailViewModel viewModel = this.mViewModel;
        String viewModelBadgeTitle = null;
        String viewModelDescription = null;
        int viewModelActionTitleRes = 0;
        boolean viewModelUnlocked = false;
        // bit 0: view model, bit 1: full rebind
        final boolean dirty_3 = ((dirtyFlags & 3) != 0);
        // With a null model the defaults remain: null strings for both texts, false for visibility
        // and 0 for the title resource.
        final boolean viewModelUnlocked_0 = (dirty_3 ? (viewModel != null) : false);
        if ((viewModelUnlocked_0)) {
            viewModelDescription = (viewModel.getDescription());

            viewModelUnlocked = (viewModel.getUnlocked());

            viewModelActionTitleRes = (viewModel.getActionTitleRes());

            viewModelBadgeTitle = (viewModel.getBadgeTitle());
        }

        final boolean dirty_2 = ((dirtyFlags & 2) != 0);

        if ((dirty_3)) {
            {
                BindingAdapters.setVisibleOrGone(this.badgeImage, viewModelUnlocked);
                TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);

                this.actionButton.setText(viewModelActionTitleRes);
                TextViewBindingAdapter.setText(this.titleText, viewModelBadgeTitle);
            }
        }
        // Button width and colors are fixed values, so they are applied only on a full rebind (bit
        // 1, set by invalidateAll()); a view-model change alone skips them.
        if ((dirty_2)) {
            {
                this.actionButton.setMinWidth(this.actionButton.getResources().getDimension(R.dimen.profile_badge_detail_button_min_width));

                // Labels and icons both get the default color for the normal state and the pressed
                // color for the pressed state.
                ButtonBindingAdapters.setLabelColors(this.actionButton, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));

                final Integer buttonButtonDefaultTextTextColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text);
                ButtonBindingAdapters.setIconColorsOrDefault(this.actionButton, buttonButtonDefaultTextTextColor, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            }
        }
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        // These four untagged views take slots 5 to 8, after the five tagged ones.
        VIEW_INDEXES.put(R.id.guideline_start, 5);
        VIEW_INDEXES.put(R.id.guideline_end, 6);
        VIEW_INDEXES.put(R.id.close, 7);
        VIEW_INDEXES.put(R.id.badge_icon, 8);
    }
}
