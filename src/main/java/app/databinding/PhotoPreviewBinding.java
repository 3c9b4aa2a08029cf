/*
 * Binds an image-editing preview to an ImageEditViewModel. imageViewOne, imageViewTwo and the
 * pager follow the "no changes" state, the delete frame follows the "has changes" state, and the
 * delete frame's background follows the busy LiveData. setMedia and onFieldChange only OR bits
 * into dirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock,
 * then updates only the views whose inputs changed. Bit 1 is the busy LiveData, bit 2 the
 * has-changes LiveData, bit 4 a new view model, and bit 8 a full invalidation. Both LiveData
 * objects are registered again on each pass that reads them, as local fields 0 and 1, which is how
 * their changes reach onFieldChange.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.upload2.ImageEditViewModel;

import com.github.chrisbanes.photoview.PhotoView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.binding.ViewAnimationUtils2;

public final class PhotoPreviewBinding extends MediaPagerBinding {

    /**
     * Slots 6 to 10 come from these ids. Slots 0 to 5 are filled by mapBindings from the layout,
     * and 11 slots are requested in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.preview_layout, 6);
        sparseIntArray.put(R.id.photo_preview, 7);
        sparseIntArray.put(R.id.decoration_layout, 8);
        sparseIntArray.put(R.id.horizontal_guideline, 9);
        sparseIntArray.put(R.id.decoration_safety_reminder_view, 10);
    }

    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEWS_WITH_IDS));
    }

    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[8], (RelativeLayout) bindings[1], (ChildSafetyReminderView) bindings[10], (PhotoView) bindings[7], null, (FrameLayout) bindings[5], (ViewPager2) bindings[4]);
        Guideline horizontalGuideline = (Guideline) bindings[9];
        FrameLayout previewLayout = (FrameLayout) bindings[6];
        this.imageViewOne.setTag(null);
        this.imageViewTwo.setTag(null);
        this.relativeLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameLayoutTwo.setTag(null);
        this.viewPager.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Bit 8 is inside both masks used in executeBindings, 14 and 13, so the first pass
            // applies every bound view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData hasChangesData;
        // Local field 1 is the has-changes LiveData and sets bit 2, local field 0 is the busy
        // LiveData and sets bit 1, and any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            hasChangesData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        androidx.lifecycle.LiveData deleteEnabledData = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 26 is accepted, and the value must be an ImageEditViewModel or null.
        if (26 != variableId) {
            return false;
        }
        setMedia((ImageEditViewModel) value);
        return true;
    }

    @Override // app.databinding.MediaPagerBinding
    public final void setMedia(ImageEditViewModel imageEditViewModel) {
        this.pagerItem = imageEditViewModel;
        synchronized (this) {
            // Bit 4 lies inside both masks, so a new view model refreshes both the change-driven
            // views and the delete background.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageEditViewModel imageEditViewModel = this.pagerItem;
        Boolean deleteEnabledValue = null;
        Drawable deleteBackground = null;
        boolean showPager = false;
        boolean hasMultipleImages;
        boolean hasChanges;
        boolean noChanges;
        boolean showControls;
        // Mask 15 covers all four bits; with none set, every local keeps its default and no view
        // is touched.
        if ((dirty & 15) != 0) {
            // Mask 14 is bits 2, 4 and 8, so a busy change alone (dirty = 1) skips this block and
            // leaves the change-driven views as they are.
            long changesDirty = dirty & 14;
            if (changesDirty != 0) {
                LiveData hasChangesData;
                if (imageEditViewModel != null) {
                    hasMultipleImages = imageEditViewModel.getHasMultipleImages();
                    hasChangesData = imageEditViewModel.getHasChangesLiveData();
                } else {
                    hasChangesData = null;
                    hasMultipleImages = false;
                }
                // Registering as local field 1 moves the observer to the current view model's
                // LiveData, or unregisters it when the view model is null.
                updateLiveDataRegistration(1, hasChangesData);
                // safeUnbox maps a null value to false, so an empty LiveData counts as no changes.
                hasChanges = ViewDataBinding.safeUnbox(hasChangesData != null ? (Boolean) hasChangesData.getValue() : null);
                noChanges = !hasChanges;
                if (changesDirty != 0) {
                    dirty |= noChanges ? 128L : 64L;
                }
                showControls = ViewDataBinding.safeUnbox(noChanges);
            } else {
                showControls = false;
                hasMultipleImages = false;
                hasChanges = false;
                noChanges = false;
            }
            // Mask 13 is bits 1, 4 and 8, so a has-changes update alone (dirty = 2) leaves the
            // delete background as it is.
            long deleteDirty = dirty & 13;
            if (deleteDirty != 0) {
                LiveData deleteEnabledData;
                if (imageEditViewModel != null) {
                    deleteEnabledData = imageEditViewModel.isBusy();
                } else {
                    deleteEnabledData = null;
                }
                updateLiveDataRegistration(0, deleteEnabledData);
                // A null view model or a null LiveData value gives false, which selects the
                // inactive background.
                boolean deleteEnabled = ViewDataBinding.safeUnbox(deleteEnabledData != null ? (Boolean) deleteEnabledData.getValue() : deleteEnabledValue);
                if (deleteDirty != 0) {
                    dirty |= deleteEnabled ? 32L : 16L;
                }
                Context context;
                int drawableId;
                if (deleteEnabled) {
                    context = this.frameLayoutTwo.getContext();
                    drawableId = R.drawable.bg_delete;
                } else {
                    context = this.frameLayoutTwo.getContext();
                    drawableId = R.drawable.background_deletion_inactive;
                }
                deleteBackground = AppCompatResources.getDrawable(context, drawableId);
            }
        } else {
            showControls = false;
            hasMultipleImages = false;
            hasChanges = false;
            noChanges = false;
        }
        long changesDirty = dirty & 14;
        // The pager flag is true only with multiple images and no changes. For example, two images
        // with one change give showPager false.
        if (changesDirty != 0 && noChanges) {
            showPager = hasMultipleImages;
        }
        if (changesDirty != 0) {
            ViewAnimationUtils2.crossfadeView(this.imageViewOne, showControls);
            ViewAnimationUtils2.crossfadeView(this.imageViewTwo, showControls);
            // Children are clipped only while there are no changes.
            this.relativeLayout.setClipChildren(showControls);
            ViewAnimationUtils2.crossfadeView(this.frameLayoutTwo, hasChanges);
            View pager = this.viewPager;
            // Throws if viewPager is null, before any pager visibility is changed.
            Intrinsics.checkNotNullParameter(pager, "<this>");
            if (hasMultipleImages) {
                ViewAnimationUtils2.crossfadeView(pager, showPager);
            } else {
                // With a single image the pager is hidden at once, with no crossfade.
                pager.setVisibility(View.GONE);
            }
        }
        if ((dirty & 13) != 0) {
            // This runs under mask 13, the same mask that resolved deleteBackground above, so it
            // receives the drawable resolved in this pass.
            this.frameLayoutTwo.setBackground(deleteBackground);
        }
    }
}
