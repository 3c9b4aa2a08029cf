/*
 * Setting the view model ORs in bit 8 and schedules a rebind. executeBindings then registers the
 * model's uiModel and isLoading LiveData as local fields 0 and 1, reads their current values and
 * pushes them to the views. Later LiveData updates come back through onFieldChange as bit 1
 * (uiModel) or bit 2 (isLoading), so only the views fed by that source are rebound. Bit 16 is the
 * full rebind, which also applies the fixed button colours from resources.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ViewAnimationUtils2;
import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a RenleNiaOverlayViewModel. Its uiModel LiveData drives texts, visibility and colours,
 * and its isLoading LiveData controls whether the footer card is clickable.
 */
public final class RenleNiaOverlayBinding3 extends RenleNiaOverlayBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 9 to 18 hold views that have ids but no bound values; slots 0 to 8 are the root
        // and the bound views.
        sparseIntArray.put(R.id.guideline_text_start, 9);
        sparseIntArray.put(R.id.guideline_text_end, 10);
        sparseIntArray.put(R.id.close, 11);
        sparseIntArray.put(R.id.main_center_container, 12);
        sparseIntArray.put(R.id.content_image, 13);
        sparseIntArray.put(R.id.center_view, 14);
        sparseIntArray.put(R.id.brick_image, 15);
        sparseIntArray.put(R.id.spacer, 16);
        sparseIntArray.put(R.id.button_container, 17);
        sparseIntArray.put(R.id.celebration_animation, 18);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which masks 25, 26 and 27 all include.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiModel LiveData and local field 1 is the isLoading LiveData. This
        // order must match the indices passed to updateLiveDataRegistration in executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return first((LiveData) object, fieldId);
        }
        return second((LiveData) object, fieldId);
    }

    /**
     * Handles the isLoading source. A value change (field id 0) sets bit 2, which only masks 26
     * and 27 test, so only the footer's clickability is rebound.
     */
    private boolean first(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles the uiModel source. A value change sets bit 1, and mask 25 then rebinds every view
     * driven by the ui model.
     */
    private boolean second(LiveData<RenleNiaOverlayViewModel.OverlayUiModel> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public RenleNiaOverlayBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
    }

    private RenleNiaOverlayBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Bound views are taken from their slots by index; slot 12 is passed to the base class and
        // is also cast locally below.
        super(bindingComponent, view, (LegoLifeButton) bindings[7], (TextView) bindings[6], (LottieAnimationView) bindings[18], (ImageView) bindings[11], (ImageView) bindings[13], (CardView) bindings[2], (LegoLifeButton) bindings[8], (ImageView) bindings[4], (TextView) bindings[5], (CardView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[12]);
        // Views that are only laid out, never bound
        ImageView brickImage = (ImageView) bindings[15];
        FrameLayout buttonContainer = (FrameLayout) bindings[17];
        View centerView = (View) bindings[14];
        Guideline guidelineTextEnd = (Guideline) bindings[10];
        Guideline guidelineTextStart = (Guideline) bindings[9];
        ConstraintLayout mainCenterContainer = (ConstraintLayout) bindings[12];
        Space spacer = (Space) bindings[16];
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.secondaryButton.setTag(null);
        this.badgeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.badgeText.setTag(null);
        this.footerCard.setTag(null);
        this.footerText.setTag(null);
        // Lets DataBindingUtil find this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with bit 16 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 8 goes to setFeedItem and id 26 to setOverlayItem; any other id returns false.
        if (8 == variableId) {
            setFeedItem((ImageLoader) value);
        } else if (26 != variableId) {
            return false;
        } else {
            setOverlayItem((RenleNiaOverlayViewModel) value);
        }
        return true;
    }

    @Override
    public void setFeedItem(ImageLoader imageLoader) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mFeedItem = imageLoader;
    }

    @Override
    public void setOverlayItem(RenleNiaOverlayViewModel renleNiaOverlayViewModel) {
        this.mOverlayItem = renleNiaOverlayViewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new view model re-registers both LiveData sources and
            // rebinds every view driven by the model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String buttonText;
        boolean isContentImageVisible;
        String bottomDescription;
        boolean isRewardBoxVisible;
        String boxColor;
        boolean isActionButtonVisible;
        String displayedNumber;
        boolean isSecondaryButtonVisible;
        boolean isFooterClickable;
        String topDescription;
        boolean isContentLocked;
        synchronized (this) {
            // The flags are read and cleared under the lock, so LiveData updates that arrive
            // during binding set bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RenleNiaOverlayViewModel renleNiaOverlayViewModel = this.mOverlayItem;
        // Mask 27 is bits 1, 2, 8 and 16, which covers every bit the model or invalidateAll can
        // set.
        if ((27 & dirtyFlags) != 0) {
            // Mask 25 is bits 1, 8 and 16, meaning the uiModel value, the view model or a full
            // rebind has changed.
            if ((dirtyFlags & 25) != 0) {
                LiveData uiModelData = renleNiaOverlayViewModel != null ? renleNiaOverlayViewModel.getUiModel() : null;
                // Registering as local field 0 routes later value changes through onFieldChange(), which sets
                // bit 1.
                updateLiveDataRegistration(0, uiModelData);
                // A null view model, null LiveData or null value leaves every text null and every
                // flag false. That hides the content image, the badge and the footer card.
                RenleNiaOverlayViewModel.OverlayUiModel uiModel = uiModelData != null ? (RenleNiaOverlayViewModel.OverlayUiModel) uiModelData.getValue() : null;
                if (uiModel != null) {
                    buttonText = uiModel.buttonText;
                    isContentImageVisible = uiModel.isContentImageVisible;
                    topDescription = uiModel.topDescription;
                    isContentLocked = uiModel.isContentLocked;
                    bottomDescription = uiModel.bottomDescription;
                    isRewardBoxVisible = uiModel.isRewardBoxVisible;
                    boxColor = uiModel.boxColor;
                    isActionButtonVisible = uiModel.isActionButtonVisible;
                    displayedNumber = uiModel.displayedNumber;
                } else {
                    isActionButtonVisible = false;
                    displayedNumber = null;
                    isRewardBoxVisible = false;
                    boxColor = null;
                    isContentLocked = false;
                    bottomDescription = null;
                    buttonText = null;
                    isContentImageVisible = false;
                    topDescription = null;
                }
                // Only one of the two buttons is shown at a time; with a null uiModel the action
                // button fades out and the secondary button fades in.
                isSecondaryButtonVisible = !isActionButtonVisible;
            } else {
                isActionButtonVisible = false;
                displayedNumber = null;
                isSecondaryButtonVisible = false;
                isRewardBoxVisible = false;
                boxColor = null;
                isContentLocked = false;
                bottomDescription = null;
                buttonText = null;
                isContentImageVisible = false;
                topDescription = null;
            }
            // Mask 26 is bits 2, 8 and 16, meaning the isLoading value, the view model or a full
            // rebind has changed.
            if ((dirtyFlags & 26) != 0) {
                LiveData isLoadingData = renleNiaOverlayViewModel != null ? renleNiaOverlayViewModel.isLoading() : null;
                updateLiveDataRegistration(1, isLoadingData);
                // safeUnbox turns a null Boolean into false. So a loading value of true gives
                // false, while a value of false or null gives true, making the footer clickable.
                isFooterClickable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null));
            } else {
                isFooterClickable = false;
            }
        } else {
            bottomDescription = null;
            isSecondaryButtonVisible = false;
            isRewardBoxVisible = false;
            boxColor = null;
            isActionButtonVisible = false;
            topDescription = null;
            isContentLocked = false;
            isFooterClickable = false;
            displayedNumber = null;
            buttonText = null;
            isContentImageVisible = false;
        }
        // Both buttons get the same buttonText, and boxColor sets both the badge text colour and
        // the footer card background.
        if ((25 & dirtyFlags) != 0) {
            ViewAnimationUtils2.fadeViewVisibility(this.actionButton, isActionButtonVisible);
            this.actionButton.setText(buttonText);
            this.titleText.setText(bottomDescription);
            BindingAdapters.setVisibleOrGone(this.cardView, isContentImageVisible);
            ViewAnimationUtils2.fadeViewVisibility(this.secondaryButton, isSecondaryButtonVisible);
            this.secondaryButton.setText(buttonText);
            BindingAdapters.setVisibleOrGone(this.badgeView, isContentLocked);
            TextViewBindingAdapter.setText(this.badgeText, displayedNumber);
            BindingAdapters.setTextColorForBackground(this.badgeText, boxColor);
            BindingAdapters.setCardBackgroundColorHex(this.footerCard, boxColor);
            BindingAdapters.setVisibleOrGone(this.footerCard, isRewardBoxVisible);
            this.footerText.setText(topDescription);
        }
        // These resource colours do not depend on the model, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 16) != 0) {
            this.actionButton.setLabelColors(ViewDataBinding.getColorFromResource(this.actionButton, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.actionButton, R.color.text_only_button_default_pressed));
            this.secondaryButton.setLabelColors(ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text_pressed));
            LegoLifeButton legoLifeButton = this.secondaryButton;
            Integer tint = ViewDataBinding.getColorFromResource(legoLifeButton, R.color.button_default_text);
            legoLifeButton.setIconColors(tint, ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.button_default_text_pressed));
        }
        // Example: an isLoading update alone gives dirtyFlags 2. That skips mask 25 and reaches
        // only this block.
        if ((dirtyFlags & 26) != 0) {
            this.footerCard.setClickable(isFooterClickable);
        }
    }
}
