/*
 * Binds a card row whose state comes from a SingleAlbumImageItem (variable 24) and an ImageLoader
 * (variable 8, routed through setItem). The item's pending flag drives the layout: while pending,
 * the title, Lottie animation, divider and subtitle are visible and the card cannot be clicked.
 * Otherwise those views are gone and the card is clickable. The icon is loaded as a circle with a
 * placeholder, using the item's image URI, the loader and the pending flag. Each setter ORs its
 * bit into one shared mask, which executeBindings takes and clears under the object lock.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class LottieCardBinding extends ContentCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 7);
        // The two guidelines are reached only by id, at slots 7 and 8, so nine slots are mapped.
        sViewsWithIds.put(R.id.end_guideline, 8);
    }
    // 0x1: item state, 0x2: image loader, 0x4: full rebind
    public long mItemStateDirtyFlags = 0xffffffffffffffffL;

    public LottieCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the title comes from slot 6 and the icon from
        // slot 2, so each cast must match the layout's slot, not the argument position.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
                , (LottieAnimationView) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[5]
                );
        this.root.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.card.setTag(null);
        this.animation.setTag(null);
        this.divider.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Using 0x4 alone makes both view blocks run on the first pass, since that bit
                // lies inside both the 0x5 and 0x7 masks.
                mItemStateDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mItemStateDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            this.mReactionState = (FeedItem.SingleAlbumImageItem) variable;
            synchronized(this) {
                mItemStateDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else if (8 == variableId) {
            setItem((ImageLoader) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mItemStateDirtyFlags;
            mItemStateDirtyFlags = 0;
        }
        android.net.Uri itemStateImage = null;
        boolean itemStateIsPending = false;
        boolean itemStateIsPendingView8VisibleView8Gone = false;
        boolean itemStateIsPendingBooleanFalseBooleanTrue = false;
        FeedItem.SingleAlbumImageItem itemState = this.mReactionState;
        ImageLoader imageLoader = this.mItem;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null item gives pending false and image null, which makes the card clickable
                // and hides the optional views.
                itemStateIsPending = (itemState != null) ? itemState.isPending() : false;
                itemStateImage = (itemState != null) ? itemState.getImage() : null;

                // For example, flags 0x2 (only the loader changed) fail the 0x5 test, so
                // visibility and clickability stay as they were and only the icon reloads.
                if ((dirtyFlags & 0x5L) != 0) {
                    itemStateIsPendingView8VisibleView8Gone = (itemState != null) ? itemState.isPending() : false;
                    // Clickable is always the inverse of pending.
                    itemStateIsPendingBooleanFalseBooleanTrue = (itemStateIsPendingView8VisibleView8Gone) ? (false) : (true);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisibleOrGone(this.title, itemStateIsPendingView8VisibleView8Gone);
            this.card.setClickable(itemStateIsPendingBooleanFalseBooleanTrue);
            BindingAdapters.setVisibleOrGone(this.animation, itemStateIsPendingView8VisibleView8Gone);
            BindingAdapters.setVisibleOrGone(this.divider, itemStateIsPendingView8VisibleView8Gone);
            BindingAdapters.setVisibleOrGone(this.subtitle, itemStateIsPendingView8VisibleView8Gone);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any set bit, so a loader change alone still reloads the icon with the
            // current item.
            ImageBindingAdapters.loadCircularImage(this.icon, itemStateImage, imageLoader, itemStateIsPending, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.bg_general_placeholder));
        }
    }

    @Override
    public final void setItem(ImageLoader ImageLoader) {
        this.mItem = ImageLoader;
        synchronized(this) {
            mItemStateDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        // Bit 0x2, set just above, is what makes the icon block run on the scheduled pass.
        super.requestRebind();
    }
}
