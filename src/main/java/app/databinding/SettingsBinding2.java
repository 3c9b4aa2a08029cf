/*
 * Abstract binding base for a settings screen with eight SettingsEntryView rows and a
 * SettingsViewModel field; subclasses implement setViewModel and the binding passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.settings.SettingsViewModel;
import com.alnolin.common.legolife.ui.interfaces.settings.SettingsEntryView;

public abstract class SettingsBinding2 extends ViewDataBinding {
    public static final int DEFAULT;
    public final SettingsEntryView eighthEntry;
    public final SettingsEntryView fifthEntry;
    public final SettingsEntryView firstEntry;
    public final SettingsEntryView fourthEntry;
    public final SettingsEntryView secondEntry;
    public final SettingsEntryView seventhEntry;
    public final SettingsEntryView sixthEntry;
    public final SettingsEntryView thirdEntry;
    /**
     * Public and mutable, so the model can be read or replaced directly, not only through
     * setViewModel.
     */
    public SettingsViewModel viewModel;

    static {
        DEFAULT = 0;
    }

    public abstract void setViewModel(SettingsViewModel model);

    public SettingsBinding2(Object bindingComponent, View view, SettingsEntryView firstEntry, SettingsEntryView secondEntry, SettingsEntryView thirdEntry, SettingsEntryView fourthEntry, SettingsEntryView fifthEntry, SettingsEntryView sixthEntry, SettingsEntryView seventhEntry, SettingsEntryView eighthEntry) {
        // The 1 gives the base class one local-field slot for observation.
        super(bindingComponent, view, 1);
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.thirdEntry = thirdEntry;
        this.fourthEntry = fourthEntry;
        this.fifthEntry = fifthEntry;
        this.sixthEntry = sixthEntry;
        this.seventhEntry = seventhEntry;
        this.eighthEntry = eighthEntry;
    }
}
