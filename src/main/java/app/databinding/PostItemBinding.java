/*
 * Binds a post item's like and comment row to a SocialAlbumDescriptionItem. setVariable with id 24
 * stores the item and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings acts when
 * either bit is in mask 0x3. It reads the item's LikeUiData to set the visibility and compact
 * counts of two text views and the enabled state of the like button. When the item or its like
 * data is null, it uses hidden, disabled and zero values instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import app.like.LikeUiData;
import app.detail.adapter.FeedItem.SocialAlbumDescriptionItem;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class PostItemBinding extends ContentLikeBinding {
    public long dirtyFlags;
    /**
     * Views that have ids but carry no binding expression, each mapped to its slot (4 to 7) in the
     * bindings array.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public PostItemBinding(DataBindingComponent bindingComponent, View view) {
        // Passes the mapped slots to the base class in this order: 4, 7, 3, 5, 6, 1 and then 2.
        super(bindingComponent, view, (ConstraintLayout)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[4], (ImageView)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[7], (TextView)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[3], (TextView)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[5], (ImageView)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[6], (LikeButtonView)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[1], (TextView)ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS)[2]);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PostItemBinding.SPARSE_VIEW_IDS);
        this.titleView.setTag(null);
        this.likeButton.setTag(null);
        this.countView.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long comments;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // comments is zeroed here because the labelled block below only assigns it when like
            // data exists.
            comments = 0L;
            this.dirtyFlags = 0L;
        }
        SocialAlbumDescriptionItem viewModel = this.item;
        long n = dirtyFlags & 0x3L;
        boolean hasComments;
        boolean enabled;
        boolean hasLikes;
        long likes;
        // Falls back to hidden, disabled and zero values when there is no like data.
        likeData: {
            if (n != 0L) {
                LikeUiData likeUiData;
                if (viewModel != null) {
                    likeUiData = viewModel.getLikeUiData();
                }
                else {
                    likeUiData = null;
                }
                if (likeUiData != null) {
                    hasLikes = likeUiData.getHasLikes();
                    likes = likeUiData.getLikes();
                    comments = likeUiData.getComments();
                    hasComments = likeUiData.getHasComments();
                    enabled = likeUiData.getEnabled();
                    // Leaving the block here skips the defaults. The defaults also run when n is
                    // 0, but then the values go unused because the view updates below check the
                    // same mask.
                    break likeData;
                }
            }
            enabled = false;
            hasLikes = false;
            hasComments = false;
            likes = 0L;
        }
        if (n != 0L) {
            // titleView carries the comment count and countView the like count, and each is shown
            // or hidden by its own flag. For example, like data with hasLikes true and likes 1200
            // makes countView visible and hands 1200 to setCompactNumber.
            BindingAdapters.setVisibleOrInvisible(this.titleView, hasComments);
            BindingAdapters.setCompactNumber(this.titleView, comments);
            this.likeButton.setEnabled(enabled);
            BindingAdapters.setVisibleOrInvisible(this.countView, hasLikes);
            BindingAdapters.setCompactNumber(this.countView, likes);
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean b = true;
        // The item is stored inline. Bit 0x1 is then set under the lock before the change is
        // announced with id 24 and a rebind is requested.
        if (24 == variableId) {
            this.item = (SocialAlbumDescriptionItem)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }
    
    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        PostItemBinding.SPARSE_VIEW_IDS.put(R.id.bottom_section, 4);
        PostItemBinding.SPARSE_VIEW_IDS.put(R.id.description, 5);
        PostItemBinding.SPARSE_VIEW_IDS.put(R.id.favorite_button, 6);
        PostItemBinding.SPARSE_VIEW_IDS.put(R.id.comment_button, 7);
    }
}
