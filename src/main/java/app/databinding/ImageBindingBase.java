/*
 * Abstract data binding that holds two ImageViews and the inputs for an image: a URI, a resource
 * ID, an aspect ratio, an ImageLoader model and a placeholder drawable. Each input sits in a
 * protected field with a public getter, and subclasses supply the abstract setters that change
 * them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public ImageBindingBase(Object bindingComponent, View root, ImageView primaryImage, ImageView secondaryImage) {
        // Passes 0 as the local field count, so this base observes nothing itself.
        super(bindingComponent, root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    protected float aspectRatio;

    public float getAspectRatio() { return aspectRatio; }

    protected ImageLoader imageModel;

    public ImageLoader getImageModel() { return imageModel; }

    public abstract void setImageUri(Uri imageUri);

    public abstract void setImageResId(int imageResId);

    public abstract void setAspectRatio(float aspectRatio);

    public abstract void setImageModel(ImageLoader imageModel);

    protected Drawable placeholder;

    public Drawable getPlaceholder() { return placeholder; }

    public abstract void setPlaceholder(Drawable placeholder);

    protected Uri imageUri;

    public Uri getImageUri() { return imageUri; }

    /**
     * Like aspectRatio, it keeps Java's default of 0 until a subclass assigns it.
     */
    protected int imageResId;

    public int getImageResId() { return imageResId; }

}
