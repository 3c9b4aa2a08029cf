/*
 * Fills a settings list of eight entry views with fixed titles and shows or hides the fourth entry
 * from a Boolean LiveData held by the view model. setViewModel() sets bit 0x2 and requests a
 * rebind. Each data pass re-reads userState and re-registers it as observed field 0, so a new
 * value sets bit 0x1 through onFieldChange() and triggers another pass. Titles and the checkable
 * flag come only from resources, so they are written only on the full rebind, while the fourth
 * entry's visibility is rewritten on any bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.settings.SettingsEntryView;
import app.profile.settings.SettingsViewModel;

/**
 * Binds a SettingsViewModel to a list of eight setting entries. Dirty bits: 0x1 is the userState
 * LiveData, 0x2 the view model, and 0x4 the full rebind from invalidateAll().
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class SettingsScreenBinding extends SettingsBinding2  {

    public SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots with no includes and no id map: the root layout in slot 0 and the eight
        // tagged entries in slots 1–8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }
    private SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SettingsEntryView) bindings[8]
            , (SettingsEntryView) bindings[4]
            , (SettingsEntryView) bindings[7]
            , (SettingsEntryView) bindings[1]
            , (SettingsEntryView) bindings[5]
            , (SettingsEntryView) bindings[6]
            , (SettingsEntryView) bindings[3]
            , (SettingsEntryView) bindings[2]
            );
        this.eighthEntry.setTag(null);
        this.fifthEntry.setTag(null);
        this.firstEntry.setTag(null);
        this.fourthEntry.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondEntry.setTag(null);
        this.seventhEntry.setTag(null);
        this.sixthEntry.setTag(null);
        this.thirdEntry.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 matches both the 0x7 and the 0x4 masks, so the first pass writes the titles and the
        // visibility.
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
            // The assignment drops pending 0x1 or 0x2 bits, but the 0x7 mask still covers them
            // through 0x4.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed: the userState LiveData.
        switch (localFieldId) {
            case 0 :
                return updateLiveDataUserState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean updateLiveDataUserState(LiveData<Boolean> LiveDataUserState, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            // 26 is the only variable id accepted; others return false.
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMyAccount = false;
        SettingsViewModel ViewModel = this.viewModel;
        LiveData viewModelUserState = null;
        java.lang.Boolean androidxLifecycleLiveDataValue = null;

        // 0x7 is all three bits. After setViewModel() alone the flags are 0x2, so userState is
        // re-read, but 0x2 & 0x4 = 0 and the titles are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model, null is registered below, so no earlier userState stays observed.
            if (ViewModel != null) {
                // read ViewModel.userState
                viewModelUserState = ViewModel.getUserState();
            }
            // Field id 0 here is the one that onFieldChange() routes to updateLiveDataUserState.
            updateLiveDataRegistration(0, viewModelUserState);

            if (viewModelUserState != null) {
                // read the current value of ViewModel.userState
                androidxLifecycleLiveDataValue = (java.lang.Boolean) viewModelUserState.getValue();
            }
            // A null model, a null LiveData or a LiveData with no value yet all unbox to false.
            showMyAccount = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Each title is looked up through its own entry's resources. None depends on data,
            // which is why they sit behind the full-rebind bit alone.
            this.eighthEntry.setTitle(this.eighthEntry.getResources().getString(R.string.tutorial_list_screen_title));
            this.fifthEntry.setTitle(this.fifthEntry.getResources().getString(R.string.notificationCenter_title));
            this.firstEntry.setTitle(this.firstEntry.getResources().getString(R.string.preferencesScreen_childSafetyLiteral));
            this.fourthEntry.setTitle(this.fourthEntry.getResources().getString(R.string.preferencesScreen_myAccountLiteral));
            this.secondEntry.setTitle(this.secondEntry.getResources().getString(R.string.preferencesScreen_contactUsLiteral));
            // Only the seventh entry is made checkable; the other seven get just a title.
            this.seventhEntry.setIsCheckable(true);
            this.seventhEntry.setTitle(this.seventhEntry.getResources().getString(R.string.preferencesScreen_soundLiteral));
            this.sixthEntry.setTitle(this.sixthEntry.getResources().getString(R.string.preferencesScreen_privacyPolicy));
            this.thirdEntry.setTitle(this.thirdEntry.getResources().getString(R.string.preferencesScreen_legalNoticesLiteral));
        }
        // The fourth entry's visibility follows showMyAccount on any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibleOrGone(this.fourthEntry, showMyAccount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userState
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
