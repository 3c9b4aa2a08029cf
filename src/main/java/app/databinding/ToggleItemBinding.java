/*
 * Abstract binding base for a settings row with a title, a subtitle and a LegoLife toggle, plus a
 * ProfileFormState field that subclasses set through setState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.settings.ProfileFormState;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;

public abstract class ToggleItemBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public ProfileFormState toggleState;

    /**
     * LegoLifeToggleButton
     */
    public final LegoLifeToggleButton toggleButton;
    /**
     * TextView
     */
    public final TextView subtitleText;
    /**
     * TextView
     */
    public final TextView titleText;

    public ToggleItemBinding(Object component, View root, TextView titleText, TextView subtitleText, LegoLifeToggleButton toggleButton) {
        // Three local field slots are reserved, so a subclass may observe up to three LiveData or
        // observables.
        super(component, root, 3);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleButton = toggleButton;
    }

    public abstract void setState(ProfileFormState state);

}
