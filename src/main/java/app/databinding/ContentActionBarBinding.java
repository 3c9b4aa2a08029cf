/*
 * Abstract base for the view_comment layout. It holds that layout's views as final fields and two
 * variables, a CommentModel and an ImageLoader, which a concrete subclass sets through the
 * abstract setters and binds. The inflate method goes through the default binding component, so
 * the data binding mapper picks the concrete class registered for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import comments.CommentModel;
import app.imageloading.ImageLoader;

public abstract class ContentActionBarBinding extends ViewDataBinding {

    public static final int BINDING_ID_DEFAULT = 0;

    public final ContentActionView actionView;

    public final ImageBindingBase counterView;

    public final FlexboxLayout tagsLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView timeView;

    public final TextView footerView;

    public CommentModel contentItem;

    public ImageLoader feedItem;

    public ContentActionBarBinding(final Object bindingComponent,
        final View root,
        final ContentActionView actionView,
        final ImageBindingBase counterView,
        final FlexboxLayout tagsLayout,
        final TextView titleView,
        final TextView subtitleView,
        final TextView timeView,
        final TextView footerView) {
        // The third argument is the count of observed local fields, so a subclass has one slot to
        // register with and to handle in onFieldChange.
        super(bindingComponent, root, 1);

        this.actionView = actionView;
        this.counterView = counterView;
        this.tagsLayout = tagsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.footerView = footerView;
    }

    /**
     * The image loader is stored in the field named feedItem; go by the type, not the name.
     */
    public abstract void setFeedItem(ImageLoader feedItem);

    public abstract void setContentItem(CommentModel contentItem);

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters and the
     * caller attaches the returned binding's root itself.
     */
    public static ContentActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
