/*
 * Declares the view handles for the view_keyboard_aware_input layout: the text, emoji and sticker
 * input fields, the counter and hint text, the number, delete and send buttons, an embedded
 * ImageBindingBase and a text switcher. It reserves one observable slot for the concrete subclass,
 * and inflate() creates the layout and returns its binding through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.ui.interfaces.NumberButton;

public abstract class NumberInputBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ConstraintLayout rootLayout;

    public final EditText inputFieldText;

    public final FlexboxLayout inputFieldSticker;

    public final TextView counterText;

    public final TextView hintText;

    public final TextView characterCount;

    public final FlexboxLayout inputFieldEmoji;

    public final NumberButton numberButton;

    public final ImageView deleteButton;

    public final ImageView sendButton;

    public final ImageBindingBase inputView;

    public final TextSwitcher staticText;

    /**
     * The two FlexboxLayout arguments, the several TextView arguments and the two ImageView
     * arguments share types, so their positional order is the only thing that routes each one to
     * the right field.
     */
    public NumberInputBinding(Object bindingComponent, View root, ImageBindingBase inputView, TextView characterCount, ConstraintLayout rootLayout
            , ImageView deleteButton, FlexboxLayout inputFieldEmoji, FlexboxLayout inputFieldSticker, EditText inputFieldText
            , NumberButton numberButton, ImageView sendButton, TextSwitcher staticText, TextView hintText
            , TextView counterText) {
        // Reserves one observable slot, which the concrete subclass uses for its registrations.
        super(bindingComponent, root, 1);
        this.inputView = inputView;
        this.characterCount = characterCount;
        this.rootLayout = rootLayout;
        this.deleteButton = deleteButton;
        this.inputFieldEmoji = inputFieldEmoji;
        this.inputFieldSticker = inputFieldSticker;
        this.inputFieldText = inputFieldText;
        this.numberButton = numberButton;
        this.sendButton = sendButton;
        this.staticText = staticText;
        this.hintText = hintText;
        this.counterText = counterText;
    }

    public static NumberInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates view_keyboard_aware_input into root. When attachToRoot is true, the inflated
        // view is added to root; when it is false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_keyboard_aware_input, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
