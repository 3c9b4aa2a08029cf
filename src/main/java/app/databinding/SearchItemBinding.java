/*
 * Abstract binding for a search-results query row: one title view and a results-for item, which
 * subclasses store and bind through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.search.SearchItem;

public abstract class SearchItemBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public SearchItem.ResultsFor item;

  public final TextView titleView;

  public SearchItemBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setItem(SearchItem.ResultsFor item);

    /**
     * Inflates item_search_results_query with the default component, attaching the new view to
     * root only when attachToRoot is true.
     */
    public static SearchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_results_query, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
