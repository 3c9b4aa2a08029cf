/*
 * Declares the six view references of the code-of-conduct content layout and passes the root view
 * to ViewDataBinding with zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class CodeOfConductContentBinding extends ViewDataBinding {
    /**
     * Zero observable fields, matching the 0 given to the super constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final LegoLifeButton actionButton;
    public final ImageView backgroundImage;
    public final ImageView closeImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters come in the order background, root, title, close, button, subtitle, not in field
     * order; each is stored in the field of the same role.
     */
    public CodeOfConductContentBinding(Object bindingComponent, View view, ImageView background, ConstraintLayout root, TextView title, ImageView close, LegoLifeButton button, TextView subtitle) {
        super(bindingComponent, view, 0);
        closeImage = close;
        actionButton = button;
        backgroundImage = background;
        rootLayout = root;
        subtitleView = subtitle;
        titleView = title;
    }

}
