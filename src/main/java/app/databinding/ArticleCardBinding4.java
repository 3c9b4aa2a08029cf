/*
 * Binds an article card layout whose views are all static. The constructor locates twenty-one
 * views and hands them to the parent. The layout declares no variables and observes nothing, so a
 * rebind only clears the dirty flag. Construction ends with invalidateAll, so hasPendingBindings
 * reports true until the first executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class ArticleCardBinding4 extends AlternateCardBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are absent because those
     * views are found by their binding tags instead.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll replaces the initial -1
     * with 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.color_decoration, 2);
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.group_banner, 4);
        viewIds.put(R.id.avatar, 5);
        viewIds.put(R.id.name, 6);
        viewIds.put(R.id.header_space, 7);
        viewIds.put(R.id.article_image_container, 8);
        viewIds.put(R.id.article_image, 9);
        viewIds.put(R.id.hub_campaign_indicator, 10);
        viewIds.put(R.id.actions_container, 11);
        viewIds.put(R.id.title, 12);
        viewIds.put(R.id.description, 13);
        viewIds.put(R.id.like_button, 14);
        viewIds.put(R.id.likes_count, 15);
        viewIds.put(R.id.comment_button, 16);
        viewIds.put(R.id.comment_count, 17);
        viewIds.put(R.id.favorite_button, 18);
        viewIds.put(R.id.article_logo, 19);
        viewIds.put(R.id.article_campaign, 20);
    }

    public ArticleCardBinding4(DataBindingComponent dataBindingComponent, View view) {
        // Scans the view tree into an array of 21 slots, indices 0 through 20, using viewIds for
        // the views located by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, null, viewIds));
    }

    private ArticleCardBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the parent constructor expects, so a layout whose
        // views don't match those types fails here with a ClassCastException.
        super(dataBindingComponent, view, (AlternateTypeIndicatorView) bindings[20], (ImageView) bindings[9],
                (EditorialTypeIndicatorView) bindings[19], (ImageView) bindings[5], (CardView) bindings[2],
                (ImageView) bindings[16], (TextView) bindings[17], (TextView) bindings[13], (ImageView) bindings[18],
                (ImageView) bindings[4], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1],
                (Space) bindings[7], (ImageView) bindings[10], (LikeButtonView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[6], (TextView) bindings[12]);
        // Clears the tags the tag-located views were found by, now that they have been mapped.
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only clears the pending state and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
