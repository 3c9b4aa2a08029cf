/*
 * Binds a forced-update screen to a ForceUpdateViewState whose title, description, image and
 * visibility are observable fields. Setting the view model marks every part dirty. Each observable
 * is registered under its own local field id, so its later changes dirty only its own bit.
 * executeBindings re-reads each affected observable, registers the current instance and updates
 * the one view it drives. A full rebind also applies the button's label colours from resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.forceupdate.ForceUpdateViewState;
import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import buttoncolors.ButtonColorHelper;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GuidelineButtonBinding extends ActionButtonBinding4 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The guidelines get slots 5 and 6. Slots 1 to 4 are the tagged title, image, description
        // and action button views, and slot 0 is the root.
        viewIdMap.put(R.id.guideline_left, 5);
        viewIdMap.put(R.id.guideline_right, 6);
    }

    /**
     * Bits: 0x1 title, 0x2 description, 0x4 image, 0x8 visible, 0x10 view model replaced, 0x20
     * full rebind.
     */
    public long dirtyFlags = -1;

    public GuidelineButtonBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private GuidelineButtonBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (LegoLifeButton) bindings[4]);
        // The guidelines are cast but not kept, since nothing binds to them.
        final Guideline guidelineLeft = (Guideline) bindings[5];
        final Guideline guidelineRight = (Guideline) bindings[6];
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is known; any other id returns false.
        if (26 == variableId) {
            setViewModel((ForceUpdateViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final ForceUpdateViewState ViewModel) {
        // Only bit 0x10 is set here. Every mask in executeBindings includes 0x10, so all four
        // parts are read again.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the updateRegistration calls in executeBindings. An id with no case
        // returns false.
        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return this.onChangeViewModelDescription((ObservableField) object, fieldId);
            case 2 :
                return this.onChangeViewModelImage((ObservableField) object, fieldId);
            case 3 :
                return this.onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Field id 0 is what an ObservableField sends for a whole-value change, so setting the
        // title lands here and dirties bit 0x1. Returning true asks ViewDataBinding to schedule a
        // rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the title, with bit 0x2 for the description.
     */
    private boolean onChangeViewModelDescription(ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for the image drawable.
     */
    private boolean onChangeViewModelImage(ObservableField<android.graphics.drawable.Drawable> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for visibility.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelImage = null;
        android.graphics.drawable.Drawable viewModelImageGet = null;
        ForceUpdateViewState viewModel = this.viewModel;
        boolean viewModelVisibleGet = false;
        ObservableBoolean viewModelVisible = null;

        // 0x3f is any of the six bits. Each inner mask is one field bit plus 0x30 (view model
        // replaced or full rebind), for example 0x31 for the title. Example: after the visibility
        // field is set to false the flags are 0x8, so only the 0x38 block runs and only the action
        // button's visibility changes.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers the current title observable as local field 0 and drops the
                    // listener on any earlier one, so replacing the view model stops updates from
                    // its old field. A null field or view model leaves the title null.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(2, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(3, viewModelVisible);


                // With no view model or field, visibility stays false.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null drawable clears the image.
            this.imageView.setImageDrawable(viewModelImageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A false that comes from a missing view model or field also goes through this
            // adapter.
            BindingAdapters.setVisibleOrGone(this.actionButton, viewModelVisibleGet);
        }
        // Only a full rebind applies these colours, since they come from fixed colour resources.
        // The same default text colour is looked up twice: once for the label pair and once,
        // boxed, for the pressed-colour helper.
        if ((dirtyFlags & 0x20L) != 0) {
                ButtonBindingAdapters.setLabelColors(this.actionButton, getColorFromResource(this.actionButton, R.color.button_default_text), getColorFromResource(this.actionButton, R.color.button_default_text_pressed));

                Integer defaultTextColor = getColorFromResource(this.actionButton, R.color.button_default_text);
                ButtonColorHelper.setPressedColor(this.actionButton, R.color.button_default_text_pressed, this.actionButton, defaultTextColor);
        }
    }
}
