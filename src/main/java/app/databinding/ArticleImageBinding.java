/*
 * Binds a single feed item's action bar: a like button and a share icon whose visibility and
 * colors come from a FeedItem.SingleItemWithAction controller. setVariable stores the controller
 * under id 24 and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings snapshots and
 * clears the bits under the lock, then runs only the adapters whose inputs are dirty. Controller
 * values are rebound on either bit, while label colors, which come only from color resources, are
 * applied just on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import app.detail.adapter.FeedItem;
import app.group.GroupColor;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ArticleImageBinding extends ActionBarBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 marks a changed controller and bit 2 a full rebind. The initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.image, 3);
        viewIds.put(R.id.hub_campaign_indicator, 4);
        viewIds.put(R.id.type, 5);
    }

    public ArticleImageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: slots 3 to 5 are found by id through viewIds, and the rest by their binding
        // tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIds));
    }

    private ArticleImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LegoLifeButton) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (EditorialTypeIndicatorView) bindings[5]);
        this.likeButton.setTag(null);
        this.shareIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 24 is refused with false and leaves the dirty flags untouched.
        if (24 != variableId) {
            return false;
        }
        // Stored before the dirty bit is set so the next executeBindings reads the new controller.
        // A null controller is accepted and binds both views as gone, with null colors.
        this.controller = (FeedItem.SingleItemWithAction) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change arriving during
            // binding sets fresh bits for another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.SingleItemWithAction controller = this.controller;
        // Nonzero on either bit 1 or bit 2. After invalidateAll alone, dirty is 2 and 2 & 3 = 2,
        // so the controller values are still rebound.
        long controllerDirty = dirty & 3;
        boolean buttonVisible = false;
        String primaryColor = null;
        boolean iconVisible;
        String secondaryColor;
        if (controllerDirty != 0) {
            GroupColor groupColor;
            if (controller != null) {
                buttonVisible = controller.getShowButton();
                groupColor = controller.getGroupColor();
                iconVisible = controller.isVideo();
            } else {
                iconVisible = false;
                groupColor = null;
            }
            // Without a group color both hex strings stay null and reach the color adapter as
            // null.
            if (groupColor != null) {
                primaryColor = groupColor.getPrimary();
                secondaryColor = groupColor.getSecondary();
            } else {
                secondaryColor = null;
            }
        } else {
            // Defaults for the path where nothing is dirty. They are never applied, because the
            // binding block below tests the same mask.
            iconVisible = false;
            secondaryColor = null;
        }
        if (controllerDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.likeButton, buttonVisible);
            ButtonBindingAdapters.setIconColorsFromHex(this.likeButton, primaryColor, secondaryColor);
            BindingAdapters.setVisibleOrGone(this.shareIcon, iconVisible);
        }
        // Runs only on a full invalidation, because the label colors come from resources and don't
        // depend on the controller.
        if ((dirty & 2) != 0) {
            LegoLifeButton likeButton = this.likeButton;
            ButtonBindingAdapters.setLabelColors(likeButton, getColorFromResource(likeButton, R.color.text_only_button_default), getColorFromResource(this.likeButton, R.color.text_only_button_default_pressed));
        }
    }
}
