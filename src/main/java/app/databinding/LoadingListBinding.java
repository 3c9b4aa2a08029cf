/*
 * Binds an album detail header to its view model: the album title LiveData sets the title text,
 * and the loading LiveData sets the loading view's visibility. setViewModel() marks bit 2, and
 * each LiveData change marks its own bit through onFieldChange(). executeBindings() takes the
 * flags under the lock, re-reads and re-registers just the affected LiveData, then updates the
 * matching view. The constructor maps a six-slot layout into ContentListBinding and schedules the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import album.detail2.AlbumDetailViewModel;

import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public final class LoadingListBinding extends ContentListBinding  {

    /**
     * Keys slots 3 to 5 by view ID; the constructor casts all six slots, 0 to 5.
     */
    public static final SparseIntArray VIEW_IDS;

    // bit 0: album title, bit 1: loading state, bit 2: view model, bit 3: rebind all
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.list, 3);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header_container, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.button_up, 5);
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length, one past the highest slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed slots that onFieldChange() dispatches: 0 for albumTitle and 1 for
        // isLoading.
        super(bindingComponent, root, 2
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (BrickLoadingAnimationView) bindings[1]
                , null
                , null
                , (TextView) bindings[2]
                );
        // Clears the tags that mapBindings used to locate these bound views.
        this.headerLayout.setTag(null);
        
        this.loadingView.setTag(null);
        
        this.titleView.setTag(null);
        
        // Makes DataBindingUtil.getBinding(root) return this binding before the first pass is
        // scheduled.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. It is in both masks in executeBindings(), so the next pass refreshes title
                // and loading together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(AlbumDetailViewModel Viewmodel) {
        // The model is stored before bit 2 is set, so the pass that follows reads the new one. Bit
        // 2 is in both masks, so replacing the model refreshes title and loading together.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 26 is also the ID that setVariable() accepts for this model.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((AlbumDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAlbumTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAlbumTitle(LiveData<String> ViewmodelAlbumTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true, which makes the library request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(LiveData<Boolean> ViewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewmodelAlbumTitle = null;
        LiveData<Boolean> viewmodelIsLoading = null;
        AlbumDetailViewModel viewmodel = this.viewModel;
        boolean viewmodelIsLoadingGetValue = false;
        String viewmodelAlbumTitleGetValue = null;
        Boolean viewmodelIsLoadingGetValueBoolean = null;

        // 0xf is all four bits; nothing is read when none is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. For example, a title change leaves 0x1; 0x1 & 0xd is 1 and
            // 0x1 & 0xe is 0, so only the title is re-read and only setText runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.albumTitle
                        viewmodelAlbumTitle = viewmodel.getAlbumTitle();
                    }
                    // Passing null when there is no model unregisters slot 0, so a discarded
                    // model's title stops triggering rebinds.
                    updateLiveDataRegistration(0, viewmodelAlbumTitle);


                    if (viewmodelAlbumTitle != null) {
                        viewmodelAlbumTitleGetValue = viewmodelAlbumTitle.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                    updateLiveDataRegistration(1, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        viewmodelIsLoadingGetValueBoolean = viewmodelIsLoading.getValue();
                    }


                    // A null or unset loading value becomes false.
                    viewmodelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValueBoolean);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingView, viewmodelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null title, from no model or an unset LiveData, is passed to setText as it is.
            TextViewBindingAdapter.setText(this.titleView, viewmodelAlbumTitleGetValue);
        }
    }
}
