/*
 * Binds an album submission feed item and an image loader to a card with a rotatable media view, a
 * title, an author name and an included circular avatar layout. Setting either variable sets a
 * dirty bit, notifies its property id and requests a rebind. executeBindings then copies the
 * item's title, image flags and author data to the views and gives the avatar URI, resource id and
 * image loader to the included binding. A full refresh also sets the avatar's elevation and
 * placeholder. The included binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.feed.model.FeedItem;
import app.imageloading.ImageLoader;
import app.model.AuthorModel;
import androidx.appcompat.content.res.AppCompatResources;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

/**
 * Binding for a feed item showing its media, title and author avatar.
 */
public final class PostActionBinding extends ContentActionBinding2 {
    public static final @NonNull ViewDataBinding.IncludedLayouts INCLUDES;
    public static final @NonNull SparseIntArray VIEWS_WITH_IDS;

    static {
        // Seven slots: the root at 0, the included view_circular_avatar at 4, and the action view
        // and bottom section at 5 and 6 through VIEWS_WITH_IDS. Slots 1 to 3 are found by tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"view_circular_avatar"}, new int[]{4}, new int[]{R.layout.view_circular_avatar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.action, 5);
        VIEWS_WITH_IDS.put(R.id.bottom_section, 6);
    }

    public long mDirtyFlags = -1L;

    public PostActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private PostActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ContentActionView) bindings[5],
                (ImageBindingBase) bindings[4],
                (ConstraintLayout) bindings[6],
                (RotatableMediaView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        ViewDataBinding headerLayout = this.headerLayout;
        if (headerLayout != null) {
            // Registers this binding as the container of the included avatar binding.
            setContainedBinding(headerLayout);
        }
        this.mediaView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the included avatar binding also counts as pending.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls in both masks 0xa and 0xc and in the refresh-only check, so every view
            // is reapplied.
            mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included avatar binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return ContentActionBinding_header((ImageBindingBase) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 takes the feed item and id 8 the image loader. Each cast fails on a value of
        // another type, and other ids return false.
        if (24 == variableId) {
            setActionModel((FeedItem.AlbumSubmission) variable);
        } else if (8 == variableId) {
            setViewModel((ImageLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageLoader viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 reaches only the 0xc block, so a new image loader updates just the avatar's
            // image model: 0x4 & 0xa is zero while 0x4 & 0xc is nonzero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setActionModel(@Nullable FeedItem.AlbumSubmission actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            // Bit 0x2 falls in mask 0xa, so a new item rewrites the title, author name, avatar and
            // media indicators but does not reapply the image loader.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set during binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        FeedItem.AlbumSubmission actionModel = this.actionModel;
        String actionModelTitle = null;
        AuthorModel actionModelAuthor = null;
        String actionModelDisplayName = null;
        Uri actionModelAuthorAvatarUrl = null;
        int actionModelAvatarResourceResId = 0;
        boolean actionModelMultipleImages = false;
        boolean actionModelLoopingGif = false;
        ImageLoader viewModel = this.viewModel;

        // With a null item, every value keeps its default: null texts and URI, resource id 0 and
        // both indicator flags false. An item without an author clears only the avatar URI,
        // display name and resource id.
        if ((dirtyFlags & 0xaL) != 0) {
            if (actionModel != null) {
                actionModelTitle = actionModel.getTitle();
                actionModelMultipleImages = actionModel.isMultipleImage();
                actionModelLoopingGif = actionModel.getShouldPlayAsGif();
                actionModelAuthor = actionModel.getAuthor();
            }

            if (actionModelAuthor != null) {
                actionModelAuthorAvatarUrl = actionModelAuthor.getAvatarUri();
                actionModelDisplayName = actionModelAuthor.getDisplayName();
                actionModelAvatarResourceResId = actionModelAuthor.getBackgroundColor();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.headerLayout.setImageUri(actionModelAuthorAvatarUrl);
            this.headerLayout.setImageResId(actionModelAvatarResourceResId);
            // Both flags go in one call, so the multiple-image and looping-GIF indicators are
            // updated together.
            this.mediaView.updateMultipleImageIndicator(actionModelMultipleImages, actionModelLoopingGif);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, actionModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, actionModelDisplayName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Elevation and placeholder come from resources, not from the variables, so they are
            // set only on a full refresh.
            headerLayout.getRoot().setElevation(getRoot().getResources().getDimension(R.dimen.high_elevation));
            headerLayout.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ripple_circle_medium));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerLayout.setImageModel(viewModel);
        }
        // Runs the included binding after its values were set, so the avatar updates in the same
        // pass.
        executeBindingsOn(headerLayout);
    }

    private boolean ContentActionBinding_header(@Nullable ImageBindingBase ContentActionBinding_header, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and returns true; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
