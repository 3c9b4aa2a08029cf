/*
 * Abstract binding for a search title row with title and subtitle text. The SearchItem.Title shown
 * is set through the abstract setViewModel, and inflate builds the concrete binding from
 * item_search_title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.search.SearchItem;

public abstract class TwoTextBinding3 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView subtitleView;
    public final TextView titleView;
    public SearchItem.Title viewModel;

    public abstract void setViewModel(SearchItem.Title title);

    public TwoTextBinding3(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        // Zero local fields; nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static TwoTextBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_title, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
