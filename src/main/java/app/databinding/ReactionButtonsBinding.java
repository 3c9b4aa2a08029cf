/*
 * setVariable with id 24 stores a FeedItem.SocialItem in likeState, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * lock. When either bit is set, it reads the item's LikeUiData to set the visibility and compact
 * count text of the comment and like count views. The buttons found by id go to the base class and
 * are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.like.LikeUiData;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

/**
 * Shows the like and comment counts of a social item. The item (id 24) is a plain variable and is
 * not observed, so onFieldChange() always returns false.
 */
public final class ReactionButtonsBinding extends LikeBinding {

    /**
     * Slots 3 to 5 are the favorite, like and comment buttons; slots 1 and 2 are the count texts
     * and slot 0 the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 1: like state changed, bit 2: invalidate all
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.alnolin.common.legolife.R.id.favorite_button, 3);
        viewIdMap.put(com.alnolin.common.legolife.R.id.like_button, 4);
        viewIdMap.put(com.alnolin.common.legolife.R.id.comment_button, 5);
    }

    public ReactionButtonsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private ReactionButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[5], (TextView) bindings[2], (ImageView) bindings[3],
                (LikeButtonView) bindings[4], (TextView) bindings[1]);
        commentCountText.setTag(null);
        likeCountText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies in mask 3, so the first pass sets both counts even before an item is set.
            this.dirtyFlags = 2L;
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (24 != variableId) {
            return false;
        }
        this.likeState = (FeedItem.SocialItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        long comments;
        synchronized (this) {
            flags = this.dirtyFlags;
            // comments starts at 0 and is overwritten only when LikeUiData exists, so the no-data
            // paths below need not reset it.
            comments = 0L;
            this.dirtyFlags = 0L;
        }
        FeedItem.SocialItem socialItem = this.likeState;
        // Mask 3: either bit causes both counts to be rebound together.
        long changed = flags & 3L;
        boolean hasComments;
        boolean hasLikes;
        long likes;
        if (changed != 0L) {
            LikeUiData likeUiData;
            if (socialItem != null) {
                likeUiData = socialItem.getLikeUiData();
            } else {
                likeUiData = null;
            }
            if (likeUiData != null) {
                likes = likeUiData.getLikes();
                comments = likeUiData.getComments();
                // The has-flags come from LikeUiData itself rather than from the counts, so
                // visibility and number are set independently of each other.
                hasComments = likeUiData.getHasComments();
                hasLikes = likeUiData.getHasLikes();
            } else {
                // Example: a null item or null LikeUiData passes false to setVisibleOrGone for
                // both texts and a count of 0 to setCompactNumber.
                hasComments = false;
                likes = 0L;
                hasLikes = false;
            }
        } else {
            hasComments = false;
            likes = 0L;
            hasLikes = false;
        }
        if (changed != 0L) {
            BindingAdapters.setVisibleOrGone(commentCountText, hasComments);
            BindingAdapters.setCompactNumber(commentCountText, comments);
            BindingAdapters.setVisibleOrGone(likeCountText, hasLikes);
            BindingAdapters.setCompactNumber(likeCountText, likes);
        }
    }
}
