/*
 * Holds view references for an editorial feed card and binds no data of its own. Twenty slots are
 * filled by mapBindings, using viewIdMap for ids, and handed to the EditorialCardBinding10
 * constructor. The root is then tagged with this binding. setVariable() accepts every id and
 * ignores the value, onFieldChange() never reports a change, and executeBindings() only clears the
 * flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class FeedItemBinding5 extends EditorialCardBinding10 {
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit starts set, but the constructor's invalidateAll() replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Indices 2 to 19 come from view ids, and mapBindings is given 20, one past the highest. Indices 0
        // and 1 are absent from this map.
        sparseIntArray.put(R.id.color_decoration, 2);
        sparseIntArray.put(R.id.header, 3);
        sparseIntArray.put(R.id.group_banner, 4);
        sparseIntArray.put(R.id.avatar, 5);
        sparseIntArray.put(R.id.name, 6);
        sparseIntArray.put(R.id.header_space, 7);
        sparseIntArray.put(R.id.product_image_container, 8);
        sparseIntArray.put(R.id.product_image, 9);
        sparseIntArray.put(R.id.hub_campaign_indicator, 10);
        sparseIntArray.put(R.id.actions_container, 11);
        sparseIntArray.put(R.id.title, 12);
        sparseIntArray.put(R.id.description, 13);
        sparseIntArray.put(R.id.like_button, 14);
        sparseIntArray.put(R.id.likes_count, 15);
        sparseIntArray.put(R.id.comment_button, 16);
        sparseIntArray.put(R.id.comment_count, 17);
        sparseIntArray.put(R.id.favorite_button, 18);
        sparseIntArray.put(R.id.product_logo, 19);
    }

    public FeedItemBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewIdMap));
    }

    private FeedItemBinding5(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 0 and 1 are found by layout tag rather than through the map; slot 1 is a
        // ConstraintLayout field and slot 0 is the root.
        super(bindingComponent, view, (ImageView) objArr[5], (CardView) objArr[2], (ImageView) objArr[16], (TextView) objArr[17],
                (TextView) objArr[13], (ImageView) objArr[18], (ImageView) objArr[4], (ConstraintLayout) objArr[3],
                (ConstraintLayout) objArr[1], (Space) objArr[7], (ImageView) objArr[10], (LikeButtonView) objArr[14],
                (TextView) objArr[15], (TextView) objArr[6], (ImageView) objArr[9],
                (EditorialTypeIndicatorView) objArr[19], (TextView) objArr[12]);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This makes hasPendingBindings() true until the first executeBindings() clears the flag.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since executeBindings() never tests which bits are set.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so callers treat the variable as accepted even though nothing
        // is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings() false until invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
