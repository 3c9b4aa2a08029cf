/*
 * Binds a feed post layout with avatar, username, media, title, description, and favorite, like
 * and comment controls. The constructor resolves fifteen view slots from the inflated tree and
 * passes twelve of them to the superclass; the two Space views are only read into locals. No
 * variable or observable is tracked, so invalidateAll sets one bit and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class FeedPostBinding extends FeedItemBinding3  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 come from these ids and slot 0 is the root, which is why mapBindings is
        // asked for 15 entries; each slot must match its cast and argument position in the private
        // constructor.
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.color_decoration, 1);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.image, 2);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.space, 3);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.avatar, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.username, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.image_space, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.bottom_section, 7);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.title, 8);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.description, 9);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.favorite_button, 10);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.like_button, 11);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.likes_count, 12);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.comment_button, 13);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.comment_count, 14);
    }

    public FeedPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FeedPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor lists them, not in slot order:
        // slot 4, the avatar, goes first and slot 7, the bottom section, second.
        super(bindingComponent, root
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (View) bindings[1]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (RotatableMediaView) bindings[2]
                , (LikeButtonView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                );
        Space imageSpace = (Space) bindings[6];
        Space space = (Space) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be retrieved from the
        // view.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit stands for invalidate-all, since nothing else can be dirty;
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
