package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only references: four icons and two labels. It declares no variables and no setters.
 */
public abstract class ImageTextBinding4 extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final TextView labelOne;

    public final TextView labelTwo;

    static {
        INIT_MARKER = 0;
    }

  public ImageTextBinding4(Object bindingComponent, View root
        , ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextView labelOne, TextView labelTwo
    ) {
        // The first argument is 0, as in the other reference-only bindings.
        super(0, root, bindingComponent);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
}
