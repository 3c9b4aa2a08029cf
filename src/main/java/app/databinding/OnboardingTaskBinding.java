/*
 * Binds a celebration view model to an onboarding task card. The title text and secondary icon are
 * set from resource ids held by the model, and clicks on the action button and the icon are routed
 * back into the model. Two ClickListener instances carry source ids 1 and 2, and onClick switches
 * on that id. Dirty bit 1 marks a new view model. Bit 2, set only by invalidateAll, also triggers
 * the one-time listener and button-color setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationViewModel;

import app.ui.binding.ImageBindingAdapters;
import listener.ClickListener;
import livedata.ConsumableEvent;

public final class OnboardingTaskBinding extends OnboardingBinding implements ClickListener.ClickCallback {
    /**
     * Views with ids but no expressions take slots 5 to 10. Slots 0 to 4 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    /**
     * Carries source id 2 and is attached to icon during a full rebind.
     */
    public final ClickListener fireworksClickListener;
    /**
     * Carries source id 1 and is attached to actionButton during a full rebind.
     */
    public final ClickListener actionClickListener;

    static {
        sViewsWithIds.put(R.id.fireworks, 5);
        sViewsWithIds.put(R.id.guideline_text_start, 6);
        sViewsWithIds.put(R.id.guideline_text_end, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.second_description, 9);
        sViewsWithIds.put(R.id.button_guideline, 10);
    }

    public OnboardingTaskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OnboardingTaskBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LegoLifeButton) objArr[3], (ImageView) objArr[4], (TextView) objArr[2], (ImageView) objArr[1], (TextView) objArr[8]);
        this.dirtyFlags = -1;
        LegoLifeButton legoLifeButton = (LegoLifeButton) objArr[3];
        this.actionButton.setTag(null);
        Guideline guideline = (Guideline) objArr[10];
        this.icon.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleView.setTag(null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) objArr[5];
        Guideline guideline2 = (Guideline) objArr[7];
        Guideline guideline3 = (Guideline) objArr[6];
        ImageView imageView = (ImageView) objArr[1];
        this.secondaryIcon.setTag(null);
        TextView textView2 = (TextView) objArr[9];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once per binding and reused on every rebind. The ids given here are the cases
        // onClick handles.
        this.fireworksClickListener = new ClickListener(this, 2);
        this.actionClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; setOnboardingItem adds bit 1 on top of it.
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
        boolean variableSet = true;
        // 26 is the onboarding item variable id. Any other id returns false.
        if (26 == variableId) {
            setOnboardingItem((CelebrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        boolean viewModelData = false;
        CelebrationViewModel celebrationViewModel;
        // Both sources act the same way. With a non-null model whose getRevealed() is true, the
        // click logs the close event and posts Finished wrapped in a ConsumableEvent. With a null
        // or unrevealed model the click does nothing, and an unknown id also returns at once.
        switch (sourceId) {
            case 1:
                celebrationViewModel = this.mOnboardingItem;
                if (celebrationViewModel != null) {
                    viewModelData = true;
                }
                if (viewModelData && celebrationViewModel.getRevealed()) {
                    celebrationViewModel.legoTracking.getMessageHandler().trackEvent("feed:task:close");
                    celebrationViewModel.state.setValue(new ConsumableEvent<>(CelebrationViewModel.CelebrationEvent.Finished.INSTANCE));
                    return;
                }
                return;
            case 2:
                celebrationViewModel = this.mOnboardingItem;
                if (celebrationViewModel != null) {
                    viewModelData = true;
                }
                if (viewModelData && celebrationViewModel.getRevealed()) {
                    celebrationViewModel.legoTracking.getMessageHandler().trackEvent("feed:task:close");
                    celebrationViewModel.state.setValue(new ConsumableEvent<>(CelebrationViewModel.CelebrationEvent.Finished.INSTANCE));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setOnboardingItem(CelebrationViewModel onboardingItem) {
        this.mOnboardingItem = onboardingItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int titleRes = 0;
        int iconRes = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CelebrationViewModel celebrationViewModel = this.mOnboardingItem;
        // Mask 3 covers a new model or a full rebind. With a null model, both resource ids stay 0.
        if ((3 & dirtyFlags) != 0 && celebrationViewModel != null) {
            titleRes = celebrationViewModel.getDescriptionRes();
            iconRes = celebrationViewModel.getIconRes();
        }
        // Bit 1 is only set by invalidateAll, so listeners and button colors are bound once
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
            LegoLifeButton legoLifeButton = this.actionButton;
            // Default and pressed text colors are resolved against the button's context. The same
            // pair is then applied to the icon below.
            legoLifeButton.setLabelColors(getColorFromResource(legoLifeButton, R.color.button_default_text), getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            legoLifeButton = this.actionButton;
            Integer defaultTextColor = getColorFromResource(legoLifeButton, R.color.button_default_text);
            legoLifeButton.setIconColors(defaultTextColor, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            this.icon.setOnClickListener(this.fireworksClickListener);
        }
        // Runs on a new model alone (flags 1) as well as on a full rebind, while the block above
        // needs bit 2.
        if ((3 & dirtyFlags) != 0) {
            this.titleView.setText(titleRes);
            ImageBindingAdapters.setImageResourceIfNotNull(this.secondaryIcon, iconRes);
        }
    }
}
