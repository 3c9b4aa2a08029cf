/*
 * Binds a RelatedItem.RelatedNpcVideo (variable 24, bit 1) and an ImageLoader (variable 8, bit 2)
 * to a related-video card. The video title goes into the subtitle text, and the video image, the
 * loader and a placeholder drawable id go to the badge ImageView. invalidateAll sets bit 4.
 * executeBindings reads and clears the flags, then uses masks so each view is updated only when an
 * input it depends on changed.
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
import com.alnolin.common.legolife.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileHeaderBinding7 extends FeedItemBinding9 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the view model changed, 2 the image loader changed and 4 a full refresh is
     * pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 to 11 are found by id; slots 1 to 3 come from layout tags and slot 0 is the root
        // FrameLayout.
        sparseIntArray.put(R.id.color_decoration, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.group_banner, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.header_space, 9);
        sViewsWithIds.put(R.id.video_thumbnail_container, 10);
        sViewsWithIds.put(R.id.hub_campaign_indicator, 11);
    }

    public ProfileHeaderBinding7(DataBindingComponent component, View view) {
        // Twelve slots: the root, three tagged views and eight id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    private ProfileHeaderBinding7(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[7], (CardView) bindings[4], (ImageView) bindings[6],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (Space) bindings[9],
                (ImageView) bindings[11], (TextView) bindings[8], (TextView) bindings[3], (ImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.badge.setTag(null);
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
        // Variable 24 is stored directly here, while 8 goes through setItem; both paths mark a
        // bit, notify and request a rebind.
        if (24 == variableId) {
            this.viewModel = (RelatedItem.RelatedNpcVideo) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else if (8 != variableId) {
            return false;
        } else {
            setItem((ImageLoader) variable);
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone also satisfies both masks 0x5 and 0x7 in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setItem(ImageLoader item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title = null;
        Uri image;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RelatedItem.RelatedNpcVideo relatedNpcVideo = this.viewModel;
        ImageLoader imageLoader = this.item;
        // 0x7 covers all bits, so the image is recomputed on any change, including a loader change
        // alone, because the badge update needs both.
        long changedFlags = dirtyFlags & 0x7;
        if (changedFlags != 0) {
            image = relatedNpcVideo != null ? relatedNpcVideo.getImage() : null;
            // The title depends only on the view model. 0x5 is bit 1 | bit 4, so after setItem
            // alone (flags 2), 2 & 5 = 0, the title stays null and the subtitle is left untouched.
            if ((dirtyFlags & 0x5) != 0 && relatedNpcVideo != null) {
                title = relatedNpcVideo.getTitle();
            }
        } else {
            // When no flag is set, neither the image nor the title is used.
            image = null;
        }
        if ((dirtyFlags & 0x5) != 0) {
            // Without a view model the subtitle receives a null title.
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if (changedFlags != 0) {
            ImageView imageView = this.badge;
            // The badge update runs on any change, with a null image when no view model is set.
            androidx.activity.g_2.h(imageView, R.drawable.bg_general_placeholder, imageView, image, imageLoader);
        }
    }
}
