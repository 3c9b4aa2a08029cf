/*
 * Abstract binding for the item_inspirational_header layout. It holds a root layout, title and
 * body texts and an icon image, plus a header model and an image loader as variable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import inspirational.InspirationalItem;
import app.imageloading.ImageLoader;

public abstract class TextCardBinding extends ViewDataBinding {
    public static final int NONE;
    public final TextView bodyText;
    /**
     * cardState and cardItem are plain mutable fields with no setters declared here. They are null
     * until something assigns them.
     */
    public InspirationalItem.HeaderUiModel cardState;
    public ImageLoader cardItem;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Sets only the four views, each under the field of the same name.
     */
    public TextCardBinding(Object _bindingComponent, View _root, TextView bodyText, ImageView iconImage, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static TextCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. attachToRoot decides whether the view joins
        // root.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_inspirational_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
