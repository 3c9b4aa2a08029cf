/*
 * Binds a notification card that shows a circular avatar, a bold-formatted message and a card
 * color that depends on read state. The constructor maps the inflated views into six slots, wires
 * the included avatar layout as a child binding and marks everything dirty. Setters store a
 * variable, raise a bit in dirtyFlags and request a rebind. executeBindings then reads the flags
 * and pushes only the affected values into the views and the child. Bits: 0x1 child changed, 0x2
 * tab state, 0x4 image options, 0x8 full refresh; 0x10 and 0x20 record the unread or read branch.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import notification.ui.NotificationsAdapter;

import com.alnolin.common.legolife.R;

public final class CircularAvatarCardBinding extends ItemDetailBinding3 {

    // Included layouts
    public static final IncludedLayouts INCLUDES;

    static {
        // Six binding slots in total; the layout at slot 1 includes view_circular_avatar, whose
        // binding lands in slot 3.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(
                /* index, names, indexes, layouts */
                1, new String[] { "view_circular_avatar" },
                new int[] { 3 },
                new int[] { R.layout.view_circular_avatar}
        );
    }

    // Views
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Views without binding expressions are found by id and placed in slots 4 and 5; slots 0
        // to 2 are found through layout tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.space_bottom, 4);
        VIEW_ID_MAP.put(R.id.space_side,   5);
    }

    // Data bindings
    public final CardView cardView;

    // Data fields
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills a six-element array that the private
     * constructor unpacks by slot index.
     */
    public CircularAvatarCardBinding(final DataBindingComponent bindingComponent,
                                     final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Slot 3 is the included avatar binding and slot 2 the title text; both go to the parent,
     * which exposes them as indexHolder and titleView.
     */
    private CircularAvatarCardBinding(final DataBindingComponent bindingComponent,
                                      final View root,
                                      final Object[] bindings) {
        super(
                /* binding component */ bindingComponent,
                /* root */              root,
                (ImageBindingBase) bindings[3],
                (TextView)      bindings[2]
        );

        final Space spaceBottom = (Space) bindings[4];
        final Space spaceSide = (Space) bindings[5];

        // Registering the included binding as a child lets its own pending changes count toward
        // this binding's state.
        if (indexHolder != null) {
            setContainedBinding(indexHolder);
        }
        // Clearing the tags removes the markers mapBindings used to find these views, so they
        // don't leak into later code that reads view tags.
        titleView.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view return this
        // instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits with the single full-refresh
            // bit, which every mask in executeBindings includes.
            dirtyFlags = 0x8;
        }
        // The child is refreshed too, since this binding only pushes values into it and does not
        // redraw its views.
        indexHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is either in this binding's flags or still queued in the included avatar
        // binding.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (indexHolder.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String notificationUserDisplayName = null;
        Notification2.FriendshipAccepted uiModelData = null;
        NotificationsAdapter.UiModel.FriendshipAccepted tabStateUiModel = tabState;
        ImageLoader indexStateImageOptions = indexState;

        boolean tabStateDataRead = false;
        java.lang.String tabStateDataUserDisplayName = null;
        int tabStateDataBackgroundColor = 0;
        Uri tabStateDataUserAvatarUri = null;
        java.lang.String tabStateDataUserMessage = null;
        int tabStateDataRead1CardColor = 0;

        // 0xa is tab state (0x2) or full refresh (0x8). For example, setTabState alone leaves 0x2,
        // so 0x2 & 0xa = 2 and the data is read; setImageOptions alone leaves 0x4, so this block
        // is skipped.
        long dirtyFlagsAnd10 = dirtyFlags & 0xaL;
        if (dirtyFlagsAnd10 != 0) {
            // With no tab state, or no data in it, the locals keep their defaults: null texts and
            // URI, color 0 and unread.
            if (tabStateUiModel != null) {
                uiModelData = tabStateUiModel.getData();
            }

            if (uiModelData != null) {
                notificationUserDisplayName = uiModelData.getUserDisplayName();
                tabStateDataRead = uiModelData.isRead();
                tabStateDataUserAvatarUri = uiModelData.getUserAvatarUri();
                tabStateDataBackgroundColor = uiModelData.getBackgroundColor();
                tabStateDataUserMessage = uiModelData.getText();
            }

            if (dirtyFlagsAnd10 != 0) {
                if (tabStateDataRead) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Read notifications use notification_read_color; unread ones, including the no-data
            // case, use white.
            int tabStateDataRead1CardColorRes = tabStateDataRead ? R.color.notification_read_color : R.color.white;
            tabStateDataRead1CardColor = getColorFromResource(cardView, tabStateDataRead1CardColorRes);
        }

        // 0xc is image options (0x4) or full refresh (0x8).
        final long dirtyFlagsAnd0c = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0xaL) != 0) {
            // Avatar URI and background color are pushed into the included binding, which renders
            // them when executeBindingsOn runs below.
            indexHolder.setImageUri(tabStateDataUserAvatarUri);
            indexHolder.setImageResId(tabStateDataBackgroundColor);
            // The message text is set with the user's display name passed separately for bold
            // formatting.
            BindingAdapters.setTextWithBold(titleView, tabStateDataUserMessage, notificationUserDisplayName);
            cardView.setCardBackgroundColor(tabStateDataRead1CardColor);
        }

        // Only a full refresh sets this, because it comes from a dimension resource rather than
        // from a variable.
        if ((dirtyFlags & 0x8L) != 0) {
            indexHolder.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }

        if (dirtyFlagsAnd0c != 0) {
            indexHolder.setImageModel(indexStateImageOptions);
        }
        // Runs after all values are pushed into the child so its views reflect this pass.
        executeBindingsOn(indexHolder);
    }

    /**
     * Local field 0 is the included avatar binding; any other field id is ignored and reports no
     * change.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeIndexHolder(fieldId, (ImageBindingBase) object);
            }
        }
        return false;
    }
    private boolean onChangeIndexHolder(int fieldId, ImageBindingBase indexHolder) {
        switch (fieldId) {
            // Field id 0 is the whole-object change; marking bit 0x1 and returning true makes the
            // framework request a rebind.
            case 0 :{
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The included binding gets the same owner so any lifecycle-aware observation inside it
     * follows the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        indexHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        if (24 == variableId) {
            setTabState((NotificationsAdapter.UiModel.FriendshipAccepted) variable);
            variableSet = true;
        }
        else if (8 == variableId) {
            setImageOptions((ImageLoader) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next executeBindings re-reads notification data, notifies observers of
     * property 24, then schedules a rebind.
     */
    @Override
    public final void setTabState(final NotificationsAdapter.UiModel.FriendshipAccepted tabState) {
        this.tabState = tabState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    /**
     * Sets bit 0x4 so only the image model is re-pushed into the child on the next pass, then
     * notifies property 8 and schedules a rebind.
     */
    @Override
    public final void setImageOptions(final ImageLoader indexState) {
        this.indexState = indexState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

}
