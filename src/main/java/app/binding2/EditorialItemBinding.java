/*
 * Declares the image, type indicator, title and subtitle views plus the FeedItem.GroupSet and
 * ImageLoader variables of an editorial feed row; EditorialItemBindingImpl fills the views and
 * implements the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import app.feed.model.FeedItem;
import app.imageloading.ImageLoader;

public abstract class EditorialItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ImageView imageView;
    public FeedItem.GroupSet item;
    public ImageLoader presenter;
    public final TextView subtitleView;
    public final TextView titleView;
    public final EditorialTypeIndicatorView typeIndicator;

    public abstract void setItem(FeedItem.GroupSet groupSet);

    public abstract void setPresenter(ImageLoader imageLoader);

    /**
     * Views arrive in the order image, indicator, title, subtitle, and zero observed fields go to
     * ViewDataBinding because neither variable is watched.
     */
    public EditorialItemBinding(Object bindingComponent, View root, ImageView imageView, EditorialTypeIndicatorView editorialTypeIndicatorView, TextView textView, TextView textView2) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.typeIndicator = editorialTypeIndicatorView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
