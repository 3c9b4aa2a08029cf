/*
 * Holds the views of a layout with an action button, an icon, a label and top and bottom
 * guidelines, and inflates that layout through the data binding library. It has no variables or
 * observed fields, so it only gives typed access to those views.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binding for a button with an icon, a label and two guidelines.
 */
public abstract class ButtonGuidelineBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final @NonNull LegoLifeButton actionButton;
    public final @NonNull Guideline bottomGuideline;
    public final @NonNull ImageView icon;
    public final @NonNull Guideline topGuideline;
    public final @NonNull TextView label;

    static {
        DEFAULT_ID = 0;
    }

    public ButtonGuidelineBinding(@Nullable Object bindingComponent, @NonNull View view, @NonNull LegoLifeButton view_button, @NonNull Guideline guideline_bottom_overlap, @NonNull ImageView view_icon, @NonNull Guideline guideline_top_overlap, @NonNull TextView view_label) {
        // Passes zero local fields, so no observable values are tracked.
        super(bindingComponent, view, 0);
        this.actionButton = view_button;
        this.bottomGuideline = guideline_bottom_overlap;
        this.icon = view_icon;
        this.topGuideline = guideline_top_overlap;
        this.label = view_label;
    }

    public static ButtonGuidelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.view_lego_life_error with a null binding component and passes
        // attachToRoot through to the inflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_lego_life_error, root, attachToRoot, null);
    }
}
