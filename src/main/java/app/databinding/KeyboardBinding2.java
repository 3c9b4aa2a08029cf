/*
 * Binds a keyboard panel to one view model. Three LiveData values from it drive the send button's
 * visibility, the key list's visibility and the input view's mentioned-friends count.
 * setInputState() stores the model and marks bit 3, and each LiveData change arrives through
 * onFieldChange() and marks only its own bit. executeBindings() then takes the flags, re-reads and
 * re-registers just the values whose mask matches, and updates only the matching views.
 * invalidateAll() forces all three values to be re-read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel;

public final class KeyboardBinding2 extends KeyboardInputBinding  {

    /**
     * Maps view IDs to slots 4 to 12 of the 13-entry array; slots 0 to 3 are not keyed by ID here.
     */
    public static final SparseIntArray VIEW_IDS;

    // bit 0: selected tab, bit 1: keyboard visibility, bit 2: loading state, bit 3: input state, bit 4: rebind all
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.category_separator, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.category_container, 5);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.keyboard_input_type_layout, 6);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.keyboard_category_bar_emoji_image, 7);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.keyboard_category_bar_sticker_image, 8);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.keyboard_category_bar_mentioning_image, 9);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.keyboard_category_bar_arrow_image, 10);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.input_type_separator, 11);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.keyboard_sub_categories_recycler_view, 12);
    }

    public KeyboardBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length, one past the highest slot; null means there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private KeyboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (KeyboardAwareInputView) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[12]
                );
        RelativeLayout categoryContainer = (RelativeLayout) bindings[5];
        View categorySeparator = (View) bindings[4];
        
        // Clears the tags that mapBindings used to find these bound views and the root layout.
        this.sendButton.setTag(null);
        this.inputView.setTag(null);
        this.keysList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Registers this binding on the root for DataBindingUtil.getBinding(), then schedules the
        // first pass.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set. Every mask in executeBindings() contains 0x10, so all three values are
                // re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setInputState(KeyboardFragmentViewModel InputState) {
        // The field is written before the flag, so a pass triggered by this call sees the new
        // model. A null model is allowed and reads as tab 0, visibility false and loading false.
        this.mInputState = InputState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 26 is the same variable ID that setVariable() routes here, so observers of this binding
        // learn that the variable changed.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other ID is left unset and reported with false.
        if (26 == variableId) {
            setInputState((KeyboardFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of each updateLiveDataRegistration call in
        // executeBindings(): 0 for tab, 1 for visibility, 2 for loading.
        switch (localFieldId) {
            case 0 :
                return onChangeInputStateSelectedTab((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeInputStateKeyboardVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeInputStateLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputStateSelectedTab(LiveData<Integer> InputStateSelectedTab, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only that case marks bit 0, and it
        // returns true, which makes the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputStateKeyboardVisible(LiveData<Boolean> InputStateKeyboardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputStateLoading(LiveData<Boolean> InputStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        LiveData<Integer> inputStateSelectedTab = null;
        LiveData<Boolean> inputStateKeyboardVisible = null;
        LiveData<Boolean> inputStateLoading = null;
        KeyboardFragmentViewModel inputState = mInputState;
        int inputStateSelectedTabGetValueInt0 = 0;
        boolean inputStateKeyboardVisibleGetValue = false;
        Boolean inputStateKeyboardVisibleGetValueBoolean = null;
        Boolean inputStateLoadingGetValueBoolean = null;
        boolean inputStateLoadingGetValue = false;
        Integer inputStateSelectedTabGetValue = null;

        // 0x1f covers all five bits; when none is set, no value is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4, so the tab is re-read when it changed, when the model was
            // replaced, or on a full rebind. For example, a loading change leaves 0x4, and 0x4 &
            // 0x19 is 0, so the tab is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (inputState != null) {
                        // read inputState.selectedTab
                        inputStateSelectedTab = inputState.getSelectedTab();
                    }
                    // Called even with null, so the slot-0 observer moves to the current model's
                    // LiveData and any old one is released.
                    updateLiveDataRegistration(0, inputStateSelectedTab);


                    if (inputStateSelectedTab != null) {
                        inputStateSelectedTabGetValue = inputStateSelectedTab.getValue();
                    }


                    // A null value unboxes to 0, so the count shown is 0 until the tab LiveData
                    // has a value.
                    inputStateSelectedTabGetValueInt0 = ViewDataBinding.safeUnbox(inputStateSelectedTabGetValue);
            }
            // 0x1a is bits 1, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (inputState != null) {
                        // read inputState.keyboardVisible
                        inputStateKeyboardVisible = inputState.getKeyboardVisible();
                    }
                    updateLiveDataRegistration(1, inputStateKeyboardVisible);


                    if (inputStateKeyboardVisible != null) {
                        inputStateKeyboardVisibleGetValueBoolean = inputStateKeyboardVisible.getValue();
                    }


                    inputStateKeyboardVisibleGetValue = ViewDataBinding.safeUnbox(inputStateKeyboardVisibleGetValueBoolean);
            }
            // 0x1c is bits 2, 3 and 4; with dirtyFlags 0x4 from a loading change, only this block
            // runs.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (inputState != null) {
                        // read inputState.loading
                        inputStateLoading = inputState.getLoading();
                    }
                    updateLiveDataRegistration(2, inputStateLoading);


                    if (inputStateLoading != null) {
                        inputStateLoadingGetValueBoolean = inputStateLoading.getValue();
                    }


                    inputStateLoadingGetValue = ViewDataBinding.safeUnbox(inputStateLoadingGetValueBoolean);
            }
        }
        // These are the same masks as the read blocks, so a view is updated only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Loading drives the send button's visibility; a null loading value counts as false.
            BindingAdapters.setVisibleOrGone(this.sendButton, inputStateLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The unboxed tab value goes to setNumberOfMentionedFriends unchanged.
            this.inputView.setNumberOfMentionedFriends(inputStateSelectedTabGetValueInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The key list's visibility follows keyboardVisible, with null counting as false.
            BindingAdapters.setVisibleOrGone(this.keysList, inputStateKeyboardVisibleGetValue);
        }
    }
}
