/*
 * Binds a LEGO set search result and an ImageLoader to a result row. The setters store their
 * value, set a bit and request a rebind. executeBindings() takes and clears the bits, then reloads
 * the image for any change, and refreshes the texts and hides the type indicator only for item
 * changes or the first pass. The placeholder drawable is fetched from resources on each pass that
 * has a bit set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.feature.search.SearchItem;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a set search result and an ImageLoader. Bits: 0x1 item, 0x2 loader, 0x4 first pass from
 * invalidateAll().
 */
public final class SearchResultBinding3 extends SearchResultBinding2  {

    /**
     * The colour decoration card is found by id into slot 5. Slots 0 to 4 are the root, image,
     * title, subtitle and type indicator.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.color_decoration, 5);
    }
    public long dirtyFlags = -1;


    public SearchResultBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots, shared by the private constructor for the super call and the local setup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , null, sViewsWithIds));
    }

    // Maps the views once and hands them to the super constructor.
    private SearchResultBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , ((ImageView) bindings[1])
                , ((EditorialTypeIndicatorView) bindings[4])
                , ((TextView) bindings[2])
                , ((TextView) bindings[3]));
        final CardView boundCardView0 = (CardView) bindings[5];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.typeIndicator.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root so it can be found from the inflated view.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Sets the first-pass bit 0x4, which lies inside both masks used below.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so field changes never mark the row dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 is the search result and id 8 the ImageLoader. Other ids return false.
        if (24 == variableId) {
            setItem((SearchItem.SearchResult.SetSearchUiModel) variable);
        } else if (8 == variableId) {
            setViewModel((ImageLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ImageLoader ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // A loader-only change sets 0x2, which triggers an image reload but no text refresh.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setItem(SearchItem.SearchResult.SetSearchUiModel Item) {
        this.itemModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags atomically, so updates that arrive during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SearchItem.SearchResult.SetSearchUiModel itemModel = this.itemModel;
        final ImageLoader viewModel = this.viewModel;

        String itemModelSetNumber = null;
        String itemModelTitle = null;
        String itemModelImageUrl = null;
        Drawable imageViewAndroidDrawablePlaceholder0AndroidDrawableBgGeneralPlaceholder = null;


        // The image URL is read outside the 0x5 block because a loader-only pass still reloads the
        // image. A null item passes a null URL.
        if ((dirtyFlags & 0x7L) != 0) {


            if (itemModel != null) {
                // read itemModel.imageUrl
                itemModelImageUrl = itemModel.getImageUrl();
            }


            // Example: setItem() alone gives flags 0x1. 0x1 & 0x7 and 0x1 & 0x5 are both nonzero,
            // so the image and the texts are all refreshed.
            if ((dirtyFlags & 0x5L) != 0) {


                if (itemModel != null) {
                    // read itemModel.setNumber
                    itemModelSetNumber = itemModel.getSetNumber();
                    // read itemModel.title
                    itemModelTitle = itemModel.getTitle();
                }
            }
            {
                // read @drawable/bg_general_placeholder
                imageViewAndroidDrawablePlaceholder0AndroidDrawableBgGeneralPlaceholder = AppCompatResources.getDrawable(this.imageView.getContext(), com.alnolin.common.legolife.R.drawable.bg_general_placeholder);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // The loader, URL and placeholder are passed together, so a new loader alone still
            // redraws with the current URL.
            ImageBindingAdapters.loadImageUrlWithPlaceholder(this.imageView, itemModelImageUrl, viewModel, imageViewAndroidDrawablePlaceholder0AndroidDrawableBgGeneralPlaceholder);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // For set results the type indicator is always passed false.
            BindingAdapters.setVisibleOrGone(this.typeIndicator, false);

            // The title view receives the set number, and the subtitle view receives the result
            // title.
            TextViewBindingAdapter.setText(this.titleText, itemModelSetNumber);
            TextViewBindingAdapter.setText(this.subtitleText, itemModelTitle);
        }
    }


}
