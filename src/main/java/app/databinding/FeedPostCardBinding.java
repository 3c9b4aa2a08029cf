/*
 * Binds the feed post card layout without any data: the constructor maps twenty-one view slots,
 * passes eighteen of them to the superclass and registers itself on the root view. Every rebind
 * only resets the dirty bits, and setVariable accepts any id without storing it, so nothing in
 * this class writes view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class FeedPostCardBinding extends FeedItemBinding10 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Nineteen view ids map to slots 2 to 20; slot 0 is the root layout and slot 1 the content
        // layout.
        sViewsWithIds.put(R.id.color_decoration, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.group_banner, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.header_space, 7);
        sViewsWithIds.put(R.id.challenge_image_container, 8);
        sViewsWithIds.put(R.id.challenge_image, 9);
        sViewsWithIds.put(R.id.video_icon, 10);
        sViewsWithIds.put(R.id.hub_campaign_indicator, 11);
        sViewsWithIds.put(R.id.actions_container, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.description, 14);
        sViewsWithIds.put(R.id.like_button, 15);
        sViewsWithIds.put(R.id.likes_count, 16);
        sViewsWithIds.put(R.id.comment_button, 17);
        sViewsWithIds.put(R.id.comment_count, 18);
        sViewsWithIds.put(R.id.favorite_button, 19);
        sViewsWithIds.put(R.id.challenge_logo, 20);
    }

    public FeedPostCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private FeedPostCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slots 8 and 12 are read
        // separately below.
        super(view, (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[4], (ImageView) bindings[11], (ImageView) bindings[10], (Space) bindings[7], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[13], (CardView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (EditorialTypeIndicatorView) bindings[20], (LikeButtonView) bindings[15], bindingComponent);
        mDirtyFlags = -1;
        ConstraintLayout actionsContainer = (ConstraintLayout) bindings[12];
        FrameLayout challengeImageContainer = (FrameLayout) bindings[8];
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used; it keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled and the value is dropped.
        return true;
    }
}
