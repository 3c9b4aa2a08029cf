/*
 * Abstract binding for the view_detail_section_text layout, with one text view, a TextContent
 * viewModel field, and an inflate helper that uses the default binding component.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

public abstract class LabelBinding extends ViewDataBinding
{
    public final TextView textView;

    public FeedItem.Content.TextContent viewModel;

    public LabelBinding(final Object bindingComponent, final View view, final TextView textView) {
        // The 0 reserves no local observable field ids.
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_section_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
