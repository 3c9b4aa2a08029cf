/*
 * Abstract holder for an item row's seven views: the root ConstraintLayout, a divider, three
 * TextViews and two ImageViews. Each is a final field set once by the constructor, and there are
 * no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final View divider;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final ImageView thumbnailView;

    public final TextView captionView;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The argument order is root, divider, title, icon, subtitle, thumbnail, caption, which
     * differs from the field order, so views must be passed in this sequence.
     */
    public ItemDetailBinding2(Object bindingComponent, View view, ConstraintLayout constraintLayout, View view2, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, TextView textView3) {
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.divider = view2;
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.thumbnailView = imageView2;
        this.captionView = textView3;
    }
}
