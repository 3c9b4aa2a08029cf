package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;

import mention.MentionableItem;

/**
 * Views for a header row with an included circularAvatar binding. A subclass implements the
 * setters for listener and callbacks.
 */
public abstract class HeaderActionBinding extends ViewDataBinding {

    public final ImageBindingBase circularAvatar;
    public final ImageView iconImage;
    public final TextView titleText;
    public ImageLoader listener;
    public MentionableItem.Friend callbacks;
    
    public static final int NO_FLAG = 0;

    /**
     * The binding component comes last here, after the included avatar binding.
     */
    public HeaderActionBinding(View _root, ImageView iconImage, TextView titleText
        , ImageBindingBase circularAvatar, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 1);
        this.circularAvatar = circularAvatar;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setListener(ImageLoader listener);

    public abstract void setCallbacks(MentionableItem.Friend callbacks);

}
