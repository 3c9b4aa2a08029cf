/*
 * Abstract binding for the view_detail_expired_leaf_challenge layout. It holds two TextViews and
 * an action button as final fields, plus a public titleState field with no setter in this class.
 * The static inflate builds the concrete binding with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class TwoTextButtonBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LegoLifeButton actionButton;
    /**
     * A plain field, so assigning it neither marks the binding dirty nor requests a rebind.
     */
    public FeedItem.ExpiredLanviNix titleState;

    public TwoTextButtonBinding(Object bindingComponent, View view, TextView textView, TextView textView2, LegoLifeButton legoLifeButton) {
        super(bindingComponent, view, 0);
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.actionButton = legoLifeButton;
    }

    public static TwoTextButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_expired_leaf_challenge, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
