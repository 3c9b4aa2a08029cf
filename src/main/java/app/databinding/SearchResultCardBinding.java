/*
 * Binds a group search result (variable 24, bit 1) and an ImageLoader (variable 8, bit 2) to a
 * result card. The result's image URL is loaded into the thumbnail with the loader and a
 * placeholder drawable. Its title is set as hashtag text on the label. invalidateAll sets bit 4,
 * and executeBindings uses masks so each view updates only when an input it depends on changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchItem;
import androidx.appcompat.content.res.AppCompatResources;

public final class SearchResultCardBinding extends SearchResultBinding8 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the tag shadow is found by id, in slot 3; the thumbnail (slot 1) and label (slot 2)
        // come from layout tags, and slot 0 is the root CardView.
        sparseIntArray.put(R.id.tag_shadow, 3);
    }

    public SearchResultCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private SearchResultCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes the root view, thumbnail, label and component; the shadow view is
        // not kept.
        super(view, (ImageView) bindings[1], (TextView) bindings[2], component);
        this.dirtyFlags = -1;
        this.thumbnail.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 24 goes to setResultModel and id 8 to setDataModel; any other id returns false.
        if (24 == variableId) {
            setResultModel((SearchItem.SearchResult.GroupSearchUiModel) variable);
            return true;
        } else if (8 != variableId) {
            return false;
        } else {
            setDataModel((ImageLoader) variable);
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both masks used in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setDataModel(ImageLoader dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setResultModel(SearchItem.SearchResult.GroupSearchUiModel resultModel) {
        this.resultModel = resultModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title = null;
        String imageUrl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItem.SearchResult.GroupSearchUiModel groupSearchUiModel = this.resultModel;
        ImageLoader imageLoader = this.dataModel;
        // 0x7 covers every bit, so the image URL is re-read on any change, including a loader
        // change alone.
        long changedFlags = dirtyFlags & 0x7;
        if (changedFlags != 0) {
            imageUrl = groupSearchUiModel != null ? groupSearchUiModel.getImageUrl() : null;
            // 0x5 is bit 1 | bit 4. After setDataModel alone (flags 2), 2 & 5 = 0, so the title is
            // neither read nor written.
            if ((dirtyFlags & 0x5) != 0 && groupSearchUiModel != null) {
                title = groupSearchUiModel.getTitle();
            }
        } else {
            // When no flag is set, neither the URL nor the title is used.
            imageUrl = null;
        }
        if (changedFlags != 0) {
            ImageView imageView = this.thumbnail;
            // The placeholder is resolved from the thumbnail's context on each update. The URL is
            // null when no result is set, and the loader may be null.
            ImageBindingAdapters.loadImageUrlWithPlaceholder(imageView, imageUrl, imageLoader, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.bg_general_placeholder));
        }
        if ((dirtyFlags & 0x5) != 0) {
            // Without a result the label receives a null title.
            BindingAdapters.setHashtagText(this.label, title);
        }
    }
}
