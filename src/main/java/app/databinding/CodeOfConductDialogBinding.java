/*
 * Drives the code-of-conduct dialog's action button from a CodeOfConductViewModel. setListener
 * stores the view model and sets bit 16; executeBindings then reads four LiveData values from it
 * (next-button alpha, done-button title, arrow icon, done-button enabled) and registers each under
 * local field ids 0 to 3. A later change to one of them reaches onFieldChange, which sets that
 * value's own bit (1, 2, 4 or 8) and triggers another pass. Each value block and its setter run
 * only when its own bit, the view-model bit 16 or the full-rebind bit 32 is set, so one changed
 * LiveData updates one button property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel;
import com.rd.PageIndicatorView;

import app.lego.util.ButtonBindingAdapters;

public final class CodeOfConductDialogBinding extends OnboardingBinding3 {
    /**
     * Maps five view ids to slots 2 to 6 of the seven-slot array; slot 0 is the root layout and
     * slot 1 the action button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.pager_indicator, 6);
    }

    public CodeOfConductDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private CodeOfConductDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[4], (LegoLifeButton) bindings[1], (ViewPager2) bindings[5], (PageIndicatorView) bindings[6]);
        // All ones until invalidateAll below replaces it with the full-rebind bit 32.
        mDirtyFlags = -1;
        TextView title = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Each of these four handlers reacts only to fieldId 0 and sets its LiveData's dirty bit;
     * returning true makes ViewDataBinding schedule a rebind.
     */
    private boolean onChangeListenerNextButtonAlpha(LiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeListenerDoneButtonTitle(LiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeListenerIsDoneButtonEnabled(LiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeListenerArrowIcon(LiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 alpha,
        // 1 title, 2 arrow icon, 3 enabled; ids 2 and 3 set bits 4 and 8 respectively.
        switch (localFieldId) {
            case 0:
                return onChangeListenerNextButtonAlpha((LiveData) object, fieldId);
            case 1:
                return onChangeListenerDoneButtonTitle((LiveData) object, fieldId);
            case 2:
                return onChangeListenerArrowIcon((LiveData) object, fieldId);
            case 3:
                return onChangeListenerIsDoneButtonEnabled((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Defaults used when the view model, its LiveData or the LiveData value is null: alpha 0,
        // resource id 0 for title and icon, button disabled.
        int doneButtonTitle = 0;
        boolean isDoneButtonEnabled = false;
        int arrowIcon = 0;
        float nextButtonAlpha = 0.0F;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CodeOfConductViewModel listener = mListener;
        // 63 covers all six bits; each inner mask is one LiveData bit plus 16 and 32, for example
        // 49 = 1|16|32 for the alpha.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                final LiveData alphaData;
                if (listener != null) {
                    alphaData = listener.getNextButtonAlpha();
                } else {
                    alphaData = null;
                }
                // Observes the current view model's alpha LiveData under slot 0, replacing any
                // earlier registration in that slot, including with null when there is no view
                // model.
                updateLiveDataRegistration(0, alphaData);
                Float alphaValue;
                if (alphaData != null) {
                    alphaValue = (Float) alphaData.getValue();
                } else {
                    alphaValue = null;
                }
                if (alphaValue != null) {
                    nextButtonAlpha = alphaValue.floatValue();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                final LiveData titleData;
                if (listener != null) {
                    titleData = listener.getDoneButtonTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                Integer titleValue;
                if (titleData != null) {
                    titleValue = (Integer) titleData.getValue();
                } else {
                    titleValue = null;
                }
                // safeUnbox turns a null Integer into 0, and below a null Boolean into false.
                doneButtonTitle = ViewDataBinding.safeUnbox(titleValue);
            }
            if ((dirtyFlags & 52) != 0) {
                final LiveData iconData;
                if (listener != null) {
                    iconData = listener.getArrowIcon();
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(2, iconData);
                Integer iconValue;
                if (iconData != null) {
                    iconValue = (Integer) iconData.getValue();
                } else {
                    iconValue = null;
                }
                arrowIcon = ViewDataBinding.safeUnbox(iconValue);
            }
            if ((dirtyFlags & 56) != 0) {
                final LiveData enabledData;
                if (listener != null) {
                    enabledData = listener.isDoneButtonEnabled();
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(3, enabledData);
                Boolean enabledValue;
                if (enabledData != null) {
                    enabledValue = (Boolean) enabledData.getValue();
                } else {
                    enabledValue = null;
                }
                isDoneButtonEnabled = ViewDataBinding.safeUnbox(enabledValue);
            }
        }
        // The alpha is applied only when the build SDK is 11 or later.
        if ((dirtyFlags & 49) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            actionButton.setAlpha(nextButtonAlpha);
        }
        if ((dirtyFlags & 56) != 0) {
            actionButton.setEnabled(isDoneButtonEnabled);
        }
        if ((dirtyFlags & 52) != 0) {
            int icon = arrowIcon;
            actionButton.setIcon(icon);
        }
        // Bit 0x20 is only set by invalidateAll, so the static button styling runs once per full rebind.
        if ((dirtyFlags & 0x20) != 0) {
            actionButton.setMinWidth(actionButton.getResources().getDimension(R.dimen.settings_screen_buttons_min_width));
            ButtonBindingAdapters.setLabelColors(actionButton, ViewDataBinding.getColorFromResource(actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(actionButton, R.color.button_default_text_pressed));
            ButtonBindingAdapters.setIconColorsOrDefault(actionButton, ViewDataBinding.getColorFromResource(actionButton, R.color.button_default_icon), ViewDataBinding.getColorFromResource(actionButton, R.color.button_default_icon_pressed));
        }
        // Example: the view model posts a new title, onFieldChange(1, …, 0) sets bit 2, and the
        // next pass sees dirtyFlags 2, which matches only mask 50, so only the title is reread and
        // set.
        if ((dirtyFlags & 50) != 0) {
            actionButton.setText(doneButtonTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask above, so a full rebind reapplies all four values plus the
            // static button styling.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 26 is BindingVariables.codeOfConductVariableId; other ids return false, and a value
        // of another type makes the cast throw ClassCastException.
        if (26 == variableId) {
            setListener((CodeOfConductViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setListener(CodeOfConductViewModel viewModel) {
        mListener = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        // Bit 16 makes the next pass reread all four LiveData from the new view model and move the
        // registrations to them.
        notifyPropertyChanged(26);
        requestRebind();
    }
}
