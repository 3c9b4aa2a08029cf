/*
 * Binding for a feed card layout that locates its views and hands them to the superclass, but
 * declares no variables and binds no values. viewIdIndexMap places 19 views by id in slots 2 to
 * 20, and the right-hand layout fills slot 1 without the map. invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears that flag.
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
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

final public class FeedCardBinding extends FeedItemBinding2
{

    /**
     * Covers slots 2 to 20 of the 21-slot array. Slot 0 is the root and slot 1 the right layout,
     * and mapBindings fills both without this map.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.color_decoration, 2);
        viewIdIndexMap.put(R.id.header, 3);
        viewIdIndexMap.put(R.id.group_banner, 4);
        viewIdIndexMap.put(R.id.avatar, 5);
        viewIdIndexMap.put(R.id.name, 6);
        viewIdIndexMap.put(R.id.header_space, 7);
        viewIdIndexMap.put(R.id.competition_image_container, 8);
        viewIdIndexMap.put(R.id.competition_image, 9);
        viewIdIndexMap.put(R.id.video_icon, 10);
        viewIdIndexMap.put(R.id.hub_campaign_indicator, 11);
        viewIdIndexMap.put(R.id.actions_container, 12);
        viewIdIndexMap.put(R.id.title, 13);
        viewIdIndexMap.put(R.id.description, 14);
        viewIdIndexMap.put(R.id.like_button, 15);
        viewIdIndexMap.put(R.id.likes_count, 16);
        viewIdIndexMap.put(R.id.comment_button, 17);
        viewIdIndexMap.put(R.id.comment_count, 18);
        viewIdIndexMap.put(R.id.favorite_button, 19);
        viewIdIndexMap.put(R.id.competition_logo, 20);
    }

    public long dirtyFlags;

    public FeedCardBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 21, null, viewIdIndexMap));
    }

    private FeedCardBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        // The superclass receives 18 views in its own parameter order, not in slot order. Slots 8
        // (competition image container) and 12 (actions container) are located but not passed on.
        super(v, (ImageView) bindings[5], (ImageView) bindings[17], (ImageView) bindings[9], (ImageView) bindings[19], (ImageView) bindings[4], (ImageView) bindings[11], (ImageView) bindings[10], (Space) bindings[7], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[13], (CardView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (EditorialTypeIndicatorView) bindings[20], (LikeButtonView) bindings[15], bindingComponent);
        this.dirtyFlags = -1L;
        // Only the right layout and the root have their tags cleared, and the root view is then
        // tagged with this binding.
        this.rightLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
    {
        // Every variable id is reported as handled, and the value is not stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // This is true only between invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            // With nothing to write to the views, clearing the flags is the whole bind pass.
            this.dirtyFlags = 0L;
        }
    }
}
