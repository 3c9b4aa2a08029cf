/*
 * Binds a FeedItem.GroupSet and an ImageLoader to an editorial row. setItem sets dirty bit 1,
 * setPresenter bit 2 and invalidateAll bit 4, and executeBindings clears the bits under the lock
 * and rebinds by mask. The image follows any bit (mask 7), while the indicator visibility and both
 * texts follow only the item or a full invalidate (mask 5).
 */
package app.binding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import app.feed.model.FeedItem;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EditorialItemBindingImpl extends EditorialItemBinding {
    /**
     * Lists a view that has an id but no binding expression: color_decoration is placed at slot 5
     * of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.alnolin.common.legolife.R.id.color_decoration, 5);
    }

    public EditorialItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 image, 2 title, 3 subtitle, 4 type indicator, 5 the decoration
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EditorialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (EditorialTypeIndicatorView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.typeIndicator.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object state, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 24 goes to setItem and id 8 to setPresenter; other ids return false.
        if (24 == variableId) {
            setItem((FeedItem.GroupSet) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setPresenter((ImageLoader) variable);
        }
        return true;
    }

    @Override // app.binding2.EditorialItemBinding
    public final void setPresenter(ImageLoader imageLoader) {
        this.presenter = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // app.binding2.EditorialItemBinding
    public final void setItem(FeedItem.GroupSet groupSet) {
        this.item = groupSet;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        Uri uri;
        String valueOf;
        String str;
        String str2;
        long j;
        // Snapshot and clear in one locked step so changes made during the pass mark the binding
        // dirty again.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.GroupSet groupSet = this.item;
        ImageLoader imageLoader = this.presenter;
        if ((j & 7) != 0) {
            if (groupSet != null) {
                uri = groupSet.getImage();
            } else {
                uri = null;
            }
        } else {
            uri = null;
        }
        boolean z = false;
        // Without an item, i stays 0 and z false, so the title view shows "0" and the indicator is
        // hidden.
        int i = 0;
        if ((j & 5) != 0) {
            if (groupSet != null) {
                i = groupSet.getSetNumber();
                str2 = groupSet.getTitle();
                z = groupSet.getHasBuildIdea();
            } else {
                str2 = null;
            }
            // The title view receives the set number as text, e.g. 60123 becomes "60123", while
            // the subtitle view gets the title string.
            valueOf = String.valueOf(i);
            str = str2;
        } else {
            valueOf = null;
            str = null;
        }
        if ((j & 7) != 0) {
            // Runs on presenter-only changes too, so swapping the loader reloads the image with
            // the current uri.
            ImageBindingAdapters.loadImageOrPlaceholder(this.imageView, uri, imageLoader);
        }
        if ((j & 5) != 0) {
            // The type indicator shows only when the set has a build idea.
            BindingAdapters.setVisibleOrGone(this.typeIndicator, z);
            TextViewBindingAdapter.setText(this.titleView, valueOf);
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
    }
}
