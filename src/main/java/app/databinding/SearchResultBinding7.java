/*
 * Binds one album search result to its thumbnail, badge icon and caption. The item (id 24) and the
 * image loader (id 8) each have a setter that sets a dirty bit and schedules a rebind.
 * executeBindings reads the item's fields once, then writes each view only when its mask meets the
 * flags. Nothing is observed, so a changed item needs another setSearchItem call.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchItem;

/**
 * Binding of item_search_album: an album thumbnail with its badge (the GIF icon for a GIF, else the
 * multiple-images icon, shown only for multiple uploads, as in the profile album lists) and the
 * caption that a reported album shows. Dirty bits: 1 searchItem, 2 details, 4 full rebind.
 */
public final class SearchResultBinding7 extends SearchResultBinding6 {
    /**
     * Only the divider has an id without a binding expression; it fills slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }

    public SearchResultBinding7(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private SearchResultBinding7(DataBindingComponent component, View view, Object[] bindings) {
        // This base constructor takes the view first and the component last.
        super(view, (View) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], component);
        ((View) bindings[0]).setTag(null);
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 24 sets the item and 8 the image loader; any other id returns false.
        if (24 == variableId) {
            setSearchItem((SearchItem.SearchResult.AlbumSearchUiModel) variable);
        } else if (8 == variableId) {
            setDetails((ImageLoader) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSearchItem(SearchItem.SearchResult.AlbumSearchUiModel searchItem) {
        this.searchItem = searchItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setDetails(ImageLoader details) {
        this.details = details;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItem.SearchResult.AlbumSearchUiModel searchItem = this.searchItem;
        ImageLoader details = this.details;
        Uri imageUrl = null;
        boolean multipleUpload = false;
        boolean playAsGif = false;
        boolean reported = false;
        // 7 covers every bit. With a null item the url stays null and the three flags stay false.
        if ((dirtyFlags & 0x7) != 0 && searchItem != null) {
            imageUrl = searchItem.getImageUrl();
            multipleUpload = searchItem.isMultipleUpload();
            playAsGif = searchItem.getShouldPlayAsGif();
            reported = searchItem.isReported();
        }
        // The thumbnail loads only with an ImageLoader. If the item is set first, that pass skips
        // the thumbnail; setting the loader later sets bit 2 and loads the current item's url.
        if ((dirtyFlags & 0x7) != 0 && details != null) {
            ImageBindingAdapters.loadImageOrPlaceholder(this.thumbnail, imageUrl, details);
        }
        // 5 is 1 or 4, so a new image loader alone leaves the icon and caption as they are.
        if ((dirtyFlags & 0x5) != 0) {
            // For a GIF that is not a multiple upload, the GIF drawable is set here but the next
            // line hides the icon.
            this.icon.setImageResource(playAsGif ? R.drawable.ic_gif_icon : R.drawable.ic_multiple_images_icon);
            BindingAdapters.setVisibleOrGone(this.icon, multipleUpload);
            BindingAdapters.setVisibleOrGone(this.title, reported);
        }
    }
}
