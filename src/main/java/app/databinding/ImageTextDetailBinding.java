/*
 * Declares the abstract binding for the rejected-comment moderation notification row: an image
 * view, a title view and two variables, detail and item, whose setters a concrete subclass
 * implements. inflate creates the row from item_notification_moderation_rejected_comment with the
 * default binding component.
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

public abstract class ImageTextDetailBinding extends ViewDataBinding {
    public static final int layoutIdOffset;
    protected NotificationsAdapter.UiModel.ModerationRejectedComment detail;
    public NotificationsAdapter.UiModel.ModerationRejectedComment getDetail() { return detail; }
    protected ImageLoader item;
    public ImageLoader getItem() { return item; }
    public final ImageView imageView;
    public final TextView titleView;

    static {
        layoutIdOffset = 0;
    }

    public ImageTextDetailBinding(Object bindingComponent, View view, ImageView imageView, TextView titleView) {
        // Zero local fields, so the parent tracks no observable values for this binding.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setItem(ImageLoader imageLoader);

    public abstract void setDetail(NotificationsAdapter.UiModel.ModerationRejectedComment moderationRejectedComment);

    public static ImageTextDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root only supplies layout parameters and the caller adds
        // the returned view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_moderation_rejected_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
