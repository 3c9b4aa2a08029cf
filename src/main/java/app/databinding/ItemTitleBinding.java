package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Unlike most sibling bindings, the root view comes first and the binding component comes
     * last.
     */
    public ItemTitleBinding(View _root, ImageView iconImage, TextView titleText, ConstraintLayout rootLayout, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
