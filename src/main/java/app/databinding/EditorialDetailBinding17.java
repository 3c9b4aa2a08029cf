/*
 * Binds the editorial detail screen to a CompetitionDetailViewModel. Five LiveData values drive
 * the header's background colour, its title and its content, and the visibility of two loading
 * animations. Each LiveData has an observable slot n that sets dirty bit 1<<n; setModel sets bit
 * 32 and invalidateAll sets bit 64. onFieldChange and setModel only mark bits and ask for a
 * rebind. executeBindings then clears the mask, re-reads only the LiveData whose own bit or a
 * model bit is set, and pushes each value to its view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

import util.AppUtils;
import app.ui.binding.BindingAdapters;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import header.HeaderItem;
import competition.detail.CompetitionDetailViewModel;

public final class EditorialDetailBinding17 extends EditorialDetailBinding14 {
    /**
     * Lists the views found by id rather than by tag: the list and related feed RecyclerViews and
     * the guideline, in slots 4, 5 and 6.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.list, 4);
        viewIds.put(R.id.related_feed, 5);
        viewIds.put(R.id.guideline, 6);
    }

    public EditorialDetailBinding17(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array, slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private EditorialDetailBinding17(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five LiveData slots, 0 to 4, that onFieldChange and executeBindings handle.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[1], (RecyclerView) bindings[4], (BrickLoadingAnimationView) bindings[2], (RecyclerView) bindings[5], (BrickLoadingAnimationView) bindings[3]);
        // invalidateAll() below replaces this -1 with 64 before the constructor returns.
        this.dirtyFlags = -1L;
        // Clears the tags that the layout placed on these views so that mapBindings could locate
        // them.
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.firstLoading.setTag(null);
        this.secondLoading.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask in executeBindings, so the next pass re-reads all five LiveData
            // values and updates every bound view.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the LiveData type registered in that slot. Only field id 0
        // counts as a change, and returning true makes the base class request a rebind. A slot
        // outside 0 to 4 returns false.
        boolean z = false;
        switch (localFieldId) {
            case 0:
                LiveData<Boolean> object2 = (LiveData) object;
                if (fieldId != 0) {
                    break;
                } else {
                    z = true;
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    break;
                }
            case 1:
                LiveData<HeaderItem> object3 = (LiveData) object;
                if (fieldId != 0) {
                    break;
                } else {
                    z = true;
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    break;
                }
            case 2:
                LiveData<GroupColor> object4 = (LiveData) object;
                if (fieldId != 0) {
                    break;
                } else {
                    z = true;
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    break;
                }
            case 3:
                LiveData<String> object5 = (LiveData) object;
                if (fieldId != 0) {
                    break;
                } else {
                    z = true;
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    break;
                }
            case 4:
                LiveData<Boolean> object6 = (LiveData) object;
                if (fieldId != 0) {
                    break;
                } else {
                    z = true;
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    break;
                }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 26 is the only variable id handled, the same id that setModel reports through
            // notifyPropertyChanged; any other id returns false and is ignored.
            case 26:
                setModel((CompetitionDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setModel(CompetitionDetailViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 32 is in every per-value mask, so a new model causes all five LiveData to be
            // re-registered from it and re-read.
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared together under the lock, so a change flagged while
            // bindings run is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CompetitionDetailViewModel model = this.model;
        boolean secondLoadingVisible;
        HeaderItem header;
        String title;
        boolean firstLoadingVisible;
        ImageLoader imageLoader;
        String backgroundColor;
        // 0x7f covers all seven bits; when none is set, every value keeps its default and no view
        // is touched below. Each inner mask is one LiveData bit plus 0x60, meaning the model was
        // set or everything was invalidated.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is bit 1 plus 0x60. Example: when the downloading LiveData changes,
            // onFieldChange sets bit 1, this block re-reads it, and the last step updates
            // secondLoading while the other four branches are skipped.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> secondLoadingLiveData = model != null ? model.isDownloading() : null;
                // Registering in slot 0 moves the observer to the current model's LiveData, or
                // drops it when the model is null. safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, secondLoadingLiveData);
                secondLoadingVisible = ViewDataBinding.safeUnbox(secondLoadingLiveData != null ? secondLoadingLiveData.getValue() : null);
            } else {
                secondLoadingVisible = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<HeaderItem> headerLiveData;
                if (model != null) {
                    headerLiveData = model.getAlbumIdentifierState();
                    // The image loader is not observed; it is read again only when bit 2, 32 or 64
                    // is set.
                    imageLoader = model.getImageLoader();
                } else {
                    headerLiveData = null;
                    imageLoader = null;
                }
                updateLiveDataRegistration(1, headerLiveData);
                // A null model or a LiveData with no value yields a null header, which is passed
                // on unchanged.
                header = headerLiveData != null ? headerLiveData.getValue() : null;
            } else {
                header = null;
                imageLoader = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<GroupColor> groupColorLiveData = model != null ? model.getStatus() : null;
                updateLiveDataRegistration(2, groupColorLiveData);
                GroupColor groupColor = groupColorLiveData != null ? groupColorLiveData.getValue() : null;
                // Only the primary colour of the group colour is used; a missing model, value or
                // colour gives null.
                backgroundColor = groupColor != null ? groupColor.getPrimary() : null;
            } else {
                backgroundColor = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> titleLiveData = model != null ? model.getTitle() : null;
                updateLiveDataRegistration(3, titleLiveData);
                title = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Boolean> firstLoadingLiveData = model != null ? model.isLoading() : null;
                updateLiveDataRegistration(4, firstLoadingLiveData);
                // A null value counts as false, as in slot 0.
                firstLoadingVisible = ViewDataBinding.safeUnbox(firstLoadingLiveData != null ? firstLoadingLiveData.getValue() : null);
            } else {
                firstLoadingVisible = false;
            }
        } else {
            imageLoader = null;
            secondLoadingVisible = false;
            header = null;
            title = null;
            firstLoadingVisible = false;
            backgroundColor = null;
        }
        // Each view update repeats the mask of the value it shows, so a view is written only when
        // its own value or the model changed. Example: a title change sets bit 8; 8 & 0x68 is
        // non-zero while 8 & 0x64, 0x62, 0x70 and 0x61 are all zero, so only setTitle runs.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.headerView.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.headerView.setTitle(title);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // The header and the image loader are passed together to AppUtils.bindEditorialHeader.
            AppUtils.bindEditorialHeader(this.headerView, header, imageLoader);
        }
        // firstLoading follows isLoading(), and secondLoading, below, follows isDownloading().
        if ((dirtyFlags & 0x70L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.firstLoading, firstLoadingVisible);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.secondLoading, secondLoadingVisible);
        }
    }
}
