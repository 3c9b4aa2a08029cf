/*
 * Fills a related-poll header card from a RelatedItem.RelatedPollItem and an ImageLoader.
 * setVariable stores the item under id 24 (bit 1) or hands the loader to setListener under id 8
 * (bit 2), and invalidateAll sets bit 4; each marks the binding dirty and requests a rebind.
 * executeBindings reloads the image with a placeholder when any of bits 1, 2 or 4 is set. It
 * rewrites the card colour, type-indicator colour and title only when bit 1 or 4 is set.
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

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

import app.detail.related.RelatedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeedItemHeaderBinding extends FeedCardBinding6 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps seven view ids to slots 6 to 12 of the thirteen-slot array; slots 0 to 5 are the
        // root frame and views read by index in the constructor.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.group_banner, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.header_space, 10);
        sViewsWithIds.put(R.id.poll_image_container, 11);
        sViewsWithIds.put(R.id.hub_campaign_indicator, 12);
    }

    public FeedItemHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private FeedItemHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super constructor takes the view first and the binding component last, with the
        // views in its own parameter order rather than slot order.
        super(view, (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[3], (Space) bindings[10], (TextView) bindings[9], (TextView) bindings[4], (CardView) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2], (EditorialTypeIndicatorView) bindings[5], bindingComponent);
        mDirtyFlags = -1;
        FrameLayout pollImageContainer = (FrameLayout) bindings[11];
        cardView.setTag(null);
        contentLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        imageView.setTag(null);
        typeIndicatorView.setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear under the lock keeps changes made during the pass for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatedItem.RelatedPollItem relatedpollitem = mViewModel;
        ImageLoader imageLoader = mListener;
        // Mask 7 (item, loader or full rebind) selects the image work; mask 5 (item or full
        // rebind) selects the colour and title work.
        long imageDirty = 7L & dirtyFlags;
        String groupColorPrimary = null;
        Uri uri;
        String title;
        if (imageDirty != 0) {
            // The URI is read whenever the image is reloaded, including a loader-only change where
            // the item itself is unchanged.
            uri = relatedpollitem != null ? relatedpollitem.getImage() : null;
            if ((dirtyFlags & 5) != 0) {
                GroupColor groupcolor;
                if (relatedpollitem != null) {
                    groupcolor = relatedpollitem.getGroupColor();
                    title = relatedpollitem.getTitle();
                } else {
                    title = null;
                    groupcolor = null;
                }
                // No group colour leaves the hex string null for both colour adapters.
                if (groupcolor != null) {
                    groupColorPrimary = groupcolor.getPrimary();
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            uri = null;
        }
        // A loader-only change (flags 2) skips this block, so the null title and colour locals
        // never reach the views.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setCardBackgroundColorHex(cardView, groupColorPrimary);
            BindingAdapters.setIndicatorBackgroundColor(typeIndicatorView, groupColorPrimary);
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (imageDirty != 0) {
            ImageView image = imageView;
            // The placeholder drawable is resolved from the image view's own context on every
            // reload.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(image, uri, imageLoader, androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.bg_general_placeholder));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 7 and 5, so a full rebind does both the image and the text
            // work.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 24 and 8 return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (24 == variableId) {
            mViewModel = (RelatedItem.RelatedPollItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else {
            if (8 != variableId) {
                return false;
            }
            setListener((ImageLoader) variable);
        }
        return true;
    }

    @Override
    public final void setListener(ImageLoader imageloader) {
        mListener = imageloader;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
