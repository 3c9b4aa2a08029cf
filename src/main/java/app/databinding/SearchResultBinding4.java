/*
 * Declares an item binding for a single user search result, with an included toolbar binding and a
 * title view, plus abstract setters for the UserSearchUiModel and the ImageLoader.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult;

public abstract class SearchResultBinding4 extends ViewDataBinding {
    public final ImageBindingBase toolbar;
    public final TextView title;
    public SearchResult.UserSearchUiModel searchItem;
    public ImageLoader viewModel;

    public abstract void setSearchItem(SearchResult.UserSearchUiModel userSearchUiModel);

    public abstract void setViewModel(ImageLoader imageLoader);

    public SearchResultBinding4(Object bindingComponent, View view, ImageBindingBase imageBindingBase, TextView textView) {
        // The 1 reserves one observable slot for the subclass.
        super(bindingComponent, view, 1);
        this.toolbar = imageBindingBase;
        this.title = textView;
    }

    public static SearchResultBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_search_single_user with the default binding component; when attachToRoot
        // is false, root only supplies layout parameters and the returned view has no parent.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_single_user, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
