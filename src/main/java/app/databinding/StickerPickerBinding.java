/*
 * Binds the sticker picker screen to the loading LiveData of StickerPickerViewModel: the loading
 * view and the content group get opposite visibility values. setSticker() and the LiveData
 * callback set dirty bits and request a rebind. executeBindings() re-registers the LiveData and
 * reads its value whenever any bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import app.ui.binding.BindingAdapters;

/**
 * Binds the sticker picker to StickerPickerViewModel. Dirty bits: 0x1 loading changed, 0x2 sticker
 * replaced, 0x4 reset from invalidateAll().
 */
public final class StickerPickerBinding extends StickerUploadBinding {

    public StickerPickerBinding(androidx.databinding.DataBindingComponent $$component, View root) {
        // Seven slots: 0 to 2 are views found from the layout, and 3 to 6 come from VIEW_IDS.
        this($$component, root, ViewDataBinding.mapBindings($$component, root, 7, null, VIEW_IDS));
    }

    private StickerPickerBinding(androidx.databinding.DataBindingComponent $$component, View root, Object[] options) {
        super(
            $$component,
            root,
            (RecyclerView) options[4],
            (ImageView) options[3],
            (ViewPager2) options[6]
        );

        View divider = (View) options[5];

        ConstraintLayout container = (ConstraintLayout) options[0];
        container.setTag(null);

        // The two views this class binds are held in its own final fields and assigned here.
        loadingView = (BrickLoadingAnimationView) options[1];
        loadingView.setTag(null);

        group = (Group) options[2];
        group.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final Group group;
    public final BrickLoadingAnimationView loadingView;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.close, 3);
        VIEW_IDS.put(R.id.category_list, 4);
        VIEW_IDS.put(R.id.divider, 5);
        VIEW_IDS.put(R.id.sticker_pager, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll() narrows the flags to 0x4.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the reset bit, which the 0x7 mask in executeBindings() includes.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 -> {
                final LiveData sticker = (LiveData) observable;
                // Local field 0 is the loading LiveData registered in executeBindings(); only
                // field id 0 sets 0x1.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 26 is the view model; any other id returns false.
        if (26 == variableId) {
            setSticker((StickerPickerViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setSticker(StickerPickerViewModel value) {
        this.sticker = value;
        synchronized (this) {
            // 0x2 is inside the 0x7 mask, so a new model re-registers its loading LiveData on the
            // next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under the lock, so concurrent changes roll into the
            // next pass.
            this.dirtyFlags = 0L;
        }
        final StickerPickerViewModel stickerPickerViewModel = sticker;

        boolean loadingUnboxed = false;
        boolean isNotLoading = false;

        // 0x7 covers all three bits, so every pass with any bit set re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            final LiveData loadingLiveData = (stickerPickerViewModel != null) ? stickerPickerViewModel.getLoading() : null;
            // When there is no model, passing null drops the previous registration.
            updateLiveDataRegistration(0, loadingLiveData);

            final Boolean loadingBoxed = (loadingLiveData != null) ? (Boolean) loadingLiveData.getValue() : null;
            // Example: a null model gives loadingUnboxed false and isNotLoading true, so
            // loadingView is passed false and group is passed true.
            loadingUnboxed = ViewDataBinding.safeUnbox(loadingBoxed);
            isNotLoading = ViewDataBinding.safeUnbox(!loadingUnboxed);
        }

        // Uses the same mask as above, so the views are updated on every pass that computed new
        // values.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleOrGone(loadingView, loadingUnboxed);
            BindingAdapters.setVisibleOrGone(group, isNotLoading);
        }
    }
}
