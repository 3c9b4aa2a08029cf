/*
 * Keeps the toolbar include and the page indicator in step with the view model and image loader.
 * setViewModel and setImageLoader set dirty bits, and onFieldChange sets bits when the include or
 * the observed userLiveData changes. executeBindings turns the combined flags into calls on the
 * toolbar binding and on the indicator's visibility, then runs the include's own bindings.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the include, so it
 * behaves as part of this binding.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.imageloading.ImageLoader;
import app.model.AuthorModel;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.rd.PageIndicatorView;

/**
 * Binding of activity_successful_upload. The toolbar (an included view_circular_avatar) shows the
 * user's avatar on the profile colour from viewModel.userLiveData, loaded with imageLoader; the
 * page indicator shows only for several photos. Local fields: 0 the toolbar include, 1
 * userLiveData. Dirty bits: 0x1 toolbar, 0x2 userLiveData, 0x4 viewModel, 0x8 imageLoader,
 * 0x10 full rebind.
 */
public final class ModerationTutorialBinding extends SuccessfulUploadBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in all. Slot 1 holds the view_circular_avatar include inside the root at
        // slot 0. Slot 7, the indicator, has no id entry and is found through its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"view_circular_avatar"}, new int[]{1}, new int[]{R.layout.view_circular_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 2);
        sViewsWithIds.put(R.id.image_bottom, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.button, 9);
        sViewsWithIds.put(R.id.description, 10);
    }

    private long mDirtyFlags = -1L;

    public ModerationTutorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ModerationTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageBindingBase) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ConstraintLayout) bindings[4], (TextView) bindings[5], (ViewPager2) bindings[6],
                (PageIndicatorView) bindings[7], (ScrollView) bindings[8], (LegoLifeButton) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // The indicator carries a binding expression, so its mapping tag is cleared like the
        // root's.
        this.indicator.setTag(null);
        // Registers the toolbar as a child of this binding, so rebind requests from the include go
        // through this one.
        setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated as well.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (26 == variableId) {
            setViewModel((SuccessfulUploadViewModel) variable);
        } else if (8 == variableId) {
            setImageLoader((ImageLoader) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(SuccessfulUploadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData with the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (field id 0) are handled; a change to a specific
        // property returns false without marking anything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            if (localFieldId == 0) {
                mDirtyFlags |= 0x1L;
            } else if (localFieldId == 1) {
                mDirtyFlags |= 0x2L;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessfulUploadViewModel viewModel = this.mViewModel;
        ImageLoader imageLoader = this.mImageLoader;
        Uri avatarUri = null;
        int backgroundColor = 0;
        boolean hasMultiplePhotos = false;
        // Mask 0x16 means userLiveData, viewModel or full rebind. For example, a new user value
        // raises 0x2; 0x2 & 0x16 is nonzero, so the avatar URI and colour are read again, while
        // the indicator step under mask 0x14 is skipped.
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<AuthorModel> userLiveData = viewModel != null ? viewModel.getUserLiveData() : null;
            // Switches observation to the current LiveData, or drops it when null, as local field
            // 1, which drives onFieldChange's 0x2 bit.
            updateLiveDataRegistration(1, userLiveData);
            AuthorModel author = userLiveData != null ? userLiveData.getValue() : null;
            // With no view model, no LiveData or no value yet, the toolbar receives a null URI and
            // colour 0.
            if (author != null) {
                avatarUri = author.getAvatarUri();
                backgroundColor = author.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
            hasMultiplePhotos = viewModel.getHasMultiplePhotos();
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.toolbar.setImageUri(avatarUri);
            this.toolbar.setImageResId(backgroundColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18: only a new loader or a full rebind pushes the loader to the toolbar, so
            // user changes leave it alone.
            this.toolbar.setImageModel(imageLoader);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setVisibleOrGone(this.indicator, hasMultiplePhotos);
        }
        // Runs after the variables above are set, so the include binds them in this same pass.
        executeBindingsOn(this.toolbar);
    }
}
