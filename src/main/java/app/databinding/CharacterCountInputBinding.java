/*
 * Maps a 15-slot layout, including one nested layout with its own binding, into NumberInputBinding
 * and keeps that nested binding in step with this one. Dirty state lives in mDirtyFlags:
 * invalidateAll() sets bit 1, and a whole-object change reported through slot 0 sets bit 0.
 * executeBindings() takes and clears the flags under the lock and sets the nested root's elevation
 * only on bit 1. It always finishes by running the nested binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.ui.interfaces.NumberButton;

/**
 * Wraps the included avatar binding inputView. Refresh, pending state and the owner given to setLifecycleOwner()
 * are all forwarded to it.
 */
public final class CharacterCountInputBinding extends NumberInputBinding  {

    /**
     * Declares that slot 0's layout includes view_circular_avatar, whose binding goes into slot 1
     * of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDE_VIEWS;
    public static final SparseIntArray VIEW_IDS;

    static {
        // 15 matches the array length passed to mapBindings below.
        INCLUDE_VIEWS = new ViewDataBinding.IncludedLayouts(15);
        String[] includes0 = {"view_circular_avatar"};
        INCLUDE_VIEWS.setIncludes(0,
                includes0,
                new int[]{1},
                new int[]{com.alnolin.common.legolife.R.layout.view_circular_avatar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.space_anchor, 2);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.character_count, 3);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.character_count_barrier_bottom, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.character_count_barrier_end, 5);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.input_field_text, 6);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.static_text, 7);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.static_text_a, 8);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.static_text_b, 9);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.input_field_emoji, 10);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.input_field_sticker, 11);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.delete_button, 12);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.send_button, 13);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.mention_button, 14);
    }


    // bit 0: included avatar binding changed, bit 1: rebind all
    public long mDirtyFlags = -1L;

    public CharacterCountInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDE_VIEWS, VIEW_IDS));
    }

    private CharacterCountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 arrives as the nested binding, not a View, because INCLUDE_VIEWS told mapBindings
        // to bind the include there.
        super(bindingComponent, root
                , (ImageBindingBase) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                               , (ImageView) bindings[12]
                               , (FlexboxLayout) bindings[10]
                               , (FlexboxLayout) bindings[11]
                               , (EditText) bindings[6]
                               , (NumberButton) bindings[14]
                               , (ImageView) bindings[13]
                               , (TextSwitcher) bindings[7]
                               , (TextView) bindings[8]
                               , (TextView) bindings[9]
                               );
        Barrier characterCountBarrierBottom = (Barrier) bindings[4];
        Barrier characterCountBarrierEnd = (Barrier) bindings[5];
        Space spaceAnchor = (Space) bindings[2];
        
        // link the included avatar binding back to this binding
        ViewDataBinding inputView = this.inputView;
        // setContainedBinding routes the nested binding's rebind requests through this binding.
        if (inputView != null) {
            setContainedBinding(inputView);
        }
        
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        
        // Lets DataBindingUtil.getBinding(root) find this binding; invalidateAll() then schedules
        // the first pass.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit that triggers the dimension call in executeBindings().
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding fully dirty too, so the executeBindingsOn call in the next pass
        // refreshes it.
        this.inputView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings() is
        // what runs it.
        if (this.inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on lets any LiveData observed by the nested binding follow the same
        // lifecycle.
        this.inputView.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the nested binding; any other slot is ignored and reported as
                // unhandled.
                return onChangeInputView((ImageBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputView(ImageBindingBase InputView, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks bit 0; other field IDs return false
        // and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll() (bit 1). A change reported by the include alone (bit 0) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

                // The elevation comes from the content_elevation dimension, resolved in pixels
                // through the resources of this binding's root.
                this.inputView.getRoot().setElevation(getRoot().getResources().getDimension(com.alnolin.common.legolife.R.dimen.content_elevation));
        }
        // Runs on every pass, whichever bits were set, so pending work in the nested binding is
        // flushed together with this one.
        executeBindingsOn(this.inputView);
    }
}
