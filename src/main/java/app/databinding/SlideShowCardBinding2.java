/*
 * Binds a slide-show album card to a SlideShowAlbumImageItem and switches it between a pending
 * state and a ready state. While the item is pending, the status text, progress animation,
 * overlay, status icon and status label are shown, and the card and slide show stop taking clicks.
 * Otherwise those views are gone and both accept clicks. Bit 1 of dirtyFlags marks a new item and
 * bit 2 a full invalidation, and executeBindings applies all seven views when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import app.detail.adapter.FeedItem;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.SlideShowView;

public final class SlideShowCardBinding2 extends CardContentBinding {

    /**
     * Only the two guidelines come from ids, in slots 8 and 9. Slots 0 to 7 are the bound views
     * passed to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.start_guideline, 8);
        sparseIntArray.put(R.id.end_guideline, 9);
    }

    public SlideShowCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEWS_WITH_IDS));
    }

    private SlideShowCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match the slot mapBindings gave that view, since the superclass takes
        // them in its own parameter order.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[7], (CardView) bindings[1], (LottieAnimationView) bindings[5], (View) bindings[3], (SlideShowView) bindings[2], (ImageView) bindings[4], (TextView) bindings[6]);
        Guideline endGuideline = (Guideline) bindings[9];
        Guideline startGuideline = (Guideline) bindings[8];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.card.setTag(null);
        this.progressAnimation.setTag(null);
        this.overlay.setTag(null);
        this.slideShow.setTag(null);
        this.statusIcon.setTag(null);
        this.statusLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3 in executeBindings, so the first pass applies the views
            // even before an item is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 24 is accepted. The value must be a SlideShowAlbumImageItem or null, or
        // the cast throws.
        if (24 != variableId) {
            return false;
        }
        FeedItem.SlideShowAlbumImageItem slideShowAlbumImageItem = (FeedItem.SlideShowAlbumImageItem) value;
        // The item is stored before bit 1 is set, so the pass that follows reads it.
        this.item = slideShowAlbumImageItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean clickable;
        long dirty;
        boolean isPending;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedItem.SlideShowAlbumImageItem slideShowAlbumImageItem = this.item;
        long itemDirty = dirty & 3;
        // Mask 3 is bits 1 and 2; any other value leaves the views as they are.
        if (itemDirty != 0) {
            if (slideShowAlbumImageItem != null) {
                isPending = slideShowAlbumImageItem.isPending();
            } else {
                // A null item counts as not pending, so the status views go gone and the card and
                // slide show stay clickable.
                isPending = false;
            }
            // Example: a pending item gives isPending true and clickable false, so the five status
            // views show and neither the card nor the slide show reacts to clicks.
            clickable = !isPending;
        } else {
            isPending = false;
            // Both stay false here, but the views are only written under the same mask, so these
            // defaults are never applied.
            clickable = false;
        }
        if (itemDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.statusText, isPending);
            this.card.setClickable(clickable);
            BindingAdapters.setVisibleOrGone(this.progressAnimation, isPending);
            BindingAdapters.setVisibleOrGone(this.overlay, isPending);
            this.slideShow.setClickable(clickable);
            BindingAdapters.setVisibleOrGone(this.statusIcon, isPending);
            BindingAdapters.setVisibleOrGone(this.statusLabel, isPending);
        }
    }
}
