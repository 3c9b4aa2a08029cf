/*
 * Abstract base binding for the sticker item layout. It exposes the ImageView and protected
 * ImageLoader and StickerModel fields, each with a getter. Subclasses implement the setters, which
 * decide how a new value is stored and rebound. inflate builds it from R.layout.item_sticker using
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import wf.StickerModel;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView image;
    protected ImageLoader imageModel;
    public ImageLoader getImageModel() { return imageModel; }
    protected StickerModel viewModel;
    public StickerModel getViewModel() { return viewModel; }

    /**
     * These setters are abstract, so storing the value, marking it dirty and requesting a rebind
     * are left to each subclass.
     */
    public abstract void setImageModel(ImageLoader imageLoader);

    public abstract void setViewModel(StickerModel stickerModel);

    public ImageBaseBinding(Object component, View view, ImageView imageView) {
        super(component, view, 0);
        this.image = imageView;
    }

    /**
     * The concrete binding returned is chosen by inflateInternal for R.layout.item_sticker.
     */
    public static ImageBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
