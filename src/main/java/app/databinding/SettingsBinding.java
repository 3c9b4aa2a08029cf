package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.lego.util.ButtonBindingAdapters;

/**
 * Settings screen binding with no layout variables. onFieldChange() never reports a change, setVariable() returns true
 * for every id without storing anything, and executeBindings() only applies fixed resources.
 */
public final class SettingsBinding extends DialogActionsBinding  {
    public static final SparseIntArray SETTINGS_VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's invalidateAll() call narrows it to 0x1, the single bit executeBindings()
     * checks.
     */
    public long dirtyFlags = -1L;

    static {
        // Ids 3 to 8 have no bound expressions. Only indexes 0 to 2 are tagged views, and their
        // tags are cleared below.
        SETTINGS_VIEW_ID_MAP.put(R.id.title_container, 3);
        SETTINGS_VIEW_ID_MAP.put(R.id.title, 4);
        SETTINGS_VIEW_ID_MAP.put(R.id.button_up, 5);
        SETTINGS_VIEW_ID_MAP.put(R.id.settings_decoration, 6);
        SETTINGS_VIEW_ID_MAP.put(R.id.fragment_container, 7);
        SETTINGS_VIEW_ID_MAP.put(R.id.version_placeholder, 8);
    }

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, SETTINGS_VIEW_ID_MAP));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[5], (LegoLifeButton) bindings[2], (LegoLifeButton) bindings[1], (TextView) bindings[8]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Whether any bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    // Rebinds the views whose dirty flags are set.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Everything here depends on 0x1, so it runs after each invalidateAll() call and at no other time.
        if ((dirtyFlags & 0x1L) != 0L) {
                // Both buttons share one minimum width resource.
                this.primaryButton.setMinWidth(this.primaryButton.getResources().getDimension(R.dimen.settings_screen_buttons_min_width));
                this.secondaryButton.setMinWidth(this.secondaryButton.getResources().getDimension(R.dimen.settings_screen_buttons_min_width));
                ButtonBindingAdapters.setLabelColors(this.secondaryButton, ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text_pressed));
                Integer defaultTextColor = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text);
                ButtonBindingAdapters.setIconColorsOrDefault(this.secondaryButton, defaultTextColor, ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text_pressed));
        }
    }
}
