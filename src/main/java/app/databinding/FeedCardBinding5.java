/*
 * Binds a twenty-view feed card layout to the fields of FeedItemBinding4 without any variables.
 * The constructor builds a twenty-slot view array, passes the views to the parent in the parent's
 * argument order, clears the tags on the views it keeps, and flags a rebind. executeBindings only
 * zeroes the dirty flags, so no view is written here. hasPendingBindings reports whether
 * invalidateAll has run since the last execution.
 */
package app.databinding;

import android.view.View;

public final class FeedCardBinding5 extends FeedItemBinding4  {

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    /**
     * Starts with every bit set, so a new binding reports pending work; the invalidateAll call in
     * the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;
    static {
        // Slots 2 to 19 are found by view id. Slots 0 and 1 are absent from this table and are
        // located through their tags instead.
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.color_decoration, 2);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.header, 3);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.group_banner, 4);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.avatar, 5);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.name, 6);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.header_space, 7);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.poll_image_container, 8);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.poll_image, 9);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.hub_campaign_indicator, 10);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.actions_container, 11);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.title, 12);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.description, 13);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.like_button, 14);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.likes_count, 15);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.comment_button, 16);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.comment_count, 17);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.favorite_button, 18);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.poll_logo, 19);
    }

    public FeedCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length of 20 must exceed the highest slot in VIEW_ID_MAP, which is 19, or that
        // view would have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, VIEW_ID_MAP));
    }
    private FeedCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 5, the avatar id,
        // comes first and slot 12, the title id, comes last. A swap here either throws
        // ClassCastException or silently puts a view in the wrong field.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView) bindings[19]
            , (android.widget.TextView) bindings[12]
            );
        // The view is now held in a field, so the tag used to locate it is no longer needed and is
        // cleared.
        this.footerLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable( int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
