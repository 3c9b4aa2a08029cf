/*
 * Abstract base binding holding an icon, a title and a subtitle view, plus a label string that
 * subclasses set through setLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding  {

    public static final int bindingId;

    static {
        bindingId = 0;
    }

    public String mLabel;
    public TextBinding(View root
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , Object bindingComponent
        ) {
        // No local observable fields are tracked, hence the 0 count.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    public abstract void setLabel(String label);

    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public static TextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the item_empty_npc_content layout with the default binding component;
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_empty_npc_content, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
