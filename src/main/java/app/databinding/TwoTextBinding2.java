/*
 * Abstract binding for the item_mentioning_hint layout. It exposes two text views and declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public static final int NONE;
    public final TextView firstText;
    public final TextView secondText;

    static {
        NONE = 0;
    }

    public TwoTextBinding2(Object _bindingComponent, View _root, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TwoTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated hint row
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_mentioning_hint, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
