/*
 * Takes a RelatedCompetitionItem and an ImageLoader through two setters: variable 24 stores the
 * item and sets bit 1, variable 8 goes to setDetailState and sets bit 2, and invalidateAll sets
 * bit 4. Each requests a rebind. executeBindings then swaps the bits out under the lock and splits
 * them with two masks. Mask 5 (item or all) recolors the card and type indicator and sets the
 * title, while mask 7 reloads the badge image, since that load needs both the item's image Uri and
 * the current loader.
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

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;
import app.group.GroupColor;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Binds a related competition item and an image loader to the competition header: card and
 * indicator color, title and image. Neither variable is observed, so onFieldChange always returns false.
 */
public final class CompetitionHeaderBinding extends EditorialCardBinding13 {

    /**
     * Assigns slots 6 to 12 of the mapBindings array to views found by id; the constructor passes
     * most of them to the base class and keeps the image container only as a local.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 1: state changed, bit 2: image loader changed, bit 4: invalidate all
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.alnolin.common.legolife.R.id.header, 6);
        viewIdMap.put(com.alnolin.common.legolife.R.id.group_banner, 7);
        viewIdMap.put(com.alnolin.common.legolife.R.id.avatar, 8);
        viewIdMap.put(com.alnolin.common.legolife.R.id.name, 9);
        viewIdMap.put(com.alnolin.common.legolife.R.id.header_space, 10);
        viewIdMap.put(com.alnolin.common.legolife.R.id.competition_image_container, 11);
        viewIdMap.put(com.alnolin.common.legolife.R.id.hub_campaign_indicator, 12);
    }

    public CompetitionHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIdMap));
    }

    private CompetitionHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slots 1 to 5 are the views whose tags are reset
        // below; each cast index lines up with a base constructor parameter of the same view type.
        super(view, (ImageView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[7],
                (ImageView) bindings[12], (Space) bindings[10], (TextView) bindings[9], (TextView) bindings[4],
                (CardView) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2],
                (EditorialTypeIndicatorView) bindings[5], dataBindingComponent);
        // Mapped view that this binding does not keep
        FrameLayout competitionImageContainer = (FrameLayout) bindings[11];
        cardView.setTag(null);
        badgeImage.setTag(null);
        typeIndicator.setTag(null);
        contentLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        // Registers the binding on the root view; invalidateAll then sets bit 4 so the first pass
        // runs both mask branches.
        view.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 sits inside both masks 5 and 7, so one invalidate rebinds color, title and image
            // together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            // The item has no overriding setter like the loader; the field, bit 1, the property
            // notice and the rebind request are all handled inline.
            this.editorialState = (RelatedItem.RelatedCompetitionItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else if (8 == variableId) {
            setDetailState((ImageLoader) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setDetailState(ImageLoader imageLoader) {
        // Bit 2 is outside mask 5, so a new loader reloads only the image.
        this.detailState = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps bits set during binding for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RelatedItem.RelatedCompetitionItem relatedCompetitionItem = this.editorialState;
        ImageLoader imageLoader = this.detailState;
        long anyChanged = 7L & flags;
        String colorHex = null;
        Uri uri;
        String title;
        if (anyChanged != 0L) {
            // The Uri is read on any change, including a loader-only change, because the image
            // load below needs it every time it runs.
            uri = relatedCompetitionItem != null ? relatedCompetitionItem.getImage() : null;
            // Example: setDetailState alone gives flags 2; anyChanged is 2 but flags & 5 is 0, so
            // title and color stay as bound and only the image loads again with the same Uri.
            if ((flags & 5L) != 0L) {
                GroupColor groupColor;
                if (relatedCompetitionItem != null) {
                    groupColor = relatedCompetitionItem.getGroupColor();
                    title = relatedCompetitionItem.getTitle();
                } else {
                    title = null;
                    groupColor = null;
                }
                if (groupColor != null) {
                    // With no item or no group color, colorHex stays null and the card and
                    // indicator adapters receive null.
                    colorHex = groupColor.getPrimary();
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            uri = null;
        }
        if ((flags & 5L) != 0L) {
            BindingAdapters.setCardBackgroundColorHex(cardView, colorHex);
            BindingAdapters.setIndicatorBackgroundColor(typeIndicator, colorHex);
            TextViewBindingAdapter.setText(titleText, title);
        }
        if (anyChanged != 0L) {
            ImageView imageView = this.badgeImage;
            // The placeholder drawable is resolved from the image view's context on each load and
            // passed along with the Uri and loader; a null item gives a null Uri.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(imageView, uri, imageLoader, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), com.alnolin.common.legolife.R.drawable.bg_general_placeholder));
        }
    }
}
