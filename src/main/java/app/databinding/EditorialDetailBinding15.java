/*
 * Binds a ProductDetailViewModel, set through setEditorial, to an editorial detail screen: the
 * header view gets a background colour, a title and author info, and two loading animations are
 * shown or hidden. Five LiveData values from the view model are observed in slots 0 to 4. An
 * observer callback, a new view model or a full invalidation only sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears the flags, re-reads only the
 * values whose masks meet the snapshot, re-registers those observers and writes the results to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;
import product.detail.ProductDetailViewModel;

public final class EditorialDetailBinding15 extends EditorialDetailBinding12  {

    /**
     * Maps id-only views to their index in the bindings array that mapBindings fills; list and
     * related_feed land at 4 and 5, which the private constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.related_feed, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    /**
     * Pending-update bits, guarded by synchronized(this); -1 sets every bit, so the binding counts
     * as pending until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public EditorialDetailBinding15(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: the tagged views root, header, contentLoader and
        // relatedLoader take indexes 0 to 3 and the id-mapped views take 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EditorialDetailBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots and matches localFieldId 0–4 in onFieldChange.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[0]
                , (EditorialDetailHeaderView) bindings[1]
                , (RecyclerView) bindings[4]
                , (BrickLoadingAnimationView) bindings[2]
                , (RecyclerView) bindings[5]
                , (BrickLoadingAnimationView) bindings[3]);
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.root.setTag(null);
        this.header.setTag(null);
        this.contentLoader.setTag(null);
        this.relatedLoader.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Forces the first executeBindings to read every LiveData and write every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and observer handlers write under, so a bit set by
        // either is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70), so
                // one pass refreshes all five view updates; assigning instead of or-ing drops
                // other bits, which 0x40 already covers.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before it runs share one pass.
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, so
     * slots 0 to 4 route to the matching handler; returning true makes the base class request a
     * rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditorialIsFirstLoad((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEditorialAuthorInfo((LiveData<HeaderItem>) object, fieldId);
            case 2 :
                return onChangeEditorialProductStatus((LiveData<GroupColor>) object, fieldId);
            case 3 :
                return onChangeEditorialProductName((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeEditorialIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, and other ids are ignored. Bit 0x1 appears only in
     * mask 0x61, so only the relatedLoader visibility is recomputed.
     */
    private boolean onChangeEditorialIsFirstLoad(LiveData<Boolean> EditorialIsFirstLoad, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0x62, so author info and the image loader are re-read and
     * bindEditorialHeader runs again.
     */
    private boolean onChangeEditorialAuthorInfo(LiveData<HeaderItem> EditorialAuthorInfo, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the header background colour, through mask 0x64.
     */
    private boolean onChangeEditorialProductStatus(LiveData<GroupColor> EditorialProductStatus, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the header title, through mask 0x68.
     */
    private boolean onChangeEditorialProductName(LiveData<String> EditorialProductName, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the contentLoader visibility, through mask 0x70.
     */
    private boolean onChangeEditorialIsLoading(LiveData<Boolean> EditorialIsLoading, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Only variable id 26 is accepted and routed to setEditorial; any other id returns false and
     * leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setEditorial((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditorial(ProductDetailViewModel Value) {
        this.mEditorial = Value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that variable 26 changed; the views themselves update
        // only in the scheduled pass.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change reported while views are
        // being written sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one view model reference.
        ProductDetailViewModel editorial = mEditorial;
        // 0x7f covers all seven flags; with none set nothing is read or written. The locals below
        // start as null or false, which is what the views receive when the view model or a
        // LiveData is missing.
        if ((dirtyFlags & 0x7fL) != 0) {
            // read editorial.isFirstLoad
            LiveData<Boolean> editorialIsFirstLoad = null;
            // read editorial.isFirstLoad.getValue()
            Boolean editorialIsFirstLoadGetValue = null;
            // read androidx.databinding.ViewDataBinding.safeUnbox(editorial.isFirstLoad.getValue())
            boolean androidxDatabindingViewDataBindingSafeUnboxEditorialIsFirstLoadGetValue = false;
            // read editorial.authorInfo
            LiveData<HeaderItem> editorialAuthorInfo = null;
            // read editorial.authorInfo.getValue()
            HeaderItem editorialAuthorInfoGetValue = null;
            // read editorial.imageLoader
            ImageLoader editorialImageLoader = null;
            // read editorial.productStatus
            LiveData<GroupColor> editorialProductStatus = null;
            // read editorial.productStatus.getValue()
            GroupColor editorialProductStatusGetValue = null;
            // read editorial.productStatus.getValue().primary
            String editorialProductStatusGetValuePrimary = null;
            // read editorial.productName
            LiveData<String> editorialProductName = null;
            // read editorial.productName.getValue()
            String editorialProductNameGetValue = null;
            // read editorial.isLoading
            LiveData<Boolean> editorialIsLoading = null;
            // read editorial.isLoading.getValue()
            Boolean editorialIsLoadingGetValue = null;
            // read androidx.databinding.ViewDataBinding.safeUnbox(editorial.isLoading.getValue())
            boolean androidxDatabindingViewDataBindingSafeUnboxEditorialIsLoadingGetValue = false;
            // 0x61 is isFirstLoad (0x1), new view model (0x20) or invalidate all (0x40). Example:
            // only isFirstLoad changed, so the flags are 0x1; 0x1 & 0x61 = 0x1 runs this block,
            // while 0x1 & 0x62 = 0 skips the author block and the header binding.
            if ((dirtyFlags & 0x61L) != 0) {
                if(editorial != null) {
                    // read editorial.isFirstLoad
                    editorialIsFirstLoad = editorial.isFirstLoad();
                }
                // Registering even a null LiveData keeps slot 0 tied to the current view model and
                // drops the observer on any previous one.
                updateLiveDataRegistration(0, editorialIsFirstLoad);


                // A missing LiveData and a null value both become false after safeUnbox, so
                // relatedLoader then receives false.
                if (editorialIsFirstLoad != null) {
                    // read editorial.isFirstLoad.getValue()
                    editorialIsFirstLoadGetValue = editorialIsFirstLoad.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(editorial.isFirstLoad.getValue())
                androidxDatabindingViewDataBindingSafeUnboxEditorialIsFirstLoadGetValue = ViewDataBinding.safeUnbox(editorialIsFirstLoadGetValue);
            }
            // The image loader has no flag of its own; it is re-read only together with author
            // info, on 0x2, 0x20 or 0x40, because bindEditorialHeader takes both.
            if ((dirtyFlags & 0x62L) != 0) {
                if(editorial != null) {
                    // read editorial.authorInfo
                    editorialAuthorInfo = editorial.getAuthorInfo();
                    // read editorial.imageLoader
                    editorialImageLoader = editorial.getImageLoader();
                }
                updateLiveDataRegistration(1, editorialAuthorInfo);


                if (editorialAuthorInfo != null) {
                    // read editorial.authorInfo.getValue()
                    editorialAuthorInfoGetValue = editorialAuthorInfo.getValue();
                }
            }
            // Two null checks guard the colour: a missing LiveData or a missing GroupColor leaves
            // the primary colour null for setBackgroundColor.
            if ((dirtyFlags & 0x64L) != 0) {
                if(editorial != null) {
                    // read editorial.productStatus
                    editorialProductStatus = editorial.getProductStatus();
                }
                updateLiveDataRegistration(2, editorialProductStatus);


                if (editorialProductStatus != null) {
                    // read editorial.productStatus.getValue()
                    editorialProductStatusGetValue = editorialProductStatus.getValue();
                }


                if (editorialProductStatusGetValue != null) {
                    // read editorial.productStatus.getValue().primary
                    editorialProductStatusGetValuePrimary = editorialProductStatusGetValue.getPrimary();
                }
            }
            // Mask 0x68 covers the product name, a new view model or invalidate all; a null name
            // reaches setTitle as is.
            if ((dirtyFlags & 0x68L) != 0) {
                if(editorial != null) {
                    // read editorial.productName
                    editorialProductName = editorial.getProductName();
                }
                updateLiveDataRegistration(3, editorialProductName);


                if (editorialProductName != null) {
                    // read editorial.productName.getValue()
                    editorialProductNameGetValue = editorialProductName.getValue();
                }
            }
            // Same pattern as isFirstLoad, on slot 4: null becomes false via safeUnbox before it
            // reaches contentLoader.
            if ((dirtyFlags & 0x70L) != 0) {
                if(editorial != null) {
                    // read editorial.isLoading
                    editorialIsLoading = editorial.isLoading();
                }
                updateLiveDataRegistration(4, editorialIsLoading);


                if (editorialIsLoading != null) {
                    // read editorial.isLoading.getValue()
                    editorialIsLoadingGetValue = editorialIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(editorial.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxEditorialIsLoadingGetValue = ViewDataBinding.safeUnbox(editorialIsLoadingGetValue);
            }
        // Each view update tests the same mask as the read that fills its local, so a view is only
        // written when that local was computed in this pass; otherwise it would get the null or
        // false default.
        if ((dirtyFlags & 0x64L) != 0) {

            this.header.setBackgroundColor(editorialProductStatusGetValuePrimary);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.header.setTitle(editorialProductNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            AppUtils.bindEditorialHeader(this.header, editorialAuthorInfoGetValue, editorialImageLoader);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // isLoading drives contentLoader here, while isFirstLoad drives relatedLoader below.
            BindingAdapters.setVisibleOrGone(this.contentLoader, androidxDatabindingViewDataBindingSafeUnboxEditorialIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setVisibleOrGone(this.relatedLoader, androidxDatabindingViewDataBindingSafeUnboxEditorialIsFirstLoadGetValue);
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): editorial.isFirstLoad
        flag 1 (0x2L): editorial.authorInfo
        flag 2 (0x4L): editorial.productStatus
        flag 3 (0x8L): editorial.productName
        flag 4 (0x10L): editorial.isLoading
        flag 5 (0x20L): editorial
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
