/*
 * Binds a keyboard-aware input layout to a KeyboardFragmentViewModel supplied through variable id
 * 26. The model exposes three LiveData values (selected tab, keyboard visibility and loading),
 * which are observed in slots 0 to 2. A change in any of them, or a new model, sets a dirty bit
 * and requests a rebind. executeBindings then takes the flags, re-registers and re-reads only the
 * affected LiveData, and writes the send button's visibility, the input view's mentioned-friends
 * count and the overlay's visibility. Each view has its own bit mask, so a change touches only the
 * views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel;

public final class KeyboardBinding extends KeyboardInputBinding {

    /**
     * Slots 4 to 12 are found by id. Slots 0 to 3 (the root ConstraintLayout and the three views
     * whose tags are cleared in the constructor) have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard_view, 4);
        sViewsWithIds.put(R.id.category_container, 5);
        sViewsWithIds.put(R.id.keyboard_input_type_layout, 6);
        sViewsWithIds.put(R.id.keyboard_category_bar_emoji_image, 7);
        sViewsWithIds.put(R.id.keyboard_category_bar_sticker_image, 8);
        sViewsWithIds.put(R.id.keyboard_category_bar_mentioning_image, 9);
        sViewsWithIds.put(R.id.keyboard_category_bar_arrow_image, 10);
        sViewsWithIds.put(R.id.input_type_separator, 11);
        sViewsWithIds.put(R.id.keyboard_sub_categories_recycler_view, 12);
    }

    // Pending binding flags; 0 after binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public KeyboardBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 13 covers slots 0 to 12 and must stay above the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private KeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are positional. The separator is in slot 11, the four category bar images are
        // in slots 10, 7, 9 and 8, the input view is in slot 1, and the two recycler views are in
        // slots 3 and 12. Reordering any of them would hand the superclass the wrong view.
        super(bindingComponent, root, (View) bindings[11], (ImageView) bindings[2]
        , (ImageView) bindings[10], (ImageView) bindings[7]
        , (ImageView) bindings[9], (ImageView) bindings[8]
        , (KeyboardAwareInputView) bindings[1]
        , (ConstraintLayout) bindings[6], (RecyclerView) bindings[3]
        , (RecyclerView) bindings[12]
        );
        // The category container and the keyboard view are cast but kept only in locals, so the
        // binding has no fields for them.
        RelativeLayout categoryContainer = (RelativeLayout) bindings[5];
        LinearLayout keyboardView = (LinearLayout) bindings[4];
        // These three views are the ones executeBindings writes to, and their tags are cleared
        // before the first pass.
        this.sendButton.setTag(null);
        this.inputView.setTag(null);
        this.overlay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 26 returns false, which tells the caller that this binding did not
        // take the variable.
        if (26 == variableId) {
            setInputState((KeyboardFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and is in every mask in executeBindings(). Other bits: 0x1
            // selectedTab, 0x2 keyboardVisible, 0x4 loading, 0x8 view model.
            mDirtyFlags = 0x10L;
        }
        // Queues a pass that runs every branch of executeBindings, because 0x10 matches all of its
        // masks.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object variable, int index) {
        // id is the slot number passed to updateLiveDataRegistration in executeBindings(), and each slot sets
        // only its own bit; indexes other than 0 and unknown ids change nothing.
        switch (id) {
            case 0: {
                LiveData selectedTab = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData keyboardVisible = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData loading = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setInputState(KeyboardFragmentViewModel InputState) {
        // The field is assigned before the bit is set, so the pass that the flag triggers reads
        // the new model.
        this.mInputState = InputState;
        synchronized (this) {
            // 0x8 is in every mask, so a new view model makes executeBindings() re-read all three LiveData and
            // move the registrations to them.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that variable 26 changed, and then
        // schedules the rebind.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // These defaults (0, false, null) are the values that reach the views when the model or a
        // LiveData value is null.
        long dirtyFlags = 0;
        int viewModelSelectedTabNumberOfMentionedFriends = 0;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelKeyboardVisibleGetValue = false;
        androidx.lifecycle.LiveData<Integer> viewModelSelectedTab = null;
        Integer viewModelSelectedTabGetValue = null;
        androidx.lifecycle.LiveData<Boolean> viewModelKeyboardVisible = null;
        Boolean viewModelKeyboardVisibleGetValue1 = null;
        androidx.lifecycle.LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue1 = null;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock. A change that arrives during
            // the pass sets a fresh bit and produces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardFragmentViewModel viewModel = this.mInputState;
        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is selectedTab (0x1), a new model (0x8) or a full refresh (0x10). For example,
            // setInputState alone gives 0x8, and 0x8 & 0x19 = 0x8, so this branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTab
                        viewModelSelectedTab = viewModel.getSelectedTab();
                    }
                    // Binds slot 0 to the current selectedTab LiveData. With no model this passes
                    // null, which leaves the slot observing nothing.
                    updateLiveDataRegistration(0, viewModelSelectedTab);


                    if (viewModelSelectedTab != null) {
                        // read viewModel.selectedTab.getValue()
                        viewModelSelectedTabGetValue = viewModelSelectedTab.getValue();
                    }

                // read ViewDataBinding.safeUnbox(viewModel.selectedTab.getValue())
                viewModelSelectedTabNumberOfMentionedFriends = ViewDataBinding.safeUnbox(viewModelSelectedTabGetValue);
            }
            // 0x1a is keyboardVisible (0x2), a new model (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyboardVisible
                        viewModelKeyboardVisible = viewModel.getKeyboardVisible();
                    }
                    updateLiveDataRegistration(1, viewModelKeyboardVisible);


                    if (viewModelKeyboardVisible != null) {
                        // read viewModel.keyboardVisible.getValue()
                        viewModelKeyboardVisibleGetValue1 = viewModelKeyboardVisible.getValue();
                    }

                // read ViewDataBinding.safeUnbox(viewModel.keyboardVisible.getValue())
                viewModelKeyboardVisibleGetValue = ViewDataBinding.safeUnbox(viewModelKeyboardVisibleGetValue1);
            }
            // 0x1c is loading (0x4), a new model (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue1 = viewModelLoading.getValue();
                    }

                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue1);
            }
        }
        // Example: when only loading changes, the flags are 0x4. 0x4 & 0x1c is non-zero, while 0x4
        // & 0x19 and 0x4 & 0x1a are both zero, so only the send button is updated.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibleOrGone(this.sendButton, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The unboxed selectedTab value is what is passed as the mentioned-friends count.
            this.inputView.setNumberOfMentionedFriends(viewModelSelectedTabNumberOfMentionedFriends);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The overlay's visibility follows keyboardVisible, and it receives false when there
            // is no model or no value.
            BindingAdapters.setVisibleOrGone(this.overlay, viewModelKeyboardVisibleGetValue);
        }
    }
}
