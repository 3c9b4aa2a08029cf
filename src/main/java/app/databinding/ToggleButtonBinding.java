/*
 * Binds a settings toggle row to a SettingsFormState that holds three observables: a sound flag, a
 * processing flag and a status message. The sound flag chooses between the image and the toggle,
 * the processing flag sets the toggle's checked state, and the message fills the title.
 * setSettingsItem() and the observable callbacks each set one dirty bit. executeBindings()
 * re-registers and reads only the observables whose masks match, then updates the matching views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.settings.SettingsFormState;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;

/**
 * Binds a settings toggle row to SettingsFormState. Dirty bits: 0x1 isSoundOn, 0x2 isProcessing,
 * 0x4 statusMessage, 0x8 settings replaced, 0x10 reset from invalidateAll().
 */
public final class ToggleButtonBinding extends ToggleSettingBinding {

    public ToggleButtonBinding(
        androidx.databinding.DataBindingComponent component,
        View[] roots
    ) {
        // Four slots mapped from the root views, with no included layouts and no id-only views: 0
        // toggle, 1 title, 2 image, 3 layout root.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 4, null, null));
    }

    private ToggleButtonBinding(
        androidx.databinding.DataBindingComponent component,
        View[] roots,
        Object[] views
    ) {
        super(component, roots[0], (TextView) views[1], (LegoLifeToggleButton) views[0]);

        imageView = (ImageView) views[2];
        imageView.setTag(null);

        View layoutRoot = (View) views[3];
        layoutRoot.setTag(null);

        titleText.setTag(null);
        toggleButton.setTag(null);

        // Tags each root view with this binding; invalidateAll() then schedules the first full
        // bind.
        setRootTag(roots);
        invalidateAll();

    }

    /**
     * Every bit is set until invalidateAll() in the constructor replaces the flags with 0x10.
     */
    public long dirtyFlags = -1L;

    public final ImageView imageView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits. 0x10 is in every mask used by executeBindings(), so everything is
            // rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local ids 0, 1 and 2 match the registration slots for sound, processing and message used
        // in executeBindings(); only field id 0 sets a bit.
        switch (localFieldId) {
            case 0 -> {
                final androidx.databinding.ObservableBoolean isSoundOn = (androidx.databinding.ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            case 1 -> {
                final androidx.databinding.ObservableBoolean isProcessing = (androidx.databinding.ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            case 2 -> {
                final androidx.databinding.ObservableField statusMessage = (androidx.databinding.ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 26 is the form state; other ids return false.
        if (26 == variableId) {
            setSettingsItem((SettingsFormState) value);
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsItem(SettingsFormState value) {
        this.settings = value;
        synchronized (this) {
            // 0x8 is in all three observable masks, so a new state re-registers every observable
            // on the next pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock; changes made during the pass set
            // bits for the next one.
            this.dirtyFlags = 0L;
        }
        SettingsFormState state = settings;

        boolean isSoundOn = false;
        boolean isSoundOff = false;
        boolean isProcessing = false;
        String statusMessage = null;

        // 0x1f is all five bits, so this block runs on any pending change.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is reset, new state or a sound change. Example: if only processing changed
            // (0x2), this block is skipped and visibility is left as it was.
            if ((dirtyFlags & 0x19L) != 0) {
                final androidx.databinding.ObservableBoolean soundOnObservable = (state != null) ? state.isSoundOn() : null;
                // Points slot 0 at the new state's observable, or drops it when the state is null.
                updateRegistration(0, soundOnObservable);

                if (soundOnObservable != null) {
                    isSoundOn = soundOnObservable.get();
                } else {
                    isSoundOn = false;
                }
                // A null state or observable reads as sound off: the image is passed true and the
                // toggle false.
                isSoundOff = !isSoundOn;
            }

            // 0x1a is reset, new state or a processing change.
            if ((dirtyFlags & 0x1aL) != 0) {
                final androidx.databinding.ObservableBoolean isProcessingObservable = (state != null) ? state.isProcessing() : null;
                updateRegistration(1, isProcessingObservable);

                if (isProcessingObservable != null) {
                    isProcessing = isProcessingObservable.get();
                } else {
                    isProcessing = false;
                }
            }

            // 0x1c is reset, new state or a message change; a null observable leaves the message
            // null.
            if ((dirtyFlags & 0x1cL) != 0) {
                final androidx.databinding.ObservableField statusMsgObservable = (state != null) ? state.getStatusMessage() : null;
                updateRegistration(2, statusMsgObservable);

                if (statusMsgObservable != null) {
                    statusMessage = (String) statusMsgObservable.get();
                }
            }
        }

        // The image and the toggle always get opposite visibility values.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisibleOrGone(imageView, isSoundOff);
            BindingAdapters.setVisibleOrGone(toggleButton, isSoundOn);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(titleText, statusMessage);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The checked state follows the processing flag, not the sound flag.
            toggleButton.setChecked(isProcessing);
        }

    }
}
