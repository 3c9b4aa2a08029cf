/*
 * Abstract binding for the view_detail_section_image layout. It holds one image view, an
 * image-content feed item field and an image loader field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;

public abstract class PollOptionBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView optionImage;
    public FeedItem.Content.ImageContent optionState;
    public ImageLoader pollItem;

    static {
        NONE = 0;
    }

    /**
     * Only the loader has an abstract setter. optionState is a public field with no setter
     * declared here.
     */
    public abstract void setPollItem(ImageLoader imageLoader);

    public PollOptionBinding(Object _bindingComponent, View _root, ImageView optionImage) {
        super(_bindingComponent, _root, 0);
        this.optionImage = optionImage;
    }

    public static PollOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. attachToRoot decides whether the view joins
        // root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_section_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
