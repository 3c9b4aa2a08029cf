/*
 * Abstract binding base that holds the three views of a button card: an action button, an icon and
 * a label, each assigned once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ButtonCardBinding extends ViewDataBinding {
    /**
     * LegoLifeButton
     */
    public final LegoLifeButton actionButton;
    /**
     * ImageView
     */
    public final ImageView iconView;
    /**
     * TextView
     */
    public final TextView labelText;

    public ButtonCardBinding(Object component, View root, LegoLifeButton actionButton, ImageView iconView, TextView labelText) {
        // Zero observed local fields, so no LiveData slots are reserved.
        super(component, root, 0);

        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
