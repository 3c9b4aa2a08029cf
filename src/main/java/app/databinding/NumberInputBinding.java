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

/**
 * Holds the views of a number input row; no variable setter is declared here.
 */
public abstract class NumberInputBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ConstraintLayout rootLayout;

    public final EditText textInput;

    public final FlexboxLayout bottomTagsLayout;

    public final TextView counterText;

    public final TextView hintText;

    public final TextView labelText;

    public final FlexboxLayout topTagsLayout;

    public final NumberButton numberButton;

    public final ImageView iconView;

    public final ImageView sideIcon;

    public final ImageBindingBase inputView;

    public final TextSwitcher textSwitcher;

    /**
     * Several parameters share a type (three TextViews, two ImageViews, two FlexboxLayouts), so a
     * wrong order still compiles; callers must follow this order.
     */
    public NumberInputBinding(Object bindingComponent, View root, ImageBindingBase inputView, TextView labelText, ConstraintLayout rootLayout
            , ImageView iconView, FlexboxLayout topTagsLayout, FlexboxLayout bottomTagsLayout, EditText textInput
            , NumberButton numberButton, ImageView sideIcon, TextSwitcher textSwitcher, TextView hintText
            , TextView counterText) {
        // One observable slot is declared; a subclass that registers more needs this count raised.
        super(bindingComponent, root, 1);
        this.inputView = inputView;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.topTagsLayout = topTagsLayout;
        this.bottomTagsLayout = bottomTagsLayout;
        this.textInput = textInput;
        this.numberButton = numberButton;
        this.sideIcon = sideIcon;
        this.textSwitcher = textSwitcher;
        this.hintText = hintText;
        this.counterText = counterText;
    }

    public static NumberInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_keyboard_aware_input, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
