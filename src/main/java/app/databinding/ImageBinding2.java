/*
 * Holds the badge ImageView of the celebration badge layout and inflates that layout through the
 * data binding library. With no variables, callers only use the view reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding for item_celebration_badge: a single badge image and no variables. ThumbnailBinding3 is
 * its implementation.
 */
public abstract class ImageBinding2 extends ViewDataBinding {

    public final ImageView badge;

    public ImageBinding2(Object _bindingComponent, View _root, ImageView badge) {
        // The local field count is zero, so nothing is observed for changes.
        super(_bindingComponent, _root, 0);
        this.badge = badge;
    }

    public static ImageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_celebration_badge, root, attachToRoot, null);
    }
}
