package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import gallery.upload.GalleryUploadItemUiModel;
import app.imageloading.ImageLoader;

/**
 * Abstract binding for a poll image. Subclasses implement setOptionItem for the ImageLoader and
 * setPollState for the GalleryUploadItemUiModel.
 */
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

    public PollBinding(Object _bindingComponent, View _root, ImageView pollImage) {
        super(0, _root, _bindingComponent);
        this.pollImage = pollImage;
    }
}
