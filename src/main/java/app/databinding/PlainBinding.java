/*
 * Base binding with no views or data of its own, for the challenge entries header layout that
 * inflate() loads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public PlainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static PlainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and attachToRoot decides whether the inflated view
        // is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_challenge_entries_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
