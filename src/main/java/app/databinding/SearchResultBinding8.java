/*
 * Abstract binding for a group search result row: a thumbnail and a label, with a
 * GroupSearchUiModel and an ImageLoader accepted through two abstract nullable setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.search.SearchItem;

public abstract class SearchResultBinding8 extends ViewDataBinding {

    public SearchItem.SearchResult.GroupSearchUiModel resultModel;

    public ImageLoader dataModel;

    public final ImageView thumbnail;

    public final TextView label;

    public abstract void setResultModel(@Nullable SearchItem.SearchResult.GroupSearchUiModel resultModel);
    public abstract void setDataModel(@Nullable ImageLoader dataModel);

    /**
     * This constructor takes the root first and the binding component last, unlike the other
     * bindings. Both are still passed to ViewDataBinding in its usual order, with 0 observed
     * fields.
     */
    public SearchResultBinding8(View _root, ImageView thumbnail, TextView label, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.label = label;
    }

    /**
     * Inflates item_search_group with the default binding component; attachToRoot works as in
     * LayoutInflater.
     */
    public static SearchResultBinding8 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_group, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
