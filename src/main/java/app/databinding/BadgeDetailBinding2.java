package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.ui.binding.BindingAdapters;
import badge.BadgeDetailViewModel;
import bindingadapters.TextBindingAdapters;
import buttons.ButtonBindingAdapters;
import colors.ButtonColorHelper;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class BadgeDetailBinding2 extends ActionButtonBinding2  {
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * All bits set until the constructor's N() narrows it to 2.
     */
    public long dirtyFlags = -1;

    public BadgeDetailBinding2(f_2 bindingComponent, View root) {
        // Nine slots: 0–4 are read by the constructor, 5–8 come from VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.P(bindingComponent, root, 9, null, VIEW_INDEXES));
    }

    private BadgeDetailBinding2(f_2 bindingComponent, View root,
            Object[] bindings) {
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
        this.icon.setTag(null);
        this.description.setTag(null);
        this.button.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        N();
    }

    @Override
    public final void N() {
        synchronized(this) {
                // Bit 1 (value 2) is the full-rebind bit; assigning it replaces any pending
                // view-model bit, which the full pass covers anyway.
                dirtyFlags = 2;
        }
        T();
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean R(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        e(26);
        T();
    }

    @Override
    public final void r() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel call during binding is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BadgeDetailViewModel viewModel = this.viewModel;
        String viewModelBadgeTitle = null;
        String viewModelDescription = null;
        int viewModelActionTitleRes = 0;
        boolean viewModelUnlocked = false;
        // bit 0: view model, bit 1: full rebind
        final boolean dirty_3 = ((dirtyFlags & 3) != 0);
        // Fields are read only when bit 0 or 1 is set and a view model exists. With a null view
        // model, setVisibleOrGone gets false, both texts get null and setText gets resource 0.
        final boolean viewModelUnlocked_0 = (dirty_3 ? (viewModel != null) : false);
        if ((viewModelUnlocked_0)) {
            viewModelDescription = (viewModel.description);

            viewModelUnlocked = (viewModel.unlocked);

            viewModelActionTitleRes = (viewModel.actionTitleRes);

            viewModelBadgeTitle = (viewModel.badgeTitle);
        }

        final boolean dirty_2 = ((dirtyFlags & 2) != 0);

        if ((dirty_3)) {
            {
                BindingAdapters.setVisibleOrGone(this.icon, viewModelUnlocked);
                TextBindingAdapters.setText(this.description, viewModelDescription);

                this.button.setText(viewModelActionTitleRes);
                TextBindingAdapters.setText(this.title, viewModelBadgeTitle);
            }
        }
        // Button width and colors are fixed values, so they are applied only on a full rebind (bit
        // 1, set by N()); a view-model change alone skips them.
        if ((dirty_2)) {
            {
                this.button.setMinWidth(this.button.getResources().getDimension(R.dimen.profile_badge_detail_button_min_width));

                ButtonBindingAdapters.setTextColors(this.button, ViewDataBinding.K(this.button, R.color.button_default_text), ViewDataBinding.K(this.button, R.color.button_default_text_pressed));

                final Integer buttonButtonDefaultTextTextColor = ViewDataBinding.K(this.button, R.color.button_default_text);
                ButtonColorHelper.setButtonColors(this.button, R.color.button_default_text_pressed, this.button, buttonButtonDefaultTextTextColor);
            }
        }
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.guideline_start, 5);
        VIEW_INDEXES.put(R.id.guideline_end, 6);
        VIEW_INDEXES.put(R.id.close, 7);
        VIEW_INDEXES.put(R.id.badge_icon, 8);
    }
}
