/*
 * Abstract binding base for a root ConstraintLayout holding an image and a video icon; inflate
 * builds an instance from the item_subsection_header_image layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final ImageView videoIcon;

    static {
        DEFAULT = 0;
    }

    public ThumbnailBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ImageView firstImage, ImageView secondImage) {
        // The 0 tells the base class this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.image = firstImage;
        // The second image passed to the constructor is stored as videoIcon.
        this.videoIcon = secondImage;
    }

    public static ThumbnailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged; with attachToRoot false, the root
        // only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_subsection_header_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
