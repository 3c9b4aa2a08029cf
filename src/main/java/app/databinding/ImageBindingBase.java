package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;

/**
 * Base for two-image bindings. The fields are public with no logic of their own; whether setting
 * one marks anything dirty is left to each subclass setter.
 */
public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public ImageBindingBase(Object bindingComponent, View root, ImageView primaryImage, ImageView secondaryImage) {
        super(bindingComponent, root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    public float aspectRatio;

    public ImageLoader imageModel;

    public abstract void setImageUri(Uri imageUri);

    public abstract void setImageResId(int imageResId);

    public abstract void setAspectRatio(float aspectRatio);

    public abstract void setImageModel(ImageLoader imageModel);

    public Drawable placeholder;

    public abstract void setPlaceholder(Drawable placeholder);

    public Uri imageUri;

    public int imageResId;

}
