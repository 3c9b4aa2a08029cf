package buttonadapters;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binding adapters for LegoLifeButton that data-binding layouts call from executeBindings.
 */
public final class ButtonBindingAdapters {

    private ButtonBindingAdapters() {
    }

    /** The label colours in the normal and the pressed state. */
    public static void setTextColors(LegoLifeButton button, int textColor, int pressedTextColor) {
        button.setLabelColors(textColor, pressedTextColor);
    }
}
