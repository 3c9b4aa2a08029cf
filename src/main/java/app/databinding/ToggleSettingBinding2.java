/*
 * Binds a ProfileFormState to a toggle row whose layout has several root views. setState() stores
 * the state and marks 0x8. The next executeBindings() then reads the three observables from the
 * state and registers them under local ids 0 to 2, so later changes come back through
 * onFieldChange() and set only their own bit. The title shows the email, the subtitle shows the
 * display name, and the toggle's checked state follows isBusy.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.profile.settings.ProfileFormState;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ProfileFormState to a toggle row. Bits: 0x1 isBusy, 0x2 fullName, 0x4 email, 0x8 state
 * replaced, 0x10 first pass from invalidateAll().
 */
public final class ToggleSettingBinding2 extends ToggleItemBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces that with the
     * first-pass bit 16.
     */
    public long dirtyFlags = -1;

    public ToggleSettingBinding2(DataBindingComponent bindingComponent, View[] root) {
        // The roots are mapped as an array into four slots with no id map, so all four views come
        // from the roots' bound tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Maps the views once and hands them to the super constructor.
    private ToggleSettingBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root is the base root. Slot 2 is the title, slot 1 the subtitle and slot 0 the
        // toggle.
        super(bindingComponent, root[0]
                , ((TextView) bindings[2])
                , ((TextView) bindings[1])
                , ((LegoLifeToggleButton) bindings[0]));
        this.titleText.setTag(null);
        ((View) bindings[3]).setTag(null);
        this.subtitleText.setTag(null);
        this.toggleButton.setTag(null);
        // Tags every root with this binding, so it can be found from any of them.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, which is included in the 0x19, 0x1a and 0x1c masks, so the first pass
            // registers and shows all three values.
            dirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the ones executeBindings() passes to updateRegistration for isBusy, fullName and email.
        // Only fieldId 0 marks a change.
        switch(localFieldId) {
            case 0 :
                return onChangeToggleStateIsBusy((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToggleStateFullName((ObservableField) object, fieldId);
            case 2 :
                return onChangeToggleStateEmail((ObservableField) object, fieldId);
        }
        // Unknown local ids report no change.
        return false;
    }
    private boolean onChangeToggleStateIsBusy(ObservableBoolean ToggleStateIsBusy, int fieldId) {
        // Returning true makes the runtime schedule a rebind. The isBusy bit then limits that pass
        // to the toggle.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleStateFullName(ObservableField ToggleStateFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleStateEmail(ObservableField ToggleStateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 26 is the only variable this row accepts.
        if (26 == variableId) {
            setState((ProfileFormState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setState( ProfileFormState State) {
        this.toggleState = State;
        synchronized(this) {
            // 0x8 lies in every per-view mask (0x19, 0x1a and 0x1c), so replacing the state
            // re-registers all three observables.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        // Copies and clears the flags atomically, so changes during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProfileFormState state = this.toggleState;
        boolean stateIsBusy = false;
        ObservableBoolean stateIsBusyObservableField = null;
        ObservableField stateFullName = null;
        String stateFullNameGetValue = null;
        ObservableField stateEmail = null;
        String stateEmailGetValue = null;


        // 0x1f is all five bits. A null state leaves every observable and value null or false.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (state != null) {
                    // read state.isBusy
                    stateIsBusyObservableField = state.isBusy();
                    // read state.fullName
                    stateFullName = state.getDisplayName();
                    // read state.email
                    stateEmail = state.getEmail();
                }
            // 0x19 means isBusy changed, the state was replaced, or this is the first pass.
            // Registering under id 0 routes later isBusy changes to onChangeToggleStateIsBusy().
            if ((dirtyFlags & 0x19L) != 0) {
                updateRegistration(0, stateIsBusyObservableField);


                // Without a state or an observable, stateIsBusy stays false and the toggle is
                // unchecked.
                if (stateIsBusyObservableField != null) {
                    // read state.isBusy().get()
                    stateIsBusy = stateIsBusyObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                updateRegistration(1, stateFullName);


                // The raw ObservableField value is cast to String here, so a non-String value
                // would throw a ClassCastException.
                if (stateFullName != null) {
                    // read state.getFullName().get()
                    stateFullNameGetValue = (String) stateFullName.get();
                }
            }
            // Example: an email change gives flags 0x4. 0x4 & 0x1c is nonzero, while 0x4 & 0x19
            // and 0x4 & 0x1a are 0, so only the title text is refreshed.
            if ((dirtyFlags & 0x1cL) != 0) {
                updateRegistration(2, stateEmail);


                if (stateEmail != null) {
                    // read state.getEmail().get()
                    stateEmailGetValue = (String) stateEmail.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title view shows the email value.
            TextViewBindingAdapter.setText(this.titleText, stateEmailGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The subtitle view shows the value read from getDisplayName().
            TextViewBindingAdapter.setText(this.subtitleText, stateFullNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The toggle is checked while isBusy is true.
            this.toggleButton.setChecked(stateIsBusy);
        }
    }




}
