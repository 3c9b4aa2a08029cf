/*
 * Holds direct references to the views of a bar with a title, a message and two buttons inside a
 * container, so code can reach them without looking them up by id. A concrete subclass locates the
 * views and hands them to the constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    // Data bindings
    public final ConstraintLayout buttonContainer;

    public final TextView titleText;

    public final LegoLifeButton primaryButton;

    public final LegoLifeButton secondaryButton;

    public final TextView messageText;

    public ButtonBarBinding(final Object bindingComponent,
                            final View v,
                            final ConstraintLayout buttonContainer,
                            final TextView titleText,
                            final LegoLifeButton primaryButton,
                            final LegoLifeButton secondaryButton,
                            final TextView messageText) {
        // The third argument is the number of observable local fields; zero means this base
        // registers nothing for change tracking.
        super(bindingComponent, v, 0);
        this.buttonContainer = buttonContainer;
        this.titleText       = titleText;
        this.primaryButton   = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText     = messageText;
    }
}
