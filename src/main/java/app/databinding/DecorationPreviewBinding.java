/*
 * Drives a media edit preview from an ImageEditViewModel and two LiveData it exposes.
 * executeBindings registers the isBusy LiveData in slot 0 and the getHasChangesLiveData LiveData
 * in slot 1. onFieldChange turns a change in slot 0 into bit 1 and a change in slot 1 into bit 2.
 * Bit 1 picks the background of frameLayoutTwo. Bit 2 sets clipping, crossfades frameLayoutTwo and
 * shows or hides the pager. setMedia (bit 4) and invalidateAll (bit 8) refresh both groups.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.upload2.ImageEditViewModel;
import app.ui.binding.ViewAnimationUtils2;
import androidx.appcompat.content.res.AppCompatResources;

import com.github.chrisbanes.photoview.PhotoView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;

public final class DecorationPreviewBinding extends MediaPagerBinding {

    /**
     * Slots 4 to 9 of the mapBindings array come from these ids; the lower slots are the views
     * passed to the base class by tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 1: isDeleteHighlighted changed, bit 2: isDragging changed, bit 4: view model changed, bit 8: invalidate all
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.alnolin.common.legolife.R.id.preview_layout, 4);
        viewIdMap.put(com.alnolin.common.legolife.R.id.photo_preview, 5);
        viewIdMap.put(com.alnolin.common.legolife.R.id.decoration_layout, 6);
        viewIdMap.put(com.alnolin.common.legolife.R.id.decorate_category_bar_emoji_image, 7);
        viewIdMap.put(com.alnolin.common.legolife.R.id.decorate_category_bar_ABC_image, 8);
        viewIdMap.put(com.alnolin.common.legolife.R.id.decoration_safety_reminder_view, 9);
    }

    public DecorationPreviewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private DecorationPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[8], (ImageView) bindings[7],
                (FrameLayout) bindings[6], (RelativeLayout) bindings[1], (ChildSafetyReminderView) bindings[9],
                (PhotoView) bindings[5], (ConstraintLayout) bindings[0], (FrameLayout) bindings[3],
                (ViewPager2) bindings[2]);
        // Mapped view that this binding does not keep
        FrameLayout previewLayout = (FrameLayout) bindings[4];
        // Resets the tags of the mapped views, then stores the binding on the root and forces the
        // first full pass.
        relativeLayout.setTag(null);
        layoutOne.setTag(null);
        frameLayoutTwo.setTag(null);
        viewPager.setTag(null);
        view.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls inside both 0xe and 0xd, so invalidation runs both the dragging branch and
            // the delete branch.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Slot 1 holds the dragging LiveData and slot 0 the delete one; any other slot reports
            // no change.
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) object;
            // Only field id 0, the id LiveData changes report, sets the bit.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.LiveData mutableData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (26 != variableId) {
            return false;
        }
        setMedia((ImageEditViewModel) variable);
        return true;
    }

    @Override
    public final void setMedia(ImageEditViewModel imageEditViewModel) {
        // The model is kept in pagerItem; bit 4 is in both masks, so a new model registers both of
        // its LiveData again.
        this.pagerItem = imageEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageEditViewModel imageEditViewModel = this.pagerItem;
        Boolean fallback = null;
        Drawable deleteBackground = null;
        boolean showPager = false;
        boolean editable;
        boolean dragging;
        boolean notDragging;
        boolean clipChildren;
        // 0xf covers all four bits; with none set, both branches are skipped and nothing is
        // applied below.
        if ((0xfL & flags) != 0L) {
            // 0xe is bits 2, 4 and 8: the dragging LiveData changed, a new model arrived, or a
            // full rebind was requested.
            long draggingChanged = flags & 0xeL;
            if (draggingChanged != 0L) {
                LiveData isDragging;
                if (imageEditViewModel != null) {
                    // Without a model, editable is false and the LiveData is null, which leaves
                    // slot 1 without an observer.
                    editable = imageEditViewModel.getHasMultipleImages();
                    isDragging = imageEditViewModel.getHasChangesLiveData();
                } else {
                    isDragging = null;
                    editable = false;
                }
                updateLiveDataRegistration(1, isDragging);
                // A null LiveData or a null value unboxes to false, so dragging defaults to false
                // and clipping is turned on.
                dragging = ViewDataBinding.safeUnbox(isDragging != null ? (Boolean) isDragging.getValue() : null);
                notDragging = !dragging;
                if (draggingChanged != 0L) {
                    flags |= notDragging ? 128L : 64L;
                }
                clipChildren = ViewDataBinding.safeUnbox(notDragging);
            } else {
                clipChildren = false;
                editable = false;
                dragging = false;
                notDragging = false;
            }
            // 0xd is bits 1, 4 and 8; the bits OR-ed in above lie higher than 8 and do not touch
            // this mask.
            long deleteChanged = flags & 0xdL;
            if (deleteChanged != 0L) {
                LiveData isDeleteHighlighted;
                if (imageEditViewModel != null) {
                    isDeleteHighlighted = imageEditViewModel.isBusy();
                } else {
                    isDeleteHighlighted = null;
                }
                updateLiveDataRegistration(0, isDeleteHighlighted);
                boolean highlighted = ViewDataBinding.safeUnbox(
                        isDeleteHighlighted != null ? (Boolean) isDeleteHighlighted.getValue() : fallback);
                if (deleteChanged != 0L) {
                    flags |= highlighted ? 32L : 16L;
                }
                Context context;
                int drawableId;
                // A highlighted state uses bg_delete, otherwise background_deletion_inactive; both
                // are resolved against frameLayoutTwo's context.
                if (highlighted) {
                    context = frameLayoutTwo.getContext();
                    drawableId = com.alnolin.common.legolife.R.drawable.bg_delete;
                } else {
                    context = frameLayoutTwo.getContext();
                    drawableId = com.alnolin.common.legolife.R.drawable.background_deletion_inactive;
                }
                deleteBackground = AppCompatResources.getDrawable(context, drawableId);
            }
        } else {
            clipChildren = false;
            editable = false;
            dragging = false;
            notDragging = false;
        }
        // Recomputed after flags gained extra bits; those bits lie outside 0xe, so the result
        // matches the branch test above.
        long draggingChanged = 0xeL & flags;
        // Example: editable true and dragging false give showPager true and the pager fades in;
        // dragging true gives showPager false and it fades out; editable false skips this and the
        // pager is set to GONE below.
        if (draggingChanged != 0L && notDragging) {
            showPager = editable;
        }
        if (draggingChanged != 0L) {
            relativeLayout.setClipChildren(clipChildren);
            // frameLayoutTwo fades in while dragging and fades out otherwise.
            ViewAnimationUtils2.crossfadeView(frameLayoutTwo, dragging);
            View view = viewPager;
            if (editable) {
                ViewAnimationUtils2.crossfadeView(view, showPager);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        // Skipped when only bit 2 is set, so a dragging change leaves the current background in
        // place rather than setting it to null.
        if ((flags & 0xdL) != 0L) {
            frameLayoutTwo.setBackground(deleteBackground);
        }
    }
}
