/*
 * An abstract binding for an album search result row. It holds title, thumbnail, icon and divider
 * views plus two bindable variables, a search item and an image model. A static inflate creates it
 * from item_search_album.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.search.SearchItem;
import app.imageloading.ImageLoader;

public abstract class SearchResultBinding6 extends ViewDataBinding {

   public static final int DEFAULT_VALUE = 0;
   public SearchItem.SearchResult.AlbumSearchUiModel searchItem;
   public ImageLoader details;
   public final TextView title;
   public final ImageView thumbnail;
   public final ImageView icon;
   public final View divider;

   /**
    * The parameter order differs from field order: the root view, then the divider, thumbnail,
    * icon, title and, last, the binding component. Callers must pass views in exactly this order.
    */
   public SearchResultBinding6(View view,
                               View view2,
                               ImageView imageView,
                               ImageView imageView2,
                               TextView textView,
                               Object bindingComponent) {

      // Declares zero locally observed fields.
      super(bindingComponent, view, 0);
      this.title = textView;
      this.thumbnail = imageView;
      this.icon = imageView2;
      this.divider = view2;
   }

   public abstract void setDetails(ImageLoader imageLoader);

   public abstract void setSearchItem(SearchItem.SearchResult.AlbumSearchUiModel albumSearchUiModel);

   /**
    * Inflates item_search_album with the default binding component, attaching to root only when
    * attachToRoot is true.
    */
   public static SearchResultBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_album, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
