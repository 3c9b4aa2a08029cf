/*
 * Declares the abstract binding for the comment-sent notification row: an image view, a title view
 * and two variables, header and item, whose setters a concrete subclass implements. inflate
 * creates the row from item_notification_comment_sent with the default binding component.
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
import notification.ui.NotificationsAdapter;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    public static final int layoutIdOffset;
    protected NotificationsAdapter.UiModel.CommentSent header;
    public NotificationsAdapter.UiModel.CommentSent getHeader() { return header; }
    protected ImageLoader item;
    public ImageLoader getItem() { return item; }
    public final ImageView imageView;
    public final TextView titleView;

    static {
        layoutIdOffset = 0;
    }

    public ImageTextBinding5(Object bindingComponent, View view, ImageView imageView, TextView titleView) {
        // Zero local fields, so the parent tracks no observable values for this binding.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setItem(ImageLoader imageLoader);

    public abstract void setHeader(NotificationsAdapter.UiModel.CommentSent commentSent);

    public static ImageTextBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root only supplies layout parameters and the caller adds
        // the returned view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_comment_sent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
