/*
 * Binds a RelatedItem.RelatedArticleItem and an ImageLoader into an editorial article header card.
 * The group's primary color tints both type indicators and the card, the description fills the
 * subtitle, and the item's image is loaded into the image view with a placeholder. Two inputs
 * arrive through setVariable, ids 24 and 8, and each ORs in its own dirty bit and requests a
 * rebind. The executeBindings pass then uses mask 5 (item or full) and mask 7 (item, loader or
 * full) to redo only the affected views.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.detail.related.RelatedItem;

public final class EditorialHeaderBinding2 extends FeedItemBinding6 {

    /**
     * Maps the ids of views that have no binding expressions to their slot in the array that
     * mapBindings builds; these fill slots 7 to 13.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 is the article item, 2 the image loader and 4 a full rebind. Starting at -1
     * sets every bit until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header, 7);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.group_banner, 8);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.avatar, 9);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.name, 10);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header_space, 11);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.article_image_container, 12);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.hub_campaign_indicator, 13);
    }

    public EditorialHeaderBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 14 is the array size, one past the highest slot (13) in VIEW_IDS.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts)null, EditorialHeaderBinding2.VIEW_IDS));
    }

    private EditorialHeaderBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order of slots here must match the parameter order of the base constructor. Slot 0
        // (the root FrameLayout) and slot 12 (the image container) are not passed to the base.
        super(bindingComponent, root, (AlternateTypeIndicatorView) bindings[6], (ImageView) bindings[3], (EditorialTypeIndicatorView) bindings[5], (ImageView) bindings[9], (CardView) bindings[1], (ImageView) bindings[8], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[2], (Space) bindings[11], (ImageView) bindings[13], (TextView) bindings[10], (TextView) bindings[4]);
        final FrameLayout articleImageContainer = (FrameLayout) bindings[12];

        // Tags are cleared on slots 0 to 6, which are the root plus the six views the superclass
        // holds that take bound values.
        this.alternateTypeIndicator.setTag(null);
        this.imageView.setTag(null);
        this.editorialTypeIndicator.setTag(null);
        this.cardView.setTag(null);
        this.footerLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;

        // Id 24 stores the article item directly, while id 8 goes through setFeedItem, so both the
        // variable path and a direct setter call mark bit 2 the same way.
        if (24 == variableId) {
            this.viewModel = (RelatedItem.RelatedArticleItem) viewModel;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else if (8 == variableId) {
            this.setFeedItem((ImageLoader) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setFeedItem(final ImageLoader feedItem) {
        // The field is written before bit 2 is set, so the pass that the rebind request triggers
        // reads the new loader.
        this.feedItem = feedItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public final void executeBindings() {
        long lastDirtyFlags;
        synchronized (this) {
            lastDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RelatedItem.RelatedArticleItem viewModel = this.viewModel;
        ImageLoader feedItem = this.feedItem;

        String viewModelSubtitle = null;
        Uri viewModelImage = null;
        String viewModelColorColor = null;
        GroupColor viewModelColor = null;

        // Mask 7 covers bits 1, 2 and 4 because the image needs both the item and the loader. Mask
        // 5 leaves out bit 2 because color and subtitle come from the item alone, so a loader-only
        // change (flags 2) skips them: 2 & 5 is 0.
        if ((lastDirtyFlags & 7L) != 0) {
            viewModelImage = viewModel != null ? viewModel.getImage() : null;
            if ((lastDirtyFlags & 5L) != 0) {
                viewModelColor = viewModel != null ? viewModel.getGroupColor() : null;
                viewModelSubtitle = viewModel != null ? viewModel.getDescription() : null;
                // With no group color, viewModelColorColor stays null, and null is what the
                // indicator, card and adapter calls below receive.
                if (viewModelColor != null) {
                    viewModelColorColor = viewModelColor.getPrimary();
                }
            }
        }

        if ((lastDirtyFlags & 5L) != 0) {
            this.alternateTypeIndicator.setTypeBackgroundColor(viewModelColorColor);
            BindingAdapters.setIndicatorBackgroundColor(this.editorialTypeIndicator, viewModelColorColor);
            BindingAdapters.setCardBackgroundColorHex(this.cardView, viewModelColorColor);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        if ((lastDirtyFlags & 7L) != 0) {
            ImageView imageViewView = this.imageView;
            // A null item passes a null Uri together with the current loader. The placeholder
            // drawable is resolved from the image view's own context on each image rebind.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(imageViewView, viewModelImage, feedItem, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewView.getContext(), com.alnolin.common.legolife.R.drawable.bg_general_placeholder));
        }
    }
}
