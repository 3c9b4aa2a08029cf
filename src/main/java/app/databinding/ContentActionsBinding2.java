/*
 * Binds a related album item into an action view, a media view, two text views and an included
 * avatar layout held as the child binding likeButton. Setting the item (id 24) or the image loader
 * (id 8) sets a dirty bit and requests a rebind. invalidateAll() also invalidates the child, and
 * setLifecycleOwner() passes the owner on to it. executeBindings() reads and clears the flags and
 * pushes album data on bits 2 or 8, and applies resource-based values only on bit 8. It forwards
 * the loader on bits 4 or 8 and then runs the child's bindings.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.detail.related.RelatedItem;
import androidx.appcompat.content.res.AppCompatResources;
import app.imageloading.ImageLoader;
import app.model.AuthorModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

import java.util.List;

/**
 * Binds a related album item. Dirty bits: 1 from onFieldChange() on field 0, 2 state, 4 viewModel, 8 set by
 * invalidateAll().
 */
public final class ContentActionsBinding2 extends ContentActionBinding3 {
    /**
     * Sized to the seven binding slots.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // The avatar layout is included at index 5 and bottom_section is index 6. mapBindings and IncludedLayouts are
        // given 7, one past that.
        String[] strArr = {"view_circular_avatar"};
        // The root at slot 0 holds one include, the circular avatar layout, whose binding fills
        // slot 5.
        includes.setIncludes(0, strArr, new int[]{5}, new int[]{R.layout.view_circular_avatar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom_section, 6);
    }

    public ContentActionsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }

    private ContentActionsBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 is the action view, slot 5 the avatar binding, slot 6 the bottom section and slot
        // 1 the media view; slots 4 and 2 are text views.
        super(bindingComponent, view, (ContentActionView) objArr[3], (ImageBindingBase) objArr[5], (ConstraintLayout) objArr[6],
                (RotatableMediaView) objArr[1], (TextView) objArr[4], (TextView) objArr[2]);
        this.actionView.setTag(null);
        ViewDataBinding viewDataBinding = this.likeButton;
        if (viewDataBinding != null) {
            // the included avatar binding is contained in this one
            setContainedBinding(viewDataBinding);
        }
        this.mediaView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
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
        // Even when this binding's own flags are clear, it still reports pending work while the
        // avatar child has some.
        if (this.likeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The child is invalidated as well, so a full rebind also refreshes the avatar's own
        // views.
        this.likeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Only field 0 with fieldId == 0 marks bit 1. Every other combination returns false and changes
        // nothing.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner c0Var) {
        super.setLifecycleOwner(c0Var);
        // The child gets the same owner as this binding.
        this.likeButton.setLifecycleOwner(c0Var);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            this.mediaState = (RelatedItem.RelatedAlbumItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(24);
            requestRebind();
            return true;
        } else if (8 != variableId) {
            return false;
        } else {
            setViewModel((ImageLoader) variable);
            return true;
        }
    }

    @Override
    public final void setViewModel(ImageLoader imageLoader) {
        this.viewModel = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RelatedItem.RelatedAlbumItem relatedAlbumItem = this.mediaState;
        ImageLoader imageLoader = this.viewModel;
        // Stays 0 unless an author is present.
        int backgroundColor = 0;
        List<ContentActionView.ContentAction> list = null;
        boolean multipleImage;
        boolean playAsGif;
        String title;
        Uri uri;
        String displayName;
        // 10 = 2|8, so album content is rebound when state changes or after invalidateAll().
        if ((j & 10) != 0) {
            AuthorModel author;
            if (relatedAlbumItem != null) {
                list = relatedAlbumItem.getActions();
                multipleImage = relatedAlbumItem.isMultipleImage();
                playAsGif = relatedAlbumItem.getShouldPlayAsGif();
                author = relatedAlbumItem.getAuthor();
                title = relatedAlbumItem.getTitle();
            } else {
                multipleImage = false;
                playAsGif = false;
                title = null;
                list = null;
                author = null;
            }
            // With no author, backgroundColor stays 0, so setColor(0) is called along with a null uri and name.
            if (author != null) {
                uri = author.getAvatarUri();
                displayName = author.getDisplayName();
                backgroundColor = author.getBackgroundColor();
            } else {
                displayName = null;
                uri = null;
            }
        } else {
            multipleImage = false;
            playAsGif = false;
            uri = null;
            title = null;
            displayName = null;
        }
        // Example: after invalidateAll() j is 8, so j & 10, j & 8 and j & 12 are all non-zero and
        // every block runs; after setViewModel() alone j is 4 and only the loader block runs.
        if ((j & 10) != 0) {
            this.actionView.setActions(list);
            this.likeButton.setImageUri(uri);
            this.likeButton.setImageResId(backgroundColor);
            this.mediaView.updateMultipleImageIndicator(multipleImage, playAsGif);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.bodyView, displayName);
        }
        // Bit 8 only: elevation and the ripple foreground are applied after invalidateAll(), not on data
        // changes.
        if ((8 & j) != 0) {
            this.likeButton.setAspectRatio(getRoot().getResources().getDimension(R.dimen.high_elevation));
            this.likeButton.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ripple_circle_medium));
        }
        // 12 = 4|8, so the loader is forwarded on its own change or after invalidateAll().
        if ((j & 12) != 0) {
            this.likeButton.setImageModel(imageLoader);
        }
        // Runs after every value has been set on the child, so its pending bindings use them in
        // this same pass.
        executeBindingsOn(this.likeButton);
    }
}
