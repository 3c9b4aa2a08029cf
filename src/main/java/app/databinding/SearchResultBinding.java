/*
 * Holds a search result's title text and an included image binding. Its two data variables, an
 * image loader and the search result model, are set through abstract setters. inflate() builds it
 * from the item_search_single_npc layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult.NpcSearchUiModel;
import app.imageloading.ImageLoader;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class SearchResultBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final ImageBindingBase container;

  public final TextView title;

  public ImageLoader mItem;
  public NpcSearchUiModel mSearchResult;

  static {
    NO_FLAGS = 0;
  }

  public SearchResultBinding(Object _bindingComponent, View _root,
      ImageBindingBase container, TextView title) {
    // Unlike the other abstract bindings in this package, which pass 0, this one reserves one
    // observed local field.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.title = title;
  }

  public abstract void setItem(ImageLoader item);

  public abstract void setSearchResult(NpcSearchUiModel searchResult);

    public static SearchResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_single_npc, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
