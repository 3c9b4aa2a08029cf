/*
 * Binds the puzzle box overlay screen to two LiveData values of its view model: a UI model and a
 * loading flag. setOverlayItem() and the LiveData callbacks set dirty bits and request a rebind.
 * executeBindings() takes the bits under the lock, re-registers and reads only the LiveData whose
 * masks match, then pushes texts, visibility, colours and clickability to the views. Button label
 * and icon colours are applied only on a full reset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ViewAnimationUtils2;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the puzzle box overlay views to a RenleNiaOverlayViewModel. Dirty bits: 0x1 uiModel
 * changed, 0x2 isLoading changed, 0x8 overlayItem replaced, 0x10 full reset from invalidateAll().
 */
public final class RenleNiaOverlayBinding2 extends RenleNiaOverlayBinding {

    /**
     * Eighteen slots: indexes 0 to 8 are views found from the layout, and 9 to 17 come from
     * VIEW_IDS.
     */
    public RenleNiaOverlayBinding2(androidx.databinding.DataBindingComponent $$component, View root) {
        this($$component, root, ViewDataBinding.mapBindings($$component, root, 18, null, VIEW_IDS));
    }

    private RenleNiaOverlayBinding2(androidx.databinding.DataBindingComponent $$component, View root, Object[] options) {
        super(
            $$component,
            root,
            (LegoLifeButton) options[7],
            (TextView) options[6],
            (LottieAnimationView) options[17],
            (ImageView) options[11],
            (ImageView) options[13],
            (CardView) options[2],
            (LegoLifeButton) options[8],
            (ImageView) options[4],
            (TextView) options[5],
            (CardView) options[3],
            (TextView) options[1],
            (ConstraintLayout) options[12]
        );
        ImageView brickImage = (ImageView) options[15];
        FrameLayout buttonContainer = (FrameLayout) options[16];
        View centerView = (View) options[14];
        Guideline guidelineTextEnd = (Guideline) options[10];
        Guideline guidelineTextStart = (Guideline) options[9];
        ConstraintLayout mainCenterContainer = (ConstraintLayout) options[12];

        actionButton.setTag(null);
        titleText.setTag(null);
        cardView.setTag(null);
        secondaryButton.setTag(null);
        badgeView.setTag(null);
        ((ConstraintLayout) options[0]).setTag(null);
        badgeText.setTag(null);
        footerCard.setTag(null);
        footerText.setTag(null);
        // Attaches this binding to the root view, then invalidateAll() schedules the first full
        // bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Layout ids for the nine views that only need references, mapped to slots 9 to 17.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.guideline_text_start, 9);
        VIEW_IDS.put(R.id.guideline_text_end, 10);
        VIEW_IDS.put(R.id.close, 11);
        VIEW_IDS.put(R.id.main_center_container, 12);
        VIEW_IDS.put(R.id.content_image, 13);
        VIEW_IDS.put(R.id.center_view, 14);
        VIEW_IDS.put(R.id.brick_image, 15);
        VIEW_IDS.put(R.id.button_container, 16);
        VIEW_IDS.put(R.id.celebration_animation, 17);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single reset bit.
            // Every mask checked in executeBindings() includes that bit.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the UI model LiveData and 1 is the loading LiveData, matching the slots
        // given to updateLiveDataRegistration(); only field id 0 sets a bit.
        switch (localFieldId) {
            case 0 -> {
                final LiveData uiModel = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            case 1 -> {
                final LiveData isLoading = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 8 -> this.mFeedItem = (ImageLoader) value;
            case 26 -> setOverlayItem((RenleNiaOverlayViewModel) value);
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFeedItem(ImageLoader value) {
        this.mFeedItem = value;
    }

    @Override
    public void setOverlayItem(RenleNiaOverlayViewModel value) {
        // A new view model sets 0x8, which is in both LiveData masks, so both are re-registered
        // against the new model's LiveData on the next pass.
        this.mOverlayItem = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The bits are copied and cleared under the lock, so a change that lands during
            // binding sets bits for the next pass.
            dirtyFlags = 0L;
        }

        final RenleNiaOverlayViewModel model = mOverlayItem;

        // These defaults stand when the model, a LiveData or its value is null: texts null,
        // visibility flags false, colour null.
        String newButtonText = null;
        boolean contentImageVisible = false;
        String newFooterText = null;
        boolean badgeVisible = false;
        String newTitleText = null;
        boolean footerCardVisible = false;
        String adaptColor = null;
        boolean actionButtonVisible = false;
        String newProgressText = null;
        boolean secondaryButtonVisible = false;
        boolean isNotLoading = false;

        // 0x1b is the union of both inner masks: reset 0x10, model 0x8, loading 0x2 and UI model
        // 0x1.
        if ((flags & 0x1bL) != 0) {
            // 0x19 is reset, model or UI model. A pass set off only by the loading flag (0x2)
            // skips this block and leaves all the overlay views as they are.
            if ((flags & 0x19L) != 0) {
                final LiveData uiModelLiveData = (model != null) ? model.getUiModel() : null;
                // Points slot 0 at the current model's LiveData, or drops the observer when the
                // model is null, so later values reach onFieldChange() with local id 0.
                updateLiveDataRegistration(0, uiModelLiveData);

                final RenleNiaOverlayViewModel.OverlayUiModel uiModel = (uiModelLiveData != null)
                    ? (RenleNiaOverlayViewModel.OverlayUiModel) uiModelLiveData.getValue()
                    : null;

                if (uiModel != null) {
                    newButtonText = uiModel.buttonText;
                    contentImageVisible = uiModel.isContentImageVisible;
                    newFooterText = uiModel.topDescription;
                    badgeVisible = uiModel.isContentLocked;
                    newTitleText = uiModel.bottomDescription;
                    footerCardVisible = uiModel.isRewardBoxVisible;
                    adaptColor = uiModel.boxColor;
                    actionButtonVisible = uiModel.isActionButtonVisible;
                    newProgressText = uiModel.displayedNumber;
                }
                // Computed even when uiModel is null, so with no UI model actionButtonVisible
                // stays false and secondaryButtonVisible becomes true.
                secondaryButtonVisible = !actionButtonVisible;
            }

            if ((flags & 0x1aL) != 0) {
                final LiveData isLoadingLiveData = (model != null) ? model.isLoading() : null;
                updateLiveDataRegistration(1, isLoadingLiveData);

                // A null model or value unboxes to false, so isNotLoading comes out true and the
                // footer card is made clickable.
                final Boolean isLoadingBoxed = (isLoadingLiveData != null) ? (Boolean) isLoadingLiveData.getValue() : null;
                final boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoadingBoxed);
                isNotLoading = ViewDataBinding.safeUnbox(!isLoadingUnboxed);
            }
        }

        if ((flags & 0x19L) != 0) {
            ViewAnimationUtils2.fadeViewVisibility(actionButton, actionButtonVisible);
            // Both buttons get the same text, and their visibility flags are always opposite.
            // Example: isActionButtonVisible true gives the action button true and the secondary
            // button false.
            actionButton.setText(newButtonText);
            titleText.setText(newTitleText);
            BindingAdapters.setVisibleOrGone(cardView, contentImageVisible);
            ViewAnimationUtils2.fadeViewVisibility(secondaryButton, secondaryButtonVisible);
            secondaryButton.setText(newButtonText);
            BindingAdapters.setVisibleOrGone(badgeView, badgeVisible);
            TextViewBindingAdapter.setText(badgeText, newProgressText);
            // boxColor drives both the badge text colour and the footer card background, so both
            // come from the same hex string.
            BindingAdapters.setTextColorForBackground(badgeText, adaptColor);
            BindingAdapters.setCardBackgroundColorHex(footerCard, adaptColor);
            BindingAdapters.setVisibleOrGone(footerCard, footerCardVisible);
            footerText.setText(newFooterText);
        }

        // Only the reset bit applies here, because these colours come from resources rather than
        // the model.
        if ((flags & 0x10L) != 0) {
            actionButton.setLabelColors(ViewDataBinding.getColorFromResource(actionButton, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(actionButton, R.color.text_only_button_default_pressed));

            secondaryButton.setLabelColors(ViewDataBinding.getColorFromResource(secondaryButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(secondaryButton, R.color.button_default_text_pressed));

            secondaryButton.setIconColors(ViewDataBinding.getColorFromResource(secondaryButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(secondaryButton, R.color.button_default_text_pressed));
        }

        // 0x1a is reset, new model or a loading change.
        if ((flags & 0x1aL) != 0) {
            footerCard.setClickable(isNotLoading);
        }

    }
}
