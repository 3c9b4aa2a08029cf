/*
 * Data binding base for the view_detail_npc_author layout: it exposes the icon, divider and label
 * views, holds an NpcAuthor in state, and leaves the image loader setter to a subclass.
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

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView iconView;
    public final View divider;
    public final TextView labelView;

    public FeedItem.Author.NpcAuthor state;

    protected ImageLoader imageLoader;

    public ImageLoader getImageLoader() { return imageLoader; }

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextBinding2(Object _bindingComponent, View _root, ImageView iconView, View divider, TextView labelView) {
        // Passing 0 tells ViewDataBinding to track no observable fields.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.divider = divider;
        this.labelView = labelView;
    }

    public abstract void setImageLoader(ImageLoader imageLoader);

    /**
     * Inflates through the default binding component; attachToRoot follows LayoutInflater's rules.
     */
    public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_npc_author, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
