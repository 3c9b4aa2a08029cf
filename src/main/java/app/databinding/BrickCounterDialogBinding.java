/*
 * Binds the brick counter dialog layout to a ScreenViewModel and feeds its brick counter into an
 * included item binding. The constructor maps 14 view slots, passes them to the superclass and
 * registers the included item as a nested binding. Setters and nested-item changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits and clears them
 * under the lock, then applies only the branches the bits select. The binding's lifecycle owner,
 * invalidation and pending state are passed on to the nested item so both update together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.profile.sets.ProfileSetsAdapter;
import app.lego.util.ButtonBindingAdapters;
import screen.ScreenViewModel;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class BrickCounterDialogBinding extends ScreenContentBinding2 {

    /**
     * Describes the single include: item_profile_sets_brick_counter at bindings slot 5, nested in
     * the view at slot 1. The static block fills it in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 3, 4 and 8 are mapped but not handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 is a nested item change, 0x2 is a new view model and 0x4 is a full invalidation.
     * The start value of -1 marks everything as pending until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public BrickCounterDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root once and returns 14 slots. The indices must agree with sIncludes,
        // sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BrickCounterDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A slot whose view has a different type fails here with ClassCastException.
        super(bindingComponent, root, (TextView) bindings[10], (LegoLifeButton) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[11], (TextView) bindings[12], (View) bindings[6], (TextView) bindings[9], (ItemTextBinding) bindings[5], (ImageView) bindings[13], (FrameLayout) bindings[0], (ScrollView) bindings[7]);
        // Clears the lookup tags mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        // After this, changes in the nested item arrive at onFieldChange as local field 0.
        setContainedBinding(this.listItem);
        this.contentFrame.setTag(null);
        // Stores this binding on the root, so a later lookup of the root returns it instead of
        // binding it again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the nested item, is observed. Any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeListItem((ItemTextBinding) object, fieldId);
    }

    private boolean onChangeListItem(final ItemTextBinding ItemTextBinding, final int fieldId) {
        // Field id 0 stands for a change of any property.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies outside both masks tested in executeBindings, so on its own it only
                // leads to executeBindingsOn for the nested item.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The nested item gets the same owner, so its observers follow the same lifecycle.
        this.listItem.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means a local bit is set or the nested item has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.listItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed: 0x4 falls inside both masks used by
            // executeBindings, so every branch runs.
            mDirtyFlags = 0x4L;
        }
        this.listItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 26 is the view model. Other ids return false so the caller knows the variable is not
        // bound here.
        if (26 == variableId) {
            setViewModel((ScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(final ScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen together, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ScreenViewModel viewModel = this.viewModel;
        // Covers a new model (0x2) or a full invalidation (0x4). Example: flags 0x1 give 0 here,
        // so setItem is skipped and only the nested binding runs.
        final long dirtyFlagsAndBrickCounter = dirtyFlags & 0x6L;
        // A null model yields a null counter, and that null is passed to the item.
        final ProfileSetsAdapter.UiModel.BrickCounter brickCounter = dirtyFlagsAndBrickCounter != 0 && viewModel != null ? viewModel.brickCounter : null;
        // Width and colors come only from resources, so they are applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setMinWidth(this.actionButton.getResources().getDimension(R.dimen.profile_badge_detail_button_min_width));
            ButtonBindingAdapters.setLabelColors(this.actionButton, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            final LegoLifeButton actionButton = this.actionButton;
            ButtonBindingAdapters.setIconColorsOrDefault(this.actionButton, ViewDataBinding.getColorFromResource(actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
        }
        if (dirtyFlagsAndBrickCounter != 0) {
            this.listItem.setItem(brickCounter);
        }
        // Runs the nested item's pending bindings in this same pass, so the item shows the counter
        // straight away.
        executeBindingsOn(this.listItem);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] strArray = new String[1];
        strArray[0] = "item_profile_sets_brick_counter";
        int[] iArray = new int[1];
        iArray[0] = 5;
        int[] iArray2 = new int[1];
        iArray2[0] = R.layout.item_profile_sets_brick_counter;
        // The include's parent is the view at slot 1, the ConstraintLayout passed as rootLayout.
        sIncludes.setIncludes(1, strArray, iArray, iArray2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_content_guideline, 3);
        sViewsWithIds.put(R.id.end_content_guideline, 4);
        sViewsWithIds.put(R.id.brick_counter_mask, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.brick_counter_title, 9);
        sViewsWithIds.put(R.id.brick_counter_description, 10);
        sViewsWithIds.put(R.id.brick_counter_image, 11);
        sViewsWithIds.put(R.id.brick_counter_label, 12);
        sViewsWithIds.put(R.id.close, 13);
    }
}
