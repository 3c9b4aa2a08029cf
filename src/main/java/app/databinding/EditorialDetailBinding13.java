/*
 * Binds an editorial detail screen to a ProductDetailViewModel by observing four LiveData values
 * (loading flag, title, author header, status colour) and pushing them into the header view and
 * the loading animation. setEditorial, or setVariable with id 26, stores the model and sets dirty
 * bit 16; a LiveData change reaches onFieldChange and sets bit 1, 2, 4 or 8; invalidateAll sets
 * bit 32. executeBindings takes and clears the flags under the lock, re-reads only the LiveData
 * whose own bit, the model bit or the full bit is set, moves that slot's observer to the current
 * LiveData, and updates only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import util.AppUtils;
import app.group.GroupColor;
import header.HeaderItem;
import app.imageloading.ImageLoader;
import product.detail.ProductDetailViewModel;

public final class EditorialDetailBinding13 extends EditorialDetailBinding12 {

    /**
     * Only the list id is looked up here, into slot 3; mapBindings fills the other three slots
     * without this table.
     */
    public static final SparseIntArray viewIds;
    
    /**
     * Dirty bits: 1 loading flag, 2 title, 4 author header, 8 status colour, 16 model variable, 32
     * full invalidation.
     */
    public long mDirtyFlags;

    public EditorialDetailBinding13(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // The views are mapped before the superclass constructor receives them.
    private EditorialDetailBinding13(DataBindingComponent bindingComponent, View view, Object[] o) {
        // Slots: 0 root layout, 1 loading view, 2 header, 3 list. The 4 matches the four LiveData
        // slots handled in onFieldChange.
        super(bindingComponent, view, 4, (ConstraintLayout)o[0], (EditorialDetailHeaderView)o[2], (RecyclerView)o[3], (BrickLoadingAnimationView)o[1], null, null);
        // invalidateAll on a later line replaces this with bit 32, which still selects every
        // branch in executeBindings.
        mDirtyFlags = 0xffffffffffffffffL;
        ((ConstraintLayout)o[0]).setTag(null);
        header.setTag(null);
        contentLoader.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        LiveData liveData;
        switch (localFieldId) {
            // Each case number is the slot passed to updateLiveDataRegistration in
            // executeBindings; fieldId 0 means the whole value changed, and returning true makes
            // the library request a rebind.
            case 0: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false so the caller knows the variable does
        // not belong here.
        if (26 == variableId) {
            setEditorial((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEditorial(ProductDetailViewModel Editorial) {
        this.mEditorial = Editorial;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        // Notifies observers of this binding that property 26 changed, then schedules a pass that
        // sees bit 16.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailViewModel Editorial = this.mEditorial;
        boolean flag = false;
        String editorialTitleValue;
        ImageLoader editorialImageLoader;
        HeaderItem editorialHeaderValue;
        String editorialGroupColorPrimary;

        // 63 is all six bits; with none set, nothing is re-read and no view is touched.
        if ((dirtyFlags & 63L) != 0) {
            // 49 is 1 + 16 + 32, so the loading flag is re-read when it changed, when the model
            // changed or after invalidateAll. A title change alone sets only bit 2, which skips
            // this block and runs only the 50 branches.
            if ((dirtyFlags & 49L) != 0) {
                LiveData editorialIsLoading;
                if (Editorial != null) {
                    editorialIsLoading = Editorial.isLoading();
                } else {
                    editorialIsLoading = null;
                }
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // drops it when the model is null, so an old model stops triggering rebinds.
                updateLiveDataRegistration(0, editorialIsLoading);
                // safeUnbox turns a missing model, LiveData or value into false, which hides the
                // loading view.
                flag = ViewDataBinding.safeUnbox((editorialIsLoading != null) ? ((Boolean) editorialIsLoading.getValue()) : (null));
            }
            if ((dirtyFlags & 50L) != 0) {
                LiveData editorialTitle;
                if (Editorial != null) {
                    editorialTitle = Editorial.getProductName();
                } else {
                    editorialTitle = null;
                }
                updateLiveDataRegistration(1, editorialTitle);
                if (editorialTitle != null) {
                    editorialTitleValue = (String) editorialTitle.getValue();
                } else {
                    editorialTitleValue = null;
                }
            } else {
                editorialTitleValue = null;
            }
            if ((dirtyFlags & 52L) != 0) {
                LiveData editorialHeader;
                if (Editorial != null) {
                    editorialHeader = Editorial.getAuthorInfo();
                    // The image loader is not LiveData and has no bit of its own; it is re-read
                    // together with the author header under mask 52.
                    editorialImageLoader = Editorial.getImageLoader();
                } else {
                    editorialHeader = null;
                    editorialImageLoader = null;
                }
                updateLiveDataRegistration(2, editorialHeader);
                editorialHeaderValue = (editorialHeader != null) ? ((HeaderItem) editorialHeader.getValue()) : (null);
            } else {
                editorialHeaderValue = null;
                editorialImageLoader = null;
            }
            if ((dirtyFlags & 56L) != 0) {
                LiveData editorialGroupColor;
                if (Editorial != null) {
                    editorialGroupColor = Editorial.getProductStatus();
                } else {
                    editorialGroupColor = null;
                }
                updateLiveDataRegistration(3, editorialGroupColor);
                GroupColor editorialGroupColorValue;
                if (editorialGroupColor != null) {
                    editorialGroupColorValue = (GroupColor) editorialGroupColor.getValue();
                } else {
                    editorialGroupColorValue = null;
                }
                // A missing model, LiveData or GroupColor value all end as a null primary colour
                // passed to the header.
                if (editorialGroupColorValue != null) {
                    editorialGroupColorPrimary = editorialGroupColorValue.getPrimary();
                } else {
                    editorialGroupColorPrimary = null;
                }
            } else {
                editorialGroupColorPrimary = null;
            }
        } else {
            editorialGroupColorPrimary = null;
            editorialTitleValue = null;
            editorialHeaderValue = null;
            editorialImageLoader = null;
        }
        // Each view update repeats the mask of the branch that computed its value, so a view is
        // only set when that value was recomputed in this pass.
        if ((dirtyFlags & 56L) != 0) {
            this.header.setBackgroundColor(editorialGroupColorPrimary);
        }
        if ((dirtyFlags & 50L) != 0) {
            this.header.setTitle(editorialTitleValue);
        }
        if ((dirtyFlags & 52L) != 0) {
            // The header item and the image loader are passed together because both come from the
            // same 52 branch.
            AppUtils.bindEditorialHeader(this.header, editorialHeaderValue, editorialImageLoader);
        }
        if ((dirtyFlags & 49L) != 0) {
            // Shows the loading animation while the flag is true and sets it to gone otherwise.
            BindingAdapters.setVisibleOrGone(this.contentLoader, flag);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list, 3);
    }
}
