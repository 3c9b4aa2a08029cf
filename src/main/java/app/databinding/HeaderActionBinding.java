/*
 * Abstract binding for a row with a nested avatar binding, an icon and a title. It exposes an
 * image loader and a friend item as bound values, each with a getter and an abstract setter. The
 * static inflate() creates the concrete binding from the item_mentionable_friend layout.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;

import mention.MentionableItem;

public abstract class HeaderActionBinding extends ViewDataBinding {

    public final ImageBindingBase circularAvatar;
    public final ImageView iconImage;
    public final TextView titleText;
    protected ImageLoader listener;
    public ImageLoader getListener() { return listener; }
    protected MentionableItem.Friend callbacks;
    public MentionableItem.Friend getCallbacks() { return callbacks; }
    
    public static final int NO_FLAG = 0;

    public HeaderActionBinding(View _root, ImageView iconImage, TextView titleText
        , ImageBindingBase circularAvatar, Object _bindingComponent
    ) {
        // Reserves one observed slot in which a subclass can register an observable.
        super(_bindingComponent, _root, 1);
        this.circularAvatar = circularAvatar;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setListener(ImageLoader listener);

    public abstract void setCallbacks(MentionableItem.Friend callbacks);

    public static HeaderActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates item_mentionable_friend into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it with the default binding
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mentionable_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
