/*
 * Binds a user search result to a layout made of a title TextView and an included avatar layout,
 * whose binding is kept in toolbar. The setters for the search item and the image loader store the
 * value, set a dirty bit and request a rebind, and changes in the included binding come back
 * through onFieldChange() as bit 1. executeBindings() takes a snapshot of the bits, pushes the
 * display name, avatar URI and loader into the included binding, and then runs that binding's own
 * pending work.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchItem;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CircularAvatarBinding3 extends SearchResultBinding4 {

    /**
     * Describes one included layout: the view at slot 0 hosts it, and its binding lands at slot 2
     * of the three-slot array that mapBindings() fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // Bit 1: avatar binding, bit 2: search item, bit 4: image loader, bit 8: full rebind.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = {"view_circular_avatar"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{com.alnolin.common.legolife.R.layout.view_circular_avatar});
    }

    public CircularAvatarBinding3(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings() returns three slots: 0 the root ConstraintLayout, 1 the title TextView, 2
        // the included binding.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, null));
    }

    private CircularAvatarBinding3(androidx.databinding.DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, (ImageBindingBase) objArr[2], (TextView) objArr[1]);
        ImageBindingBase imageBindingBase = this.toolbar;
        if (imageBindingBase != null) {
            // Registers the included binding under this one, so its rebind requests are routed
            // through this binding.
            setContainedBinding(imageBindingBase);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.title.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing drops any pending bits and loses nothing, because 8
            // is also in masks 10 and 12, so every update runs.
            this.mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Local field 0 is the included binding; any other id is ignored and returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                if (!onChangeToolbar((ImageBindingBase) object, fieldId)) {
                    return z;
                }
                z = true;
                return z;
            default:
                return z;
        }
    }

    /**
     * Bit 1 keeps hasPendingBindings() true, but executeBindings() tests only masks 10, 12 and 8, and none of them contains it.
     */
    private boolean onChangeToolbar(ImageBindingBase ImageBindingBase, int fieldId) {
        boolean z;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (24 == variableId) {
            setSearchItem((SearchItem.SearchResult.UserSearchUiModel) value);
        } else if (8 == variableId) {
            setViewModel((ImageLoader) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ImageLoader Viewmodel) {
        // Sets bit 4, which only mask 12 contains, so the next pass calls setImageModel() and
        // leaves the title and URI alone.
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSearchItem(SearchItem.SearchResult.UserSearchUiModel SearchItem) {
        // Sets bit 2, which is in mask 10 but not in 12: after setSearchItem() alone, the next
        // pass rewrites the URI and title but does not call setImageModel().
        this.searchItem = SearchItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Because the bits are read and cleared under the lock, a setter that runs during this
        // pass sets fresh bits for the next pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchItem.SearchResult.UserSearchUiModel searchItem = this.searchItem;
        ImageLoader Viewmodel = this.viewModel;
        long searchItemFlags = dirtyFlags & 10;
        Uri imageUrl;
        String title;
        // With a null item, both values stay null, so the first pass (bits 8) clears the title and
        // URI if no item has been set yet.
        if (searchItemFlags != 0 && searchItem != null) {
            title = searchItem.getDisplayName();
            imageUrl = searchItem.getAvatarUrl();
        } else {
            title = null;
            imageUrl = null;
        }
        long imageLoaderFlags = dirtyFlags & 12;
        if (searchItemFlags != 0) {
            this.toolbar.setImageUri(imageUrl);
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Background color and elevation are set only on a full rebind, from invalidateAll(). Changing the
        // item or the loader does not set them.
        if ((dirtyFlags & 8) != 0) {
            this.toolbar.setImageResId(ViewDataBinding.getColorFromResource(getRoot(), R.color.default_avatar_background));
            ImageBindingBase toolbar = this.toolbar;
            toolbar.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }
        if (imageLoaderFlags != 0) {
            this.toolbar.setImageModel(Viewmodel);
        }
        // Runs the included binding's own pending updates after its inputs above have been set.
        executeBindingsOn(this.toolbar);
    }
}
