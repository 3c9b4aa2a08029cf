/*
 * Abstract binding for the view_alternate_type_indicator layout. It holds the root layout, a title
 * text and a corner image, with no bound variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView bottomCorner;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Unlike the other bases here, this takes the root view first and the binding component last.
     * Each view is stored under the field of the same name.
     */
    public ItemTitleBinding(View _root, ImageView bottomCorner, TextView titleText, ConstraintLayout rootLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.bottomCorner = bottomCorner;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. attachToRoot decides whether the view joins
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_alternate_type_indicator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
