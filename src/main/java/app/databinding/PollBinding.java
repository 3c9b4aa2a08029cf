/*
 * Abstract binding for the item_gallery_upload_image layout. It holds one image view and two
 * variables, an image loader and a gallery upload item model, each set through an abstract setter
 * that concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import gallery.upload.GalleryUploadItemUiModel;
import app.imageloading.ImageLoader;

public abstract class PollBinding extends ViewDataBinding {
    public static final int NONE;
    public ImageLoader optionItem;
    public final ImageView pollImage;
    public GalleryUploadItemUiModel pollState;

    static {
        NONE = 0;
    }

    public abstract void setOptionItem(ImageLoader imageLoader);

    public abstract void setPollState(GalleryUploadItemUiModel galleryUploadItemUiModel);

    /**
     * Stores only the image view; both variables stay null until their setters run.
     */
    public PollBinding(Object _bindingComponent, View _root, ImageView pollImage) {
        super(_bindingComponent, _root, 0);
        this.pollImage = pollImage;
    }

    public static PollBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach false returns a detached root view.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_gallery_upload_image, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
