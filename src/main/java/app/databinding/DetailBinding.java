/*
 * Abstract binding for the colored-padding detail layout, with a colored-padding feed item as its
 * variable field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

public abstract class DetailBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public FeedItem.ColoredPaddingItem detailItem;

    static {
        NONE = 0;
    }

    public DetailBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_colored_padding with the default binding component. attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_colored_padding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
