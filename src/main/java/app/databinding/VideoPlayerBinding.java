/*
 * Binds a full-screen video layout in which a video view model and an image loader drive a loading
 * view, a still image and its visibility, while the player view is only mapped. Setting either
 * variable, or a change in the view model's two readiness LiveData objects, sets one dirty bit and
 * requests a rebind. executeBindings snapshots the bits and uses three masks so that each view
 * updates only when a value it depends on changed. It also re-registers the LiveData observers in
 * slots 0 and 1.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.fullscreen2.FullScreenVideoViewModel;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public final class VideoPlayerBinding extends VideoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Only the player is found by id, at slot 3; slot 1, the image, and slot 2, the loading
        // view, are bound from expressions and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.player, 3);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (BrickLoadingAnimationView) bindings[2]
                , (ImageView) bindings[1]
                , (StyledPlayerView) bindings[3]
                );
        this.loadingView.setTag(null);
        this.imageView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is invalidate-all and belongs to every mask used in executeBindings, so it
                // alone refreshes the loading view, the image visibility and the image.
                mDirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 sets the loader (bit 0x4) and id 26 the view model (bit 0x8); any other id returns
        // false.
        if (8 == variableId) {
            setItem((ImageLoader) variable);
        }
        else if (26 == variableId) {
            setVideo((FullScreenVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ImageLoader item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setVideo(FullScreenVideoViewModel video) {
        this.mVideo = video;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // The case numbers are the slots passed to updateLiveDataRegistration, with slot 0 the
        // ready LiveData and slot 1 the not-ready one; other slots and nonzero field ids report no
        // change.
        switch (localFieldId) {
            case 0 : {
                LiveData videoReady = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                LiveData videoNotReady = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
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
        ImageLoader item = this.mItem;
        FullScreenVideoViewModel video = this.mVideo;
        // 0x1c combines invalidate-all, the view model and the loader, the only inputs of the
        // image call, so a readiness change alone never passes the image again.
        long imageDirtyFlags = 0x1cL & dirtyFlags;
        boolean loadingVisible = false;
        android.net.Uri videoVideoItemPrimaryImage = null;
        boolean imageVisible;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers invalidate-all, the view model and the ready LiveData. Example: when
            // only readyState emits, the flags are 0x1, so image visibility is recomputed while
            // the loading view and the image call are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> videoVideoReady;
                if (video != null) {
                    // read video.videoReady
                    videoVideoReady = video.readyState;
                }
                else {
                    videoVideoReady = null;
                }
                // Registering null when the view model is null drops the previous observer in slot
                // 0.
                updateLiveDataRegistration(0, videoVideoReady);

                // read !ViewDataBinding.safeUnbox(video.videoReady.getValue())
                imageVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(videoVideoReady != null ? videoVideoReady.getValue() : null));
            }
            else {
                imageVisible = false;
            }
            // 0x1a pairs the not-ready LiveData with invalidate-all and the view model, and a null
            // value gives false.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> videoVideoNotReady;
                if (video != null) {
                    // read video.videoNotReady
                    videoVideoNotReady = video.inverseReadyState;
                }
                else {
                    videoVideoNotReady = null;
                }
                updateLiveDataRegistration(1, videoVideoNotReady);

                // read ViewDataBinding.safeUnbox(video.videoNotReady.getValue())
                loadingVisible = ViewDataBinding.safeUnbox(videoVideoNotReady != null ? videoVideoNotReady.getValue() : null);
            }
            if (imageDirtyFlags != 0) {
                FullScreenItem.FullScreenVideo videoVideoItem;
                if (video != null) {
                    // read video.videoItem
                    videoVideoItem = video.getVideoItem();
                }
                else {
                    videoVideoItem = null;
                }
                // A missing view model or video item leaves the image URL null, and that null is
                // still passed on.
                if (videoVideoItem != null) {
                    // read video.videoItem.primaryImage
                    videoVideoItemPrimaryImage = videoVideoItem.getPrimaryImage();
                }
            }
        }
        else {
            imageVisible = false;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, loadingVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisibleOrGone(this.imageView, imageVisible);
        }
        if (imageDirtyFlags != 0) {
            ImageView imageView = this.imageView;
            // The placeholder drawable, the image view, the primary image and the loader are
            // passed here only when a bit in 0x1c is set.
            androidx.activity.g_2.h(imageView, R.drawable.bg_general_placeholder, imageView, videoVideoItemPrimaryImage, item);
        }
    }

    // dirty flags: 0x1L video.videoReady, 0x2L video.videoNotReady, 0x4L item, 0x8L video, 0x10L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
