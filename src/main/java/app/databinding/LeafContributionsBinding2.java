/*
 * Colours a leaf-contributions dialog from the group colour of a FeedItem.LanviNix view model.
 * setVariable stores the model and marks bit 0x1. executeBindings then reads the group colour's
 * primary hex string and its two accent hex strings and hands them to binding adapters for the
 * three text views, the primary button's icon and the root background. A full rebind also sets the
 * primary button's label colours from fixed resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.group.GroupColor;
import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binds the dialog's text and button colors to a LanviNix's group color. Dirty bits: 0x1
 * means the view model changed, 0x2 means a full rebind.
 */
public final class LeafContributionsBinding2 extends DialogButtonsBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the second button needs an id mapping. Slots 1 to 4 are tagged views whose tags the
        // constructor clears, and slot 0 is the root layout kept in rootLayout.
        viewIdMap.put(R.id.leaf_contributions_action, 5);
    }

    /**
     * Kept as a field because executeBindings sets its background colour.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public LeafContributionsBinding2(@NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    private LeafContributionsBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The view in slot 5 is passed to the superclass but is not bound by this class.
        super(component, root, (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (LegoLifeButton) bindings[3],
                (LegoLifeButton) bindings[5]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // The model is stored without a setter call. Bit 0x1 is then set, observers of
            // property 24 are notified and a rebind is scheduled.
            this.viewModel = (FeedItem.LanviNix) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGroupColorPrimary = null;
        GroupColor viewModelGroupColor = null;
        java.lang.String viewModelGroupColorAccentDark = null;
        java.lang.String viewModelGroupColorAccentLight = null;
        FeedItem.LanviNix viewModel = this.viewModel;

        // 0x3 covers both a new model and a full rebind. With a null model or group colour all
        // three strings stay null, and the adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.groupColor
                    viewModelGroupColor = viewModel.getGroupColor();
                }


                if (viewModelGroupColor != null) {
                    // read viewModel.groupColor.primary
                    viewModelGroupColorPrimary = viewModelGroupColor.getPrimary();
                    // read viewModel.groupColor.accentLight
                    viewModelGroupColorAccentLight = viewModelGroupColor.getAccentLight();
                    // read viewModel.groupColor.accentDark
                    viewModelGroupColorAccentDark = viewModelGroupColor.getAccentDark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // The adapter picks the text colour for a background of the primary colour.
                    // The same colour becomes the root background below, so text and background
                    // are updated in the same pass.
                    BindingAdapters.setTextColorForBackground(this.titleView, viewModelGroupColorPrimary);

                    BindingAdapters.setTextColorForBackground(this.subtitleView, viewModelGroupColorPrimary);

                    BindingAdapters.setTextColorForBackground(this.captionView, viewModelGroupColorPrimary);

                    // The light accent comes first and the dark accent second, both going to the
                    // button icon.
                    ButtonBindingAdapters.setIconColorsFromHex(this.primaryButton, viewModelGroupColorAccentLight, viewModelGroupColorAccentDark);

                    BindingAdapters.setBackgroundColorHex(this.rootLayout, viewModelGroupColorPrimary);
        }
        // Only a full rebind applies the label colours. For example, setVariable alone leaves
        // flags at 0x1, so this block is skipped and the label keeps the colours from the first
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {
                ButtonBindingAdapters.setLabelColors(this.primaryButton, getColorFromResource(this.primaryButton, R.color.text_only_button_default), getColorFromResource(this.primaryButton, R.color.text_only_button_default_pressed));
        }
    }
}
