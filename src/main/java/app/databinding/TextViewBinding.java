/*
 * Abstract binding holding one label text view, with an inflate helper for the
 * view_detail_description layout that uses the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding
{
    public final TextView editorialItemLabel;

    public TextViewBinding(final Object bindingComponent, final View view, final TextView editorialItemLabel) {
        super(bindingComponent, view, 0);
        this.editorialItemLabel = editorialItemLabel;
    }

    public static TextViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The return type is inferred as TextViewBinding, so the binding this layout produces must
        // be of that type.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_description, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
