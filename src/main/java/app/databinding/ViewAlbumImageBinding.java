/*
 * Holds the views of one album image card. It observes nothing and binds no variables; inflate
 * builds the concrete binding for view_album_image through the library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.alnolin.common.legolife.R;

/**
 * Binding of view_album_image: one album image in a card, with the moderation animation, overlay,
 * title and description shown over a moderated image. No variables; its Impl is ImageCardBinding2.
 */
public abstract class ViewAlbumImageBinding extends ViewDataBinding {
    public final CardView container;
    public final TextView description;
    public final ImageView image;
    public final LottieAnimationView moderation;
    public final View overlay;
    public final TextView title;

    /**
     * The parameter order differs from the field order (description first, container third), so
     * callers must pass views in this order.
     */
    protected ViewAlbumImageBinding(Object bindingComponent, View root, TextView description, ImageView image, CardView container, LottieAnimationView moderation, View overlay, TextView title) {
        // 0 local slots, since nothing is observed.
        super(bindingComponent, root, 0);
        this.container = container;
        this.description = description;
        this.image = image;
        this.moderation = moderation;
        this.overlay = overlay;
        this.title = title;
    }

    public static ViewAlbumImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for this layout, using the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_album_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
