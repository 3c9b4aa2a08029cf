/*
 * Abstract binding base for a single-set search result row: an image, a type indicator and two
 * texts. It also has writable item and ImageLoader fields that subclasses set through abstract
 * setters, and an inflate helper for item_search_single_set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.feature.search.SearchItem;

public abstract class SearchResultBinding2 extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final ImageView imageView;

    /**
     * SearchItem.SearchResult.SetSearchUiModel
     */
    public SearchItem.SearchResult.SetSearchUiModel itemModel;

    public final EditorialTypeIndicatorView typeIndicator;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Public and writable, null until assigned; nothing in this class reads it.
     */
    public ImageLoader viewModel;

    public SearchResultBinding2(Object component, View root, ImageView imageView, EditorialTypeIndicatorView typeIndicator, TextView titleText, TextView subtitleText) {
        // No observed local fields, so the item and loader are plain fields, not LiveData slots.
        super(component, root, 0);
        this.imageView = imageView;
        this.typeIndicator = typeIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(ImageLoader viewModel);

    public abstract void setItem(SearchItem.SearchResult.SetSearchUiModel itemModel);

    /**
     * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater rules.
     */
    public static SearchResultBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_single_set, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
