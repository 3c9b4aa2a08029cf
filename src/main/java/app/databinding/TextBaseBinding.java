/*
 * Abstract binding holding a single title TextView. Its factory inflates the brick counter layout
 * through the default DataBindingComponent and lets the caller choose whether to attach it to
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public static final int noFlag = 0;
    @NonNull
    public final TextView titleText;

    public TextBaseBinding(final Object _bindingComponent, final View _root, final TextView titleText) {
        // The zero means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public static TextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_set_detail_brick_counter, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
