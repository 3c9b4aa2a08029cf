package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.j_2;
import androidx.databinding.k_2;

import app.profile.settings.ProfileFormState;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;
import text.TextBindingAdapters;

/**
 * Binds a ProfileFormState to a toggle row. Bits: 0x1 isBusy, 0x2 fullName, 0x4 email, 0x8 state
 * replaced, 0x10 first pass from N().
 */
public final class ToggleSettingBinding2 extends ToggleItemBinding {

    public long dirtyFlags = -1;

    public ToggleSettingBinding2(f_2 bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.Q(bindingComponent, root, 4, null, null));
    }

    // Maps the views once and hands them to the super constructor.
    private ToggleSettingBinding2(f_2 bindingComponent, View[] root, Object[] bindings) {
        // The first root view goes to the super constructor. View slot 3 only has its tag cleared
        // and is not kept.
        super(bindingComponent, root[0]
                , ((TextView) bindings[2])
                , ((TextView) bindings[1])
                , ((LegoLifeToggleButton) bindings[0]));
        this.titleText.setTag(null);
        ((View) bindings[3]).setTag(null);
        this.subtitleText.setTag(null);
        this.toggleButton.setTag(null);
        X(root);
        N();
    }
    @Override
    public final boolean L() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void N() {
        synchronized(this) {
            dirtyFlags = 16;
        }
        T();
    }
    @Override
    public final boolean R(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 to 2 are the ones r() passes to a0 for isBusy, fullName and email.
        // Only fieldId 0 marks a change.
        switch(localFieldId) {
            case 0 :
                return onChangeToggleStateIsBusy((j_2) object, fieldId);
            case 1 :
                return onChangeToggleStateFullName((k_2) object, fieldId);
            case 2 :
                return onChangeToggleStateEmail((k_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToggleStateIsBusy(j_2 ToggleStateIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleStateFullName(k_2 ToggleStateFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleStateEmail(k_2 ToggleStateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean Y(int variableId, Object variable) {
        boolean variableSet = true;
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
            dirtyFlags |= 0x8L;
        }
        e(26);
        T();
    }
    @Override
    public final void r() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProfileFormState state = this.toggleState;
        boolean stateIsBusy = false;
        j_2 stateIsBusyObservableField = null;
        k_2 stateFullName = null;
        String stateFullNameGetValue = null;
        k_2 stateEmail = null;
        String stateEmailGetValue = null;


        // With a null state every value keeps its default, so the toggle is unchecked and both
        // texts are null.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (state != null) {
                    // read state.isBusy
                    stateIsBusyObservableField = state.isBusy;
                    // read state.fullName
                    stateFullName = state.fullName;
                    // read state.email
                    stateEmail = state.email;
                }
            // Each mask is the field's own bit plus 0x8 and 0x10, e.g. 0x1a = 0x10 | 0x8 | 0x2. A
            // fullName change updates only the subtitle, while a new state updates all three
            // views.
            if ((dirtyFlags & 0x19L) != 0) {
                a0(0, stateIsBusyObservableField);


                if (stateIsBusyObservableField != null) {
                    // read state.isBusy.get()
                    stateIsBusy = stateIsBusyObservableField.b;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                a0(1, stateFullName);


                if (stateFullName != null) {
                    // read state.fullName.get()
                    stateFullNameGetValue = (String) stateFullName.b;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                a0(2, stateEmail);


                if (stateEmail != null) {
                    // read state.email.get()
                    stateEmailGetValue = (String) stateEmail.b;
                }
            }
        }
        // The title shows the email and the subtitle shows the full name.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapters.setText(this.titleText, stateEmailGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapters.setText(this.subtitleText, stateFullNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.toggleButton.setChecked(stateIsBusy);
        }
    }




}
