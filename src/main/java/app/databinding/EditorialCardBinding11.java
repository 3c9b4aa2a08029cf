/*
 * Binds an editorial feed card layout that has no data expressions: the views are located once and
 * handed to the parent class, and binding does no view updates. Eleven views are found by id
 * through the map below, and the two layout containers through tags. The constructor clears the
 * mapping tags, tags the root and schedules one bind, which only clears the dirty flag.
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

public final class EditorialCardBinding11 extends EditorialItemBinding2 {

    // Views
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ids map to slots 2 through 12; slots 0 and 1 are the tagged root and content
        // ConstraintLayouts.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.color_decoration, 2);
        VIEW_ID_MAP.put(R.id.header,            3);
        VIEW_ID_MAP.put(R.id.group_banner,      4);
        VIEW_ID_MAP.put(R.id.avatar,            5);
        VIEW_ID_MAP.put(R.id.name,              6);
        VIEW_ID_MAP.put(R.id.header_space,      7);
        VIEW_ID_MAP.put(R.id.quiz_image_container, 8);
        VIEW_ID_MAP.put(R.id.quiz_image,        9);
        VIEW_ID_MAP.put(R.id.hub_campaign_indicator, 10);
        VIEW_ID_MAP.put(R.id.title,              11);
        VIEW_ID_MAP.put(R.id.quiz_logo,         12);
    }

    // Data fields
    public long dirtyFlags = -1L;

    /**
     * Thirteen slots match the highest index in the id map (12) plus one.
     */
    public EditorialCardBinding11(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
    }

    private EditorialCardBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order, so each cast picks its slot
        // explicitly; for example, the avatar comes from slot 5 but is the first argument.
        super(
            /*root*/ root,
            /*rawBindings*/
            // @formatter:off
            (ImageView)                     bindings[5],
            (ImageView)                     bindings[4],
            (ImageView)                     bindings[10],
            (ImageView)                     bindings[9],
            (Space)                         bindings[7],
            (TextView)                      bindings[6],
            (TextView)                      bindings[11],
            (CardView)                      bindings[2],
            (ConstraintLayout)              bindings[3],
            (ConstraintLayout)              bindings[1],
            (EditorialTypeIndicatorView)    bindings[12],
            // @formatter:on
            /*binding component*/ bindingComponent
        );
        // Slot 8 holds the quiz image frame, which the parent constructor does not receive.
        final FrameLayout quizImageContainer = (FrameLayout) bindings[8];
        // Tags left by mapping are cleared on the content layout and the root container so later
        // tag reads find none.
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets lookups on this view return the existing binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until the next
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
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
    public final void executeBindings() {
        // No expressions exist, so binding only clears the flag and leaves the views untouched.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Any variable id is reported as set, and no value is stored.
        return true;
    }
}
