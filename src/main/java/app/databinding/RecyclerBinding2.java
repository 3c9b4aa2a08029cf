/*
 * Abstract binding for the feed configuration layout, with left and right icons around a recycler
 * view and no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final ImageView leftIcon;
    public final RecyclerView recyclerView;
    public final ImageView rightIcon;
    public static final int viewIds = 0;

    public RecyclerBinding2(Object _bindingComponent, View _root, ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding2 inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the view is returned unattached and
        // gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_feed_configuration, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
