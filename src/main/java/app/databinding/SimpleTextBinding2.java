/*
 * Abstract binding for the detail title layout: a single TextView and a FeedItem.TitleItem for a
 * subclass to bind. inflate builds it from view_detail_title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

public abstract class SimpleTextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView textView;
    public FeedItem.TitleItem item;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleTextBinding2(Object _bindingComponent, View _root,
                              TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public static SimpleTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and attaches to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_title, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
