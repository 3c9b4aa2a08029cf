/*
 * Binds an empty-state button: a settings model supplies an icon, a text resource and a profile
 * colour whose two accent hex strings tint the button icon. setSettings stores the model, sets
 * dirty bit 1, notifies property 24 and requests a rebind. invalidateAll sets bit 2.
 * executeBindings takes and clears the flags, then pushes values to the button when either bit is
 * set. The dirty flags are shared between the setters and the bind pass, so every read and write
 * of them holds the object lock.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lego.util.ButtonBindingAdapters;
import profile.groups.ProfileGroupsAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.profile.color.ProfileColor;

final public class ButtonBinding extends ProfileButtonBinding
{

    /**
     * Bit 1 means a new settings model and bit 2 a full refresh. The -1 set in the constructor is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags;

    public ButtonBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 2, null, null));
    }

    /**
     * Slot 0 is the root layout and slot 1 the button. Both have their tags cleared after mapping,
     * and the root view is tagged with this binding so the binding can be found from the view.
     */
    private ButtonBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        super(bindingComponent, v, (LegoLifeButton) bindings[1]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit, so the first bind pass fills the button even if no settings
        // model was ever set.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
    {
        // Only variable id 24 is accepted. Any other id returns false so the caller knows the
        // variable was not handled here.
        if (24 == variableId)
        {
            this.setSettings((ProfileGroupsAdapter.UiModel.EmptyButton) variable);
        }
        else return false;
        return true;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // This assigns rather than ORs, so a pending model bit is dropped. The 0x3 mask in
            // executeBindings still covers bit 2, so the button is rebound anyway.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setSettings(final ProfileGroupsAdapter.UiModel.EmptyButton settings)
    {
        this.mSettings = settings;
        synchronized (this)
        {
            this.dirtyFlags |= 1L;
        }
        // Listeners on property 24 are told of the new model before the rebind is requested. The
        // views themselves change only in a later executeBindings.
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        String accentLight;
        String accentDark = null;
        int buttonIcon = 0;
        int buttonText;
        synchronized (this)
        {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileGroupsAdapter.UiModel.EmptyButton settings = this.mSettings;
        // 0x3 covers the model bit and the full-refresh bit. For example, flags of 2 after
        // invalidateAll give 2 & 0x3 = 2, so the button is still bound.
        final long modelChanged = dirtyFlags & 0x3L;
        if (modelChanged != 0L)
        {
            ProfileColor profileColor;
            if (settings != null)
            {
                buttonIcon = settings.getButtonIcon();
                buttonText = settings.getButtonText();
                profileColor = settings.getProfileColor();
            }
            else
            {
                buttonText = 0;
                profileColor = null;
            }
            if (profileColor != null)
            {
                accentLight = profileColor.accentLight;
                accentDark = profileColor.accentDark;
            }
            else
            {
                accentLight = null;
            }
        }
        else
        {
            buttonText = 0;
            accentLight = null;
        }
        if (modelChanged != 0L)
        {
            this.button.setIcon(buttonIcon);
            this.button.setText(buttonText);
            // The dark accent is passed before the light one.
            ButtonBindingAdapters.setIconColorsFromHex(this.button, accentDark, accentLight);
        }
    }
}
