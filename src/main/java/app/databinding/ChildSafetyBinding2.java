/*
 * Keeps the child-safety reminder screen in step with six Boolean toggles and an
 * UploadFlowViewModel, whose isUploadEnabled and isPublishing LiveData values it observes. Each
 * setter or LiveData change ORs its bit into mDirtyFlags and requests a rebind. executeBindings()
 * later takes and clears those bits under the lock and touches only the views whose masks match.
 * Five ClickListener callbacks send taps back through onClick(int), which posts a moderation tip
 * event to the current view model. Taps do nothing until a view model is set, because every click
 * case checks it for null first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import listener.ClickListener;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import livedata.ConsumableEvent;

/**
 * Binds the upload view model and toggle flags to the child safety reminder. Dirty bits: 0x1
 * isUploadEnabled, 0x2 isPublishing, 0x4 firstToggle, 0x8 secondToggle, 0x20 thirdToggle, 0x40
 * fourthToggle, 0x80 sixthToggle, 0x100 uploadStatus replaced, 0x200 fifthToggle, 0x400 full
 * rebind from invalidateAll().
 */
public final class ChildSafetyBinding2 extends ChildSafetyReminderBinding implements ClickListener.ClickCallback {

    /**
     * Maps the ids of views found by id to their index in the array that mapBindings() fills; the
     * 17 passed there covers indices 0 to 16.
     */
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.toolbar_shadow, 12);
        sViewsWithIds.put(R.id.bottom_sheet_background, 13);
        sViewsWithIds.put(R.id.child_safety_reminder, 14);
        sViewsWithIds.put(R.id.fullscreen_content, 15);
        sViewsWithIds.put(R.id.fullscreen_close_button, 16);
    }
    // views
    public final Group contentGroup;
    public final Group footerGroup;
    public final ConstraintLayout containerLayout;
    // listeners
    public final ClickListener callbackFive;
    public final ClickListener callbackThree;
    public final ClickListener callbackOne;
    public final ClickListener callbackFour;
    public final ClickListener callbackTwo;

    /**
     * mapBindings() walks root and returns the views by index, and the private constructor hands
     * them out.
     */
    public ChildSafetyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ChildSafetyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index for each cast must match the superclass constructor's parameter order, or the
        // cast fails with ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ChildSafetyReminderView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[11]
            , (ImageView) bindings[16]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ViewSwitcher) bindings[1]
            , (TextView) bindings[10]
            );
        final View bottomSheetBackground = (View) bindings[13];
        final ConstraintLayout toolbar = (ConstraintLayout) bindings[9];
        final ImageView toolbarShadow = (ImageView) bindings[12];
        // Clears the tags of the views this binding updates once they have been mapped; views
        // reached only by id are not touched here.
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.contentGroup = (Group) bindings[6];
        this.contentGroup.setTag(null);
        this.footerGroup = (Group) bindings[7];
        this.footerGroup.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[8];
        this.containerLayout.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.viewSwitcher.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding(root) looks it up.
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener number is the sourceId switched on in onClick(int). executeBindings()
        // attaches them as viewSwitcher 1, secondImage 2, imageView 3, firstImage 4, thirdImage 5.
        this.callbackFive = new ClickListener(this, 5);
        this.callbackThree = new ClickListener(this, 3);
        this.callbackOne = new ClickListener(this, 1);
        this.callbackFour = new ClickListener(this, 4);
        this.callbackTwo = new ClickListener(this, 2);
        // Overwrites the all-ones initial value with 0x400 alone. Every mask in executeBindings() includes
        // 0x400, so the first pass updates every view.
        invalidateAll();
    }

    /**
     * True while any bit is set, including the 0x400 that invalidateAll() leaves until
     * executeBindings() consumes it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning rather than ORing drops any pending bits. Nothing is lost, because 0x400 is part
     * of every mask that executeBindings() tests.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Each known variable ID is routed to its setter. An unknown ID returns false and changes
        // nothing. A value of the wrong type fails its cast with ClassCastException, while null
        // passes through.
        boolean variableSet = true;
        if (6 == variableId) {
            setShowCloseButton((Boolean) variable);
        }
        else if (9 == variableId) {
            setShowDescription((Boolean) variable);
        }
        else if (8 == variableId) {
            // Stored without a dirty bit or rebind, and executeBindings() never reads imageModel.
            this.article = (ImageLoader) variable;
        }
        else if (10 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else if (13 == variableId) {
            setShowTitle((Boolean) variable);
        }
        else if (14 == variableId) {
            setShowAction((Boolean) variable);
        }
        else if (26 == variableId) {
            setUploadStatus((UploadFlowViewModel) variable);
        }
        else if (12 == variableId) {
            setShowMessage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setShowCloseButton(Boolean showCloseButton) {
        // Each toggle setter follows the same order: store the value, OR its dirty bit under the
        // lock, notify with the ID that setVariable() matched, then request a rebind. The bit is
        // set before requestRebind(), so the scheduled pass sees it.
        this.showCloseButton = showCloseButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setArticle(ImageLoader article) {
        this.article = article;
    }
    @Override
    public final void setShowDescription(Boolean showDescription) {
        this.showDescription = showDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public final void setShowAction(Boolean showAction) {
        this.showAction = showAction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void setUploadStatus(UploadFlowViewModel uploadStatus) {
        // Replacing the view model sets 0x100. In executeBindings() this re-reads both LiveData
        // fields from the new model and moves the observer registrations to them.
        this.uploadStatus = uploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public final void setShowMessage(Boolean showMessage) {
        this.showMessage = showMessage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in executeBindings(): 0 isUploadEnabled, 1 isPublishing.
        // Unknown IDs return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadStatusIsUploadEnabledIlType((LiveData) object, fieldId);
            case 1 :
                return onChangeUploadStatusIsPublishingIlType((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's own value changed. The handler only records the bit, and
     * returning true lets ViewDataBinding request the rebind; any other fieldId is ignored.
     */
    private boolean onChangeUploadStatusIsUploadEnabledIlType(LiveData<Boolean> UploadStatusIsUploadEnabledIlType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadStatusIsPublishingIlType(LiveData<Boolean> UploadStatusIsPublishingIlType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        Boolean javaDataBindingFirstToggle = showCloseButton;
        Boolean javaDataBindingSecondToggle = showDescription;
        Boolean javaDataBindingThirdToggle = showIcon;
        Boolean javaDataBindingFourthToggle = showTitle;
        Boolean javaDataBindingSixthToggle = showAction;
        UploadFlowViewModel javaDataBindingUploadViewModel1 = uploadStatus;
        Boolean javaDataBindingFifthToggle = this.showMessage;
        // 0x404 is full rebind or showCloseButton. The toggle becomes a child index: true gives 1,
        // and false or null gives 0, since safeUnbox turns null into false.
        long firstToggleFlags = dirtyFlags & 0x404L;
        boolean fifthToggleBoolean = false;
        int javaDataBindingFirstToggleInt18;
        if (firstToggleFlags != 0) {
            javaDataBindingFirstToggleInt18 = ViewDataBinding.safeUnbox(javaDataBindingFirstToggle) ? 1 : 0;
            if (firstToggleFlags != 0) {
                dirtyFlags |= javaDataBindingFirstToggleInt18 != 0 ? 0x4000L : 0x2000L;
            }
        } else {
            javaDataBindingFirstToggleInt18 = 0;
        }
        boolean javaDataBindingSecondToggleInt18;
        // showDescription drives both contentGroup and footerGroup, so the two groups get the same
        // visibility in every pass.
        if ((dirtyFlags & 0x408L) != 0) {
            javaDataBindingSecondToggleInt18 = ViewDataBinding.safeUnbox(javaDataBindingSecondToggle);
        } else {
            javaDataBindingSecondToggleInt18 = false;
        }
        // When a toggle's bit is clear its local stays false, but the matching view update below
        // tests the same mask, so that default never reaches a view.
        boolean thirdToggleBoolean = (dirtyFlags & 0x420L) != 0 ? ViewDataBinding.safeUnbox(javaDataBindingThirdToggle) : false;
        boolean fourthToggleBoolean = (dirtyFlags & 0x440L) != 0 ? ViewDataBinding.safeUnbox(javaDataBindingFourthToggle) : false;
        boolean sixthToggleBoolean = (dirtyFlags & 0x480L) != 0 ? ViewDataBinding.safeUnbox(javaDataBindingSixthToggle) : false;
        // Starts at 0.0F, but it is only read under mask 0x501, the same mask that assigns it 1.0F
        // or 0.5F.
        float isUploadEnabledF1F05 = 0.0F;
        boolean isUploadEnabledBoolean;
        boolean isPublishingBoolean;
        // 0x503 = 0x400 | 0x100 | 0x3, so both LiveData values are re-read on full rebind, on a
        // new view model, or when either changes. A null view model still passes null to updateLiveDataRegistration.
        if ((dirtyFlags & 0x503L) != 0) {
            long uploadEnabledFlags = dirtyFlags & 0x501L;
            if (uploadEnabledFlags != 0) {
                LiveData UploadStatusIsUploadEnabledIlType = javaDataBindingUploadViewModel1 != null ? javaDataBindingUploadViewModel1.isUploadEnabled() : null;
                // Slot 0 is the localFieldId that onFieldChange() routes to the upload-enabled
                // handler. Passing a different LiveData moves the observer, and passing null drops
                // it.
                updateLiveDataRegistration(0, UploadStatusIsUploadEnabledIlType);
                // A missing view model, a missing LiveData and a LiveData with no value yet all
                // read as false. Example: getValue() returns null, so firstImage gets alpha 0.5
                // and setEnabled(false).
                isUploadEnabledBoolean = ViewDataBinding.safeUnbox(UploadStatusIsUploadEnabledIlType != null ? (Boolean) UploadStatusIsUploadEnabledIlType.getValue() : null);
                if (uploadEnabledFlags != 0) {
                    dirtyFlags |= isUploadEnabledBoolean ? 0x1000L : 0x800L;
                }
                // dimmed while upload is disabled
                isUploadEnabledF1F05 = isUploadEnabledBoolean ? 1.0F : 0.5F;
            } else {
                isUploadEnabledBoolean = false;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                LiveData UploadStatusIsPublishingIlType = javaDataBindingUploadViewModel1 != null ? javaDataBindingUploadViewModel1.isPublishing() : null;
                // Slot 1 follows the same rule for isPublishing. It is refreshed on full rebind,
                // on a new view model or on its own change, but not when only isUploadEnabled
                // changed.
                updateLiveDataRegistration(1, UploadStatusIsPublishingIlType);
                isPublishingBoolean = ViewDataBinding.safeUnbox(UploadStatusIsPublishingIlType != null ? (Boolean) UploadStatusIsPublishingIlType.getValue() : null);
            } else {
                isPublishingBoolean = false;
            }
        } else {
            isPublishingBoolean = false;
            isUploadEnabledBoolean = false;
        }
        // 0x600 is full rebind or showMessage. The result sets firstImage's selected state;
        // firstImage is the same view whose alpha and enabled state follow isUploadEnabled.
        long fifthToggleFlags = dirtyFlags & 0x600L;
        if (fifthToggleFlags != 0) {
            fifthToggleBoolean = ViewDataBinding.safeUnbox(javaDataBindingFifthToggle);
        }
        // The five ClickListener objects are final, so attaching them once per full rebind is
        // enough. Partial passes leave the click listeners alone.
        if ((dirtyFlags & 0x400L) != 0) {
            this.imageView.setOnClickListener(this.callbackThree);
            this.firstImage.setOnClickListener(this.callbackFour);
            this.secondImage.setOnClickListener(this.callbackTwo);
            this.thirdImage.setOnClickListener(this.callbackFive);
            this.viewSwitcher.setOnClickListener(this.callbackOne);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            BindingAdapters.setSelectedState(this.imageView, thirdToggleBoolean);
        }
        if (fifthToggleFlags != 0) {
            BindingAdapters.setSelectedState(this.firstImage, fifthToggleBoolean);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            BindingAdapters.setVisibleOrGone(this.contentGroup, javaDataBindingSecondToggleInt18);
            BindingAdapters.setVisibleOrGone(this.footerGroup, javaDataBindingSecondToggleInt18);
        }
        // Only isPublishing decides containerLayout's visibility. With no view model it reads as
        // false.
        if ((dirtyFlags & 0x502L) != 0) {
            BindingAdapters.setVisibleOrGone(this.containerLayout, isPublishingBoolean);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // View.setAlpha exists from API level 11, so builds below that get only the enabled
            // state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstImage.setAlpha(isUploadEnabledF1F05);
            }
            // setEnabled runs regardless of the ViewDataBinding.getBuildSdkInt() check that guards setAlpha.
            this.firstImage.setEnabled(isUploadEnabledBoolean);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            BindingAdapters.setSelectedState(this.secondImage, fourthToggleBoolean);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapters.setSelectedState(this.thirdImage, sixthToggleBoolean);
        }
        // Uses the 0 or 1 computed earlier. A ViewSwitcher holds at most two children, so these
        // are its only indices.
        if ((dirtyFlags & 0x404L) != 0) {
            this.viewSwitcher.setDisplayedChild(javaDataBindingFirstToggleInt18);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // viewSwitcher posts ModerationReminderTipState, secondImage KeepPrivateTipState,
        // imageView DismissTipState, firstImage DiscardPublishTipState and thirdImage
        // GifWarningTipState. An unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                UploadFlowViewModel uploadStatus = this.uploadStatus;
                // The field is copied to a local first, so the null check and the call use the
                // same instance. A new ConsumableEvent is built per tap, so repeated taps on one
                // view post separate events.
                if (uploadStatus != null) {
                    uploadStatus.moderationTipEvent.setValue(new ConsumableEvent<>(UploadFlowViewModel.ModerationTip.ModerationReminderTipState.INSTANCE));
                }
                break;
            }
            case 2: {
                UploadFlowViewModel uploadStatus = this.uploadStatus;
                if (uploadStatus != null) {
                    uploadStatus.moderationTipEvent.setValue(new ConsumableEvent<>(UploadFlowViewModel.ModerationTip.KeepPrivateTipState.INSTANCE));
                }
                break;
            }
            case 3: {
                UploadFlowViewModel uploadStatus = this.uploadStatus;
                if (uploadStatus != null) {
                    uploadStatus.moderationTipEvent.setValue(new ConsumableEvent<>(UploadFlowViewModel.ModerationTip.DismissTipState.INSTANCE));
                }
                break;
            }
            case 4: {
                UploadFlowViewModel uploadStatus = this.uploadStatus;
                if (uploadStatus != null) {
                    uploadStatus.moderationTipEvent.setValue(new ConsumableEvent<>(UploadFlowViewModel.ModerationTip.DiscardPublishTipState.INSTANCE));
                }
                break;
            }
            case 5: {
                UploadFlowViewModel uploadStatus = this.uploadStatus;
                if (uploadStatus != null) {
                    uploadStatus.moderationTipEvent.setValue(new ConsumableEvent<>(UploadFlowViewModel.ModerationTip.GifWarningTipState.INSTANCE));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
