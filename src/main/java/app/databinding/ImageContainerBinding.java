/*
 * Base binding for a layout with an image view inside a constraint layout container. It observes
 * no data.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {

    public static final int NONE;

    public final ImageView imageView;

    public final ConstraintLayout container;

    static {
        NONE = 0;
    }

    public ImageContainerBinding(View root, ImageView imageView, ConstraintLayout container, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.container = container;
    }

    public static ImageContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_related_reported with the default binding component. When
        // attachToRoot is false, the parent only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_related_reported, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
