/*
 * Keeps the start screen in step with a StartViewModel. Five LiveData values from it drive the
 * title and body visibility, the caption's text, icon and visibility, and which ViewSwitcher child
 * is shown, and its animator and update listeners are attached to the Lottie view. setUiState()
 * and each LiveData change OR a bit into mDirtyFlags and request a rebind. executeBindings() takes
 * and clears the bits under the lock, re-registers observers for each LiveData it reads, and
 * updates only the views whose masks match. The listeners it added last are kept in two fields, so
 * the next pass can remove them before adding new ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.animation.AnimationUpdater;
import app.lego.util.ButtonBindingAdapters;
import app.listeners2.AnimatorListenerAdapter;
import start.StartViewModel;
import app.ui.binding.BindingAdapters;
import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binds StartViewModel to the start screen. Dirty bits: 0x1 isLoading, 0x2 iconResId, 0x4
 * showCaption, 0x8 showContent, 0x10 textResId, 0x20 uiState replaced, 0x40 full rebind from invalidateAll().
 */
public final class StartScreenBinding extends ButtonsLottieBinding {

    /**
     * Only btn_start and start_screen_brick_loader are looked up by id, at indices 6 and 7;
     * mapBindings() is given 8 so that indices 0 to 7 fit.
     */
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_start, 6);
        sViewsWithIds.put(R.id.start_screen_brick_loader, 7);
    }
    // views
    public final ViewSwitcher viewSwitcher;

    public StartScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private StartScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index in each cast must line up with the superclass constructor's parameter order,
        // or the cast fails with ClassCastException.
        super(bindingComponent, root
            , (LegoLifeButton) bindings[5]
            , (LegoLifeButton) bindings[6]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        final BrickLoadingAnimationView brickLoader = (BrickLoadingAnimationView) bindings[7];
        // viewSwitcher, at index 0, is the only view this class keeps in a field of its own; the
        // others live in the superclass.
        this.mPrimaryButton.setTag(null);
        this.mAnimationView.setTag(null);
        this.mTitleView.setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.mBodyView.setTag(null);
        this.mCaptionView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() replaces the all-ones initial field value with 0x40 alone. That still reaches every
        // branch of executeBindings(), because each mask there includes 0x40.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 0x40 from invalidateAll(), means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than ORing drops pending bits. Nothing is lost, because 0x40 is in
        // every mask that executeBindings() tests.
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 26 is the only variable ID this layout accepts; any other returns false and changes
        // nothing. A value that is not a StartViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setUiState((StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiState(StartViewModel UiState) {
        // A new view model sets 0x20, which re-reads every LiveData from it, moves all five
        // observer registrations and swaps the animation listeners. Null is accepted and binds
        // every value as false, 0 or no listener.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in executeBindings(): 0 isLoading, 1 iconResId, 2
        // showCaption, 3 showContent, 4 textResId. Unknown IDs return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiStateIsLoadingIlType((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeUiStateIconResIdIlType((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeUiStateShowCaptionIlTypeBoolean((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeUiStateShowContentIlTypeBoolean((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeUiStateTextResIdIlType((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's own value changed. Each of the five handlers only ORs its bit
     * and returns true, leaving the rebind to ViewDataBinding; other fieldIds return false.
     */
    private boolean onChangeUiStateIsLoadingIlType(androidx.lifecycle.LiveData UiStateIsLoadingIlType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateIconResIdIlType(androidx.lifecycle.LiveData UiStateIconResIdIlType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateShowCaptionIlTypeBoolean(androidx.lifecycle.LiveData UiStateShowCaptionIlTypeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateShowContentIlTypeBoolean(androidx.lifecycle.LiveData UiStateShowContentIlTypeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateTextResIdIlType(androidx.lifecycle.LiveData UiStateTextResIdIlType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step lets a change that arrives mid-pass set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass is bound from the same view model even if
        // setUiState() runs concurrently.
        StartViewModel uiState = mUiState;
        boolean UiStateIsLoadingIlTypeBoolean;
        int UiStateIconResIdIlTypeInt0;
        AnimatorListenerAdapter javaDataBindingUiStateListener;
        AnimationUpdater javaDataBindingUiStateUpdateListener;
        boolean UiStateShowCaptionIlTypeBoolean;
        int javaDataBindingUiStateShowContentIlTypeInt0;
        int javaDataBindingUiStateTextResIdIlTypeInt0;

        // 0x7f matches any of the seven bits. Otherwise every local takes its default, and none of
        // the view updates below run, since each of their masks lies within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x40 | 0x20 | 0x1, so the loading value is re-read on full rebind, on a new
            // uiState, or when its own LiveData changes. A null uiState still passes null to updateLiveDataRegistration().
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData UiStateIsLoadingIlType = uiState != null ? uiState.isLoading : null;
                updateLiveDataRegistration(0, UiStateIsLoadingIlType);
                UiStateIsLoadingIlTypeBoolean = ViewDataBinding.safeUnbox(UiStateIsLoadingIlType != null ? (Boolean) UiStateIsLoadingIlType.getValue() : null);
            } else {
                UiStateIsLoadingIlTypeBoolean = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData UiStateIconResIdIlType = uiState != null ? uiState.iconResId : null;
                updateLiveDataRegistration(1, UiStateIconResIdIlType);
                UiStateIconResIdIlTypeInt0 = ViewDataBinding.safeUnbox(UiStateIconResIdIlType != null ? (Integer) UiStateIconResIdIlType.getValue() : null);
            } else {
                UiStateIconResIdIlTypeInt0 = 0;
            }
            // The listeners are plain fields rather than LiveData. They are read only on full
            // rebind or on a new uiState, and they need no observer slot.
            if ((dirtyFlags & 0x60L) != 0 && uiState != null) {
                javaDataBindingUiStateListener = uiState.animatorListener;
                javaDataBindingUiStateUpdateListener = uiState.animationUpdater;
            } else {
                javaDataBindingUiStateListener = null;
                javaDataBindingUiStateUpdateListener = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData UiStateShowCaptionIlType = uiState != null ? uiState.showCaption : null;
                updateLiveDataRegistration(2, UiStateShowCaptionIlType);
                UiStateShowCaptionIlTypeBoolean = ViewDataBinding.safeUnbox(UiStateShowCaptionIlType != null ? (Boolean) UiStateShowCaptionIlType.getValue() : null);
            } else {
                UiStateShowCaptionIlTypeBoolean = false;
            }
            long showContentFlags = dirtyFlags & 0x68L;
            if (showContentFlags != 0) {
                LiveData UiStateShowContentIlType = uiState != null ? uiState.showContent : null;
                updateLiveDataRegistration(3, UiStateShowContentIlType);
                // Example: showContent holding true gives child index 1, while false, null or no
                // view model gives 0.
                javaDataBindingUiStateShowContentIlTypeInt0 = ViewDataBinding.safeUnbox(UiStateShowContentIlType != null ? (Boolean) UiStateShowContentIlType.getValue() : null) ? 1 : 0;
                if (showContentFlags != 0) {
                    dirtyFlags |= javaDataBindingUiStateShowContentIlTypeInt0 != 0 ? 0x100L : 0x80L;
                }
            } else {
                javaDataBindingUiStateShowContentIlTypeInt0 = 0;
            }
            // 0x70 is full rebind, a new uiState or a textResId change. The value goes straight to
            // setText(int) as a string resource ID.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData UiStateTextResIdIlType = uiState != null ? uiState.textResId : null;
                updateLiveDataRegistration(4, UiStateTextResIdIlType);
                javaDataBindingUiStateTextResIdIlTypeInt0 = ViewDataBinding.safeUnbox(UiStateTextResIdIlType != null ? (Integer) UiStateTextResIdIlType.getValue() : null);
            } else {
                javaDataBindingUiStateTextResIdIlTypeInt0 = 0;
            }
        } else {
            javaDataBindingUiStateListener = null;
            javaDataBindingUiStateUpdateListener = null;
            javaDataBindingUiStateTextResIdIlTypeInt0 = 0;
            UiStateIsLoadingIlTypeBoolean = false;
            UiStateIconResIdIlTypeInt0 = 0;
            javaDataBindingUiStateShowContentIlTypeInt0 = 0;
            UiStateShowCaptionIlTypeBoolean = false;
        }
        // Label colors come from fixed color resources resolved through the button, so they are
        // set only on full rebind and reapplied on each invalidateAll().
        if ((dirtyFlags & 0x40L) != 0) {
            LegoLifeButton primaryButton = this.mPrimaryButton;
            ButtonBindingAdapters.setLabelColors(primaryButton,
                    ViewDataBinding.getColorFromResource(primaryButton, com.alnolin.common.legolife.R.color.text_only_button_default),
                    ViewDataBinding.getColorFromResource(this.mPrimaryButton, com.alnolin.common.legolife.R.color.text_only_button_default_pressed));
        }
        // This runs on every uiState set and every invalidateAll() call, and each call swaps the previously
        // added listeners for the current ones.
        if ((dirtyFlags & 0x60L) != 0) {
            // Removal uses the remembered instances rather than the new uiState's, because the
            // previous view model's listeners are the ones still attached.
            if (mBoundAnimatorListener != null) {
                this.mAnimationView.removeAnimatorListener(mBoundAnimatorListener);
            }
            if (mBoundUpdateListener != null) {
                this.mAnimationView.removeUpdateListener(mBoundUpdateListener);
            }
            mBoundAnimatorListener = javaDataBindingUiStateListener;
            mBoundUpdateListener = javaDataBindingUiStateUpdateListener;
            if (javaDataBindingUiStateListener != null) {
                this.mAnimationView.addAnimatorListener(javaDataBindingUiStateListener);
            }
            if (javaDataBindingUiStateUpdateListener != null) {
                this.mAnimationView.addAnimatorUpdateListener(javaDataBindingUiStateUpdateListener);
            }
        }
        // The loading flag goes to setVisibleOrGone for both title and body, so the two always
        // change together.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mTitleView, UiStateIsLoadingIlTypeBoolean);
            BindingAdapters.setVisibleOrGone(this.mBodyView, UiStateIsLoadingIlTypeBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.viewSwitcher.setDisplayedChild(javaDataBindingUiStateShowContentIlTypeInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mCaptionView.setText(javaDataBindingUiStateTextResIdIlTypeInt0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Text and icon update under separate masks, so a new icon alone leaves the text as it
            // is. An icon ID of 0 from a null view model, LiveData or value means no left
            // drawable.
            this.mCaptionView.setCompoundDrawablesWithIntrinsicBounds(UiStateIconResIdIlTypeInt0, 0, 0, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Caption visibility has its own LiveData and does not depend on whether text or icon
            // were set.
            BindingAdapters.setVisibleOrGone(this.mCaptionView, UiStateShowCaptionIlTypeBoolean);
        }
    }
    /**
     * Written only in executeBindings(). Each holds what was last added to mAnimationView, or null
     * when nothing was added.
     */
    private AnimatorListenerAdapter mBoundAnimatorListener;
    private AnimationUpdater mBoundUpdateListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
