/*
 * Abstract binding that holds three image views (start, middle, end) and a RecyclerView, all
 * assigned once in the constructor; it declares no variables and passes 0 observed-field slots to
 * the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding2 extends ViewDataBinding {

    public static final int UNSET;

    public final ImageView startImage;
    public final ImageView middleImage;
    public final ImageView endImage;
    public final RecyclerView list;

    static {
        UNSET = 0;
    }

    public ImageListBinding2(Object _bindingComponent, View _root, ImageView startImage, ImageView middleImage, ImageView endImage, RecyclerView list) {
        super(_bindingComponent, _root, 0);
        this.startImage = startImage;
        this.middleImage = middleImage;
        this.endImage = endImage;
        this.list = list;
    }

}
